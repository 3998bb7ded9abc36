/*
 * Tests how grid cells render, format, edit, select and show tooltips, driving a real DataGrid
 * attached to the page. Each test builds columns through AppColumnFactory, sets AppRow rows, then
 * makes its checks inside afterUpdates blocks, where the rendered rows can be inspected. Cells are
 * found by row and column index through the cell helper.
 */
package com.landetia.wx.table.client;

import com.google.gwt.cell.client.Cell;
import com.google.gwt.cell.client.ValueUpdater;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.InputElement;
import com.google.gwt.dom.client.NativeEvent;
import com.google.gwt.i18n.client.DateTimeFormat;
import com.google.gwt.i18n.client.TimeZone;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.cellview.client.Column;
import com.google.gwt.user.cellview.client.ColumnSortEvent;
import com.google.gwt.user.cellview.client.TextColumn;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.view.client.DefaultSelectionEventManager;
import com.google.gwt.view.client.MultiSelectionModel;
import com.google.gwt.view.client.SelectionModel;
import com.landetia.jx.core.time.JxDateTime;
import com.landetia.wx.table.client.ColumnFactory.Type;
import com.landetia.wx.table.client.cell.ActionCell;
import com.landetia.wx.table.client.data.DateTime;
import com.landetia.wx.table.client.data.ToolTipColumnObject;
import com.landetia.wx.webcomp.widgets.tooltip.GenericTooltip;

import java.util.Date;

/**
 * Tooltips, cell rendering and formats, editing and selection, as an app sees them in the grid.
 */
public class CellsTest extends GridTestBase {
    /** 2020-01-02 02:00 GMT: still 1 January west of Greenwich. */
    static final long JAN_2_2AM_GMT = 1577930400000L;

    /**
     * Takes the cell at position col, which matches the column index because each column renders
     * one cell per row.
     */
    private Element cell(int row, int col) {
        return dataGrid.getRowElement(row).getCells().getItem(col);
    }

    /**
     * A synthetic mouseover or mouseout with zero coordinates and no related target, enough to
     * reach the grid's tooltip handling.
     */
    private static NativeEvent mouse(boolean over) {
        return over ? Document.get().createMouseOverEvent(0, 0, 0, 0, 0, false, false, false, false, 0, null)
                : Document.get().createMouseOutEvent(0, 0, 0, 0, 0, false, false, false, false, 0, null);
    }

    public void testTooltipOnHoveredCell() {
        // Column 1 is a CUSTOM_TOOLTIP column that the factory builds through createCustomColumn;
        // here it shows the value's toString.
        dataGrid = wxDataGrid.getGrid(new AppColumnFactory(Type.STRING, Type.CUSTOM_TOOLTIP, Type.IMAGE_TEXT) {
            @Override
            protected Column<AppRow, ?> createCustomColumn(final int col, ColumnSortEvent.ListHandler<AppRow> handler,
                    SelectionModel<AppRow> selectionModel) {
                return new TextColumn<AppRow>() {
                    @Override
                    public String getValue(AppRow row) {
                        return row.getColumnObject(col).toString();
                    }
                };
            }
        });
        RootPanel.get().add(dataGrid);
        // The tooltip value holds a shown text and a two-line tooltip text.
        setRows(new AppRow("ab", new ToolTipColumnObject<>("2 files", "a.txt\nb.txt"), new AppImage(null, "x", 0)));
        afterUpdates(() -> {
            GenericTooltip tooltip = wxDataGrid.tooltipHandler.tooltip;
            cell(0, 1).dispatchEvent(mouse(true));
            assertTrue(tooltip.isShowing());
            // The newline in the tooltip text comes out as a line break in the popup.
            assertEquals("a.txt<br>b.txt", tooltip.getWidget().getElement().getInnerHTML());
            cell(0, 1).dispatchEvent(mouse(false));
            assertFalse(tooltip.isShowing());
            // "ab" fits its cell, and an image-text column has no tooltip.
            cell(0, 0).dispatchEvent(mouse(true));
            cell(0, 2).dispatchEvent(mouse(true));
            assertFalse(tooltip.isShowing());
        });
    }

