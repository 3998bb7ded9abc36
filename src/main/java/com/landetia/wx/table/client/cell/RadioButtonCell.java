package com.landetia.wx.table.client.cell;

import com.google.gwt.cell.client.AbstractCell;
import com.google.gwt.cell.client.Cell;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;

/**
 * Shows whether the row is selected as a radio button; the click is left to the selection model.
 */
public class RadioButtonCell extends AbstractCell<Boolean>
{
    private static final SafeHtml CHECKED = SafeHtmlUtils.fromSafeConstant("<input type=\"radio\" tabindex=\"-1\" checked=\"checked\"/>");
    private static final SafeHtml UNCHECKED = SafeHtmlUtils.fromSafeConstant("<input type=\"radio\" tabindex=\"-1\"/>");

    @Override
    public boolean dependsOnSelection()
    {
        return true;
    }

    @Override
    public void render(Cell.Context context, Boolean value, SafeHtmlBuilder sb)
    {
        sb.append(Boolean.TRUE.equals(value) ? CHECKED : UNCHECKED);
    }
}
