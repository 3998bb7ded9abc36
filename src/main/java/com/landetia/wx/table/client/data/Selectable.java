/*
 * An object whose selected flag can be read and set.
 */
package com.landetia.wx.table.client.data;

public interface Selectable
{
    public boolean isSelected();
    
    public void setSelected(boolean selected);
}
