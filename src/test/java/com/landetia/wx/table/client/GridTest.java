/*
 * Tests the grid as an application uses it: column building, batched row changes with display
 * updates and height, header sorting with nulls, the string filter, and the empty-table text with
 * the pager. Checks that need rendered rows run in afterUpdates blocks, and each later block sees
 * the changes made in the one before.
 */
package com.landetia.wx.table.client;

import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.ui.RootPanel;
import com.landetia.wx.table.client.ColumnFactory.Type;
import com.landetia.wx.table.client.data.DataProvider;
import com.landetia.wx.table.client.data.StringDataFilter;

import java.util.Arrays;
import java.util.Collections;

/**
 * The grid as an app drives it: build, show rows, sort, filter, empty text and pager.
 */
public class GridTest extends GridTestBase {

    public void testBuildGrid() {
        build(Type.INTEGER, Type.STRING, Type.BOOLEAN);
        assertEquals(3, dataGrid.getColumnCount());
        // Each column's width from the factory lands on its col element.
        assertEquals("100px", dataGrid.getElement().getElementsByTagName("col").getItem(1).getStyle().getWidth());
        // The initial sort column is the STRING column at index 1, not the INTEGER before it; the
        // grid below, with only an INTEGER column, sorts on that one.
        assertSame(dataGrid.getColumn(1), dataGrid.getColumnSortList().get(0).getColumn());
        // False means getGrid has already injected the grid's style sheet.
        assertFalse(DataGridResources.INSTANCE.dataGridStyle().ensureInjected());
        // A factory override returning null builds a grid without tooltip handling, and that grid
        // still gets its initial sort.
        WxDataGrid<Object[], AppRow> untipped = new WxDataGrid<Object[], AppRow>() {
            @Override
            public DataGridTooltipHandler<Object[], AppRow> createTooltipHandler(
                    ColumnFactory<Object[], AppRow> columnFactory, DataGrid<AppRow> grid) {
                return null;
            }
        };
        DataGrid<AppRow> numbers = untipped.getGrid(new AppColumnFactory(Type.INTEGER));
        assertSame(numbers.getColumn(0), numbers.getColumnSortList().get(0).getColumn());
        afterUpdates(() -> {
            // The fourth GridColumn argument, string here, becomes the header's debug id.
            Element header = Document.get().getElementById("gwt-debug-string");
            assertEquals("STRING", header.getInnerText());
            assertEquals("INTEGER", dataGrid.getElement().getElementsByTagName("th").getItem(0).getInnerText());
        });
    }

    public void testRowsBatchedThenShownInSort() {
        build(Type.STRING, Type.INTEGER);
        final DataProvider<Object[], AppRow> provider = wxDataGrid.getDataProvider();
        final int[] updates = {0};
        provider.addDisplayDataChangeHandler((total, shown) -> updates[0]++);
        AppRow c = new AppRow("c", 3);
        setRows(new AppRow("b", 2), c, new AppRow("a", 1));
        provider.addData(new AppRow("d", 4));
        provider.removeData(Collections.singletonList(c.getSubject()));
        afterUpdates(() -> {
            // setRows, addData and removeData before rendering give a single display change.
            assertEquals(1, updates[0]);
            assertEquals("a,b,d", shownNames());
            assertEquals("100%", dataGrid.getElement().getStyle().getHeight());
            provider.updateHeight(1000);
            // updateHeight(1000) fits the grid to its three rows: 24 + 3 × 21 + 2 = 89 px.
            assertEquals((24 + 3 * 21 + 2) + "px", dataGrid.getElement().getStyle().getHeight());
            provider.addListData(Arrays.asList(new AppRow("B", 0)));
            provider.removeData(provider.getDataList().get(0));
        }, () -> {
            assertEquals("a,b,B", shownNames());
            // Setting the same list again and then adding it again do not duplicate rows on
            // screen.
            provider.setListData(provider.getDataList());
            provider.addListData(provider.getDataList());
        }, () -> {
            assertEquals("a,b,B", shownNames());
            provider.clearData();
        }, () -> assertEquals(0, dataGrid.getRowCount()));
    }

    public void testHeaderClickSortsByColumnRule() {
        build(Type.STRING, Type.INTEGER);
        setRows(new AppRow("b", 2), new AppRow("c", null), new AppRow("a", 2), new AppRow("d", 1));
        afterUpdates(() -> {
            clickHeader(1);
            // Ascending on the INTEGER column puts the null first and keeps a before b for the tie
            // at 2.
            assertEquals("c,d,a,b", sortedNames());
            clickHeader(1);
            // Descending reverses the whole order, ties and null included.
            assertEquals("b,a,d,c", sortedNames());
            // A new row joins the current descending order rather than going to the end: e, with
            // 0, lands before c.
            wxDataGrid.getDataProvider().addListData(Arrays.asList(new AppRow("e", 0)));
        }, () -> assertEquals("b,a,d,e,c", shownNames()));
    }

    public void testStringFilter() {
        final StringDataFilter<Object[], AppRow> filter = new StringDataFilter<>();
        wxDataGrid.setDataFilter(filter);
        build(Type.STRING, Type.INTEGER);
        setRows(new AppRow("Alpha", 1), new AppRow("beta", 22), new AppRow("Pascal", 3));
        // Matching is a case-insensitive substring match on any column: AL hits Alpha and Pascal,
        // and 22 hits beta's number.
        filter.setString("AL");
        afterUpdates(() -> {
            assertEquals("Alpha,Pascal", shownNames());
            filter.setString("22");
        }, () -> {
            assertEquals("beta", shownNames());
            filter.clearFilters();
        }, () -> assertEquals("Alpha,beta,Pascal", shownNames()));
    }

    public void testEmptyTableTextAndPager() {
        final StringDataFilter<Object[], AppRow> filter = new StringDataFilter<>();
        wxDataGrid.setDataFilter(filter);
        build(Type.STRING);
        RootPanel.get().add(wxDataGrid.getPager(dataGrid));
        afterUpdates(() -> {
            // With no rows and no filter text, the plain empty text shows, and the pager reads 0-0
            // of 0.
            assertEquals("No data", wxDataGrid.noDataLabel.getText());
            assertTrue(RootPanel.get().getElement().getInnerText().contains("0-0 of 0"));
            setRows(new AppRow("a"), new AppRow("b"));
            filter.setString("x");
        }, () -> {
            assertEquals("No data matching search filter", wxDataGrid.noDataLabel.getText());
            // Clearing the data while loading keeps the filtered empty text.
            wxDataGrid.isLoading(true);
            wxDataGrid.getDataProvider().clearData();
        }, () -> {
            assertEquals("No data matching search filter", wxDataGrid.noDataLabel.getText());
            wxDataGrid.isLoading(false);
            filter.clearFilters();
            setRows(new AppRow("a"), new AppRow("b"));
        }, () -> assertTrue(RootPanel.get().getElement().getInnerText().contains("1-2 of 2")));
    }
}
