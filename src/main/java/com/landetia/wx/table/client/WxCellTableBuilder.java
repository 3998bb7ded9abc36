package com.landetia.wx.table.client;

import com.google.gwt.user.cellview.client.AbstractCellTable;
import com.google.gwt.user.cellview.client.DefaultCellTableBuilder;

/**
 * Builds the grid's rows with one cell per column, so a column index is also its cell position.
 */
public class WxCellTableBuilder<T> extends DefaultCellTableBuilder<T>
{
    public WxCellTableBuilder(AbstractCellTable<T> cellTable)
    {
        super(cellTable);
    }
}
