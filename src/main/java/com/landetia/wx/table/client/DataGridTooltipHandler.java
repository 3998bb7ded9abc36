package com.landetia.wx.table.client;

import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.BrowserEvents;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.TableRowElement;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.view.client.CellPreviewEvent;
import com.landetia.wx.table.client.data.RowData;
import com.landetia.wx.table.client.data.ToolTipColumnObject;
import com.landetia.wx.webcomp.widgets.tooltip.GenericTooltip;

/**
 * Creates tooltips on mouse over on data grid cells
 * @param <T> DataBean, the data object for the row
 * @param <R> RowData, the data object wrapper for the row
 */
public class DataGridTooltipHandler<T, R extends RowData<T>> implements CellPreviewEvent.Handler<R>
{

    /**
     * Shared by every handler instance; it is the same style object the grid resources bundle
     * provides.
     */
    protected static final DataGridCss CSS = DataGridResources.INSTANCE.dataGridStyle();

    protected GenericTooltip tooltip;
    protected ColumnFactory<T, R> columnFactory;
    protected DataGrid<R> dataGrid;

    public DataGridTooltipHandler(ColumnFactory<T, R> columnFactory, DataGrid<R> dataGrid)
    {
        this.columnFactory = columnFactory;
        this.dataGrid = dataGrid;
        // One popup per handler is reused for every cell: each mouseover replaces its content and
        // position.
        this.tooltip = GWT.create(GenericTooltip.class);
        this.tooltip.setCentered(true);
    }

    public void onCellPreview(CellPreviewEvent<R> event)
    {
        // Only mouseover shows and mouseout hides; all other preview events pass through
        // untouched.
        if (BrowserEvents.MOUSEOVER.equals(event.getNativeEvent().getType()))
        {
            showTooltip(event);
        }
        else if (BrowserEvents.MOUSEOUT.equals(event.getNativeEvent().getType()))
        {
            tooltip.hide();
        }
    }

    protected void showTooltip(CellPreviewEvent<R> event)
    {
        if (isToolTipColumn(event.getColumn()))
        {
            Element columnElement = getCellElement(event);
            // Without a cell element there is nothing to anchor the popup to or measure.
            if (columnElement == null)
            {
                return;
            }

            R row = event.getValue();
            Object cellObj = row.getColumnObject(event.getColumn());
            String cellValue;
            String tooltipText;

            // allows binding the tooltip text to a different column value than what is being displayed
            if (cellObj instanceof ToolTipColumnObject)
            {
                ToolTipColumnObject tco = (ToolTipColumnObject) cellObj;
                // Both values of a ToolTipColumnObject must be non-null, since each is converted
                // with toString.
                cellValue = tco.getCellValue().toString();
                tooltipText = tco.getToolTipValue().toString();
            }
            // the default behavior uses the value that is displayed in the cell as the tooltip value
            else
            {
                // extract the text from the cell
                cellValue = extractText(columnElement);
                tooltipText = cellValue;
            }

            // Subclasses return an empty string here to suppress the tooltip for this cell.
            tooltipText = validateTextForTooltip(cellValue, tooltipText, columnElement.getOffsetWidth());
            if (!tooltipText.isEmpty())
            {
                doShowToolTip(tooltipText, columnElement);
            }
        }
    }

    Element getCellElement(CellPreviewEvent<R> event)
    {
        int start = dataGrid.getVisibleRange().getStart();
        // The event index counts rows from the start of the data, but getRowElement counts from
        // the first visible row. Example: start 1000 and event index 1005 give row element 5.
        TableRowElement tre = dataGrid.getRowElement(event.getIndex() - start);
        // Assumes the row has exactly one cell per column, so the column index is also the cell
        // position.
        return tre.getCells().getItem(event.getColumn());
    }
    
    /**
     * Shows the tooltip
     * @param tooltipText
     * @param element the element to show next to
     */
    void doShowToolTip(String tooltipText, Element element)
    {
            SafeHtmlBuilder shb = new SafeHtmlBuilder();
            // Escapes any markup in the text and turns line breaks into separate lines in the
            // popup.
            shb.appendEscapedLines(tooltipText);
            tooltip.setHtml(shb.toSafeHtml());
            tooltip.showPopupForElement(element);
    }

    /**
     * Checks the text to determine if a tooltip should be shown
     * @param cellValue text in the cell
     * @param tooltipText the text for the tooltip
     * @param cellWidth the width of the cell
     * @return either the tooltipText, or an empty string that indicates no tooltip should be shown
     */
    protected String validateTextForTooltip(String cellValue, String tooltipText, int cellWidth)
    {
        // The base handler always shows the text; overrides decide when to hide it.
        return tooltipText;
    }

    /**
     * Check if this column should have a tooltip
     * @param column column to check
     * @return true if a tooltip should be shown
     */
    protected boolean isToolTipColumn(int column)
    {
        return columnFactory.isToolTipColumn(column);
    }

    /**
     * Extract the text from the cell
     * @param element to extract the text from
     * @return the text to check the length of.
     */
    String extractText(Element element)
    {
        // A missing element yields an empty string rather than failing.
        if (element != null)
        {
            return element.getInnerText();
        }
        else
        {
            return "";
        }
    }

}
