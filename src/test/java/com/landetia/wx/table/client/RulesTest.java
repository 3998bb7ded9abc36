/*
 * Checks the rules that grids built through GridTestBase must keep: the ascending order of each
 * column type, what the string filter counts as a match, and the height style the provider sets.
 * Row data goes in through the provider, and each check that depends on it runs in afterUpdates,
 * after the provider's batched update has landed.
 */
package com.landetia.wx.table.client;

import com.google.gwt.view.client.MultiSelectionModel;
import com.landetia.wx.table.client.ColumnFactory.Type;
import com.landetia.wx.table.client.data.DataProvider;
import com.landetia.wx.table.client.data.StringDataFilter;
import com.landetia.wx.table.client.data.ToolTipColumnObject;

import java.util.Date;

/**
 * The rules the grid rests on: each column type's sort order, the filter's matching, the height.
 */
public class RulesTest extends GridTestBase {

    /** Sorts ascending by the column through the grid's own sort handler; gives the names in order. */
    private String sortBy(int col) {
        // Each call pushes a different column, so that column becomes the primary sort key,
        // ascending.
        dataGrid.getColumnSortList().push(dataGrid.getColumn(col));
        wxDataGrid.getDataProvider().updateSort();
        return sortedNames();
    }

    public void testColumnSortRules() {
        final MultiSelectionModel<AppRow> selection = new MultiSelectionModel<>();
        // The selection model is passed in so that the SELECTION column can sort on it; b is the
        // only selected row.
        dataGrid = wxDataGrid.getGrid(new AppColumnFactory(Type.STRING, Type.STRING, Type.BOOLEAN,
                Type.EDITABLE_BOOLEAN, Type.DATE, Type.IMAGE, Type.SELECTION), selection);
        Date old = new Date(0);
        Date recent = new Date(CellsTest.JAN_2_2AM_GMT);
        AppRow b = new AppRow("b", "Y", true, true, old, new AppImage(null, "", 2));
        selection.setSelected(b, true);
        setRows(b, new AppRow("C", null, false, false, recent, new AppImage(null, "", 1)),
                new AppRow("a", "x", true, false, recent, new AppImage(null, "", 2)),
                new AppRow("d", "z", false, true, old, new AppImage(null, "", 3)));
        afterUpdates(() -> {
            // Ties fall back to the default column, the first text column, ignoring case.
            assertEquals("a,b,C,d", sortedNames());
            // A null text sorts first, then x, Y, z with case ignored.
            assertEquals("C,a,b,d", sortBy(1));
            // For a plain boolean column, false rows (C, d) come before true rows (a, b).
            assertEquals("C,d,a,b", sortBy(2));
            // For an editable boolean column, the order is reversed: true rows (b, d) come before
            // false rows.
            assertEquals("b,d,a,C", sortBy(3));
            // The recent date (a, C) sorts before the old one (b, d).
            assertEquals("a,C,b,d", sortBy(4));
            // Images sort by their third argument: 1 (C), then 2 (a, b), then 3 (d).
            assertEquals("C,a,b,d", sortBy(5));
            // The selected row sorts first.
            assertEquals("b,a,C,d", sortBy(6));
        });
    }

    public void testFilterMatchesColumnText() {
        StringDataFilter<Object[], AppRow> filter = new StringDataFilter<>();
        wxDataGrid.setDataFilter(filter);
        build(Type.STRING);
        filter.setString("LPH");
        // Matching is a case-insensitive substring test, so LPH matches Alpha.
        assertTrue(filter.includes(new AppRow("x", "Alpha")));
        // A tooltip value does not match, even though both of its strings contain the text.
        assertFalse(filter.includes(new AppRow("x", null, new ToolTipColumnObject<>("alpha", "alpha"))));
        filter.setString("42");
        // A number matches on its digits: 42 is found in 1042.
        assertTrue(filter.includes(new AppRow("x", 1042)));
        filter.setString("pic");
        // An image matches on the text of its second argument.
        assertTrue(filter.includes(new AppRow("x", new AppImage(null, "Picture", 0))));
        // A date matches as its cell shows it, in GMT.
        Date date = new Date(CellsTest.JAN_2_2AM_GMT);
        filter.setString(DateTimeFormatter.getDateCellText(date));
        assertTrue(filter.includes(new AppRow("x", date)));
        filter.setString(DateTimeFormatter.getDateFormatter().format(new Date(0)));
        assertFalse(filter.includes(new AppRow("x", date)));
    }

    public void testGridHeightRule() {
        wxDataGrid.setAddHorizontalScrollbarSpace(true);
        build(Type.STRING);
        final DataProvider<Object[], AppRow> provider = wxDataGrid.getDataProvider();
        provider.updateHeight(100);
        // An empty grid is one row high with no scrollbar space: 24 + 21 + 2.
        assertEquals("47px", dataGrid.getElement().getStyle().getHeight());
        setRows(new AppRow("a"), new AppRow("b"));
        afterUpdates(() -> {
            // Two rows plus 21 px of scrollbar space make 89 px, which fits within 100.
            assertEquals((24 + 2 * 21 + 2 + 21) + "px", dataGrid.getElement().getStyle().getHeight());
            provider.addData(new AppRow("c"));
        }, () -> {
            // A third row would need 110 px, which is over 100, so the grid switches to 100%.
            assertEquals("100%", dataGrid.getElement().getStyle().getHeight());
            WxDataGrid<Object[], AppRow> fixed = new WxDataGrid<>();
            // A fixed height set on the grid wins over updateHeight.
            fixed.setDataGridHeight("300px");
            DataGrid<AppRow> fixedGrid = fixed.getGrid(new AppColumnFactory(Type.STRING));
            fixed.getDataProvider().updateHeight(1000);
            assertEquals("300px", fixedGrid.getElement().getStyle().getHeight());
        });
    }
}