    public void testCellsAndFormats() {
        build(Type.STRING, Type.BOOLEAN, Type.IMAGE_TEXT, Type.IMAGE, Type.DATE, Type.DATETIME);
        // An offset of -120 minutes puts the zone two hours ahead of GMT, as the expected 4:00 for
        // the 2:00 GMT instant shows; the formatters make the output short and fixed.
        DateTimeFormatter.setTimeZone(TimeZone.createTimeZone(-120));
        DateTimeFormatter.setDateFormatter(DateTimeFormat.getFormat("M/d/yy"));
        DateTimeFormatter.setTimeFormatter(DateTimeFormat.getFormat("H:mm"));
        Date date = new Date(JAN_2_2AM_GMT);
        // Row a has an image-text with image and text and an IMAGE with an image only; row b has
        // an image-text without an image and a null IMAGE value. DATETIME gets a JxDateTime-based
        // value in row a and a Date-based one in row b.
        setRows(new AppRow("a", true, new AppImage(SafeHtmlUtils.fromSafeConstant("<img alt=\"i\"/>"), "pic", 1),
                new AppImage(SafeHtmlUtils.fromSafeConstant("<img alt=\"j\"/>"), "", 1), date,
                new DateTime(new JxDateTime(JAN_2_2AM_GMT))),
                new AppRow("b", false, new AppImage(null, "plain", 2), null, date, new DateTime(date)));
        afterUpdates(() -> {
            try {
                InputElement checked = input(0, 1);
                assertTrue(checked.isChecked() && checked.isDisabled());
                assertFalse(input(1, 1).isChecked());
                assertEquals(1, cell(0, 2).getElementsByTagName("img").getLength());
                assertEquals("pic", cell(0, 2).getInnerText());
                assertEquals(0, cell(1, 2).getElementsByTagName("img").getLength());
                assertEquals("plain", cell(1, 2).getInnerText());
                assertEquals(1, cell(0, 3).getElementsByTagName("img").getLength());
                // Tags are stripped, so a null IMAGE value must leave no text at all.
                assertEquals("", cell(1, 3).getInnerHTML().replaceAll("<[^>]*>", ""));
                assertEquals("1/2/20", cell(0, 4).getInnerText());
                assertEquals("1/2/20 4:00", cell(0, 5).getInnerText());
                // Both DateTime constructors give the same text for the same instant.
                assertEquals("1/2/20 4:00", cell(1, 5).getInnerText());
            } finally {
                // The formatter settings are static, so they are restored even when an assert
                // fails, keeping other tests on the defaults.
                DateTimeFormatter.setTimeZone(null);
                DateTimeFormatter.setDateFormatter(DateTimeFormatter.DEFAULT_FORMAT_DATE);
                DateTimeFormatter.setTimeFormatter(DateTimeFormatter.DEFAULT_FORMAT_TIME_24);
            }
        });
    }

    public void testEditAndSelect() {
        final MultiSelectionModel<AppRow> selection = new MultiSelectionModel<>();
        final StringBuilder actions = new StringBuilder();
        // Columns by index: 1 editable boolean, 2 editable boolean that also selects, 3 selection
        // checkbox, 4 radio button, 5 action. The rows carry values for the first three columns
        // only.
        dataGrid = wxDataGrid.getGrid(new AppColumnFactory(Type.STRING, Type.EDITABLE_BOOLEAN,
                Type.EDITABLE_BOOLEAN_SELECTION, Type.SELECTION, Type.RADIOBUTTON, Type.ACTION) {
            @Override
            protected Column<AppRow, ?> createActionColumn(int col, ColumnSortEvent.ListHandler<AppRow> handler,
                    SelectionModel<AppRow> selectionModel) {
                return new Column<AppRow, AppRow>(new ActionCell<Object[], AppRow>(getActionNameColumnIndex()) {
                    @Override
                    public void render(Cell.Context context, AppRow row, SafeHtmlBuilder sb) {
                        // Renders one action link for the row; getRowName gives the name that the
                        // click records.
                        sb.append(Templates.INSTANCE.oneActionCell("row", "open", getRowName(row), "Open"));
                    }

                    @Override
                    public void onBrowserEvent(Cell.Context context, Element parent, AppRow row, NativeEvent event,
                            ValueUpdater<AppRow> valueUpdater) {
                        // Any browser event that reaches the cell records the row name, so the
                        // click below appends a.
                        actions.append(getRowName(row));
                    }
                }) {
                    @Override
                    public AppRow getValue(AppRow row) {
                        return row;
                    }
                };
            }
        }, selection);
        // The checkbox manager handles clicks in column 3, the SELECTION column.
        dataGrid.setSelectionModel(selection, DefaultSelectionEventManager.<AppRow>createCheckboxManager(3));
        RootPanel.get().add(dataGrid);
        final AppRow a = new AppRow("a", false, false);
        final AppRow b = new AppRow("b", false, false);
        setRows(a, b);
        afterUpdates(() -> {
            // A click on the editable boolean changes the row value but leaves the selection
            // alone.
            input(0, 1).click();
            assertEquals(Boolean.TRUE, a.getColumnObject(1));
            assertFalse(selection.isSelected(a));
            // The selecting variant both changes the value and selects row b.
            input(1, 2).click();
            assertEquals(Boolean.TRUE, b.getColumnObject(2));
            assertTrue(selection.isSelected(b));
            cell(0, 5).getFirstChildElement().dispatchEvent(Document.get().createClickEvent(1, 0, 0, 0, 0, false, false, false, false));
            assertEquals("a", actions.toString());
        }, () -> {
            // Checked after a redraw: the selection checkbox and radio button of b follow the
            // selection model, and those of a stay clear.
            assertFalse(input(0, 3).isChecked() || input(0, 4).isChecked());
            assertTrue(input(1, 3).isChecked() && input(1, 4).isChecked());
            assertEquals("radio", input(1, 4).getType());
        });
    }

    private InputElement input(int row, int col) {
        return cell(row, col).getElementsByTagName("input").getItem(0).cast();
    }
}
