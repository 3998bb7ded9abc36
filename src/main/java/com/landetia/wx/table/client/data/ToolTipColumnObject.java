package com.landetia.wx.table.client.data;

/**
 * An object to be displayed in the DataGrid that holds a cell value and a tool tip value. <br>
 * Its string form is the string form of the cell value.
 */
public class ToolTipColumnObject<C, D>
{
    final C cellValue;
    final D toolTipValue;

    public ToolTipColumnObject(C cellValue, D toolTipValue)
    {
        this.cellValue = cellValue;
        this.toolTipValue = toolTipValue;
    }
    
    public C getCellValue()
    {
        return this.cellValue;
    }
    
    public D getToolTipValue()
    {
        return this.toolTipValue;
    }
    
    @Override
    public String toString()
    {
        // cellValue must be non-null here, or this throws NullPointerException.
        return this.cellValue.toString();
    }
}
