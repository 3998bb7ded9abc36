package com.landetia.wx.table.client;

import com.landetia.wx.common.client.util.ComputeLabelWidthPanel;
import com.landetia.wx.table.client.data.RowData;

/**
 * Only shows a tooltip if the cell is too small to show all the text
 * @param <T> DataBean, the data object for the row
 * @param <R> RowData, the data object wrapper for the row
 */
public class HiddenTextTooltipHandler<T, R extends RowData<T>> extends DataGridTooltipHandler<T, R>
{

    public HiddenTextTooltipHandler(ColumnFactory<T, R> columnFactory, DataGrid<R> dataGrid)
    {
        super(columnFactory, dataGrid);
    }

    @Override
    protected String validateTextForTooltip(String cellValue, String tooltipText, int cellWidth)
    {
        // check that the tooltip value is the same as the cell value to make sure that using a
        // ToolTipColumnObject hasn't changed the tooltip text. If the text is different, always show the tooltip
        // text. If the text is the same as the cell, check the text length to determine if a tooltip should be shown.
        if (cellValue.equals(tooltipText) && isTextAllVisible(tooltipText, cellWidth))
        {
            // The tooltip is suppressed only when its text is the cell text and the whole text
            // fits.
            return "";
        }
        else
        {
            return tooltipText;
        }
    }

    /**
     * Uses the ComputeLabelWidthPanel to compute if all of the text fits in the cell
     * @param txt to check in the cell
     * @param cellWidth to check against
     * @return true if all the text is visible
     */
    protected boolean isTextAllVisible(String txt, int cellWidth)
    {
        // Text is measured with the grid cell and day theme classes, so the width reflects
        // day-theme fonts whichever theme is shown.
        return ComputeLabelWidthPanel.get().isTextAllVisible(txt, cellWidth, new String[]
        {
            CSS.dataGridCell(), CSS.dayTheme()
        });
    }

}
