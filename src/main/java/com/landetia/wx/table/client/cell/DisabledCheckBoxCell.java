/*
 * Renders one of two fixed checkbox tags for a boolean cell value and adds no event handling.
 */
package com.landetia.wx.table.client.cell;

import com.google.gwt.cell.client.AbstractCell;
import com.google.gwt.cell.client.Cell;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;

/**
 * Shows a boolean as a checkbox that can't be changed; it takes no events.
 */
public class DisabledCheckBoxCell extends AbstractCell<Boolean>
{
    private static final SafeHtml CHECKED = SafeHtmlUtils.fromSafeConstant("<input type=\"checkbox\" tabindex=\"-1\" disabled=\"disabled\" checked=\"checked\"/>");
    /**
     * tabindex -1 keeps the box out of keyboard tabbing, and disabled stops the browser from
     * toggling it.
     */
    private static final SafeHtml UNCHECKED = SafeHtmlUtils.fromSafeConstant("<input type=\"checkbox\" tabindex=\"-1\" disabled=\"disabled\"/>");

    @Override
    public void render(Cell.Context context, Boolean value, SafeHtmlBuilder sb)
    {
        // Null and false both render unchecked.
        sb.append(Boolean.TRUE.equals(value) ? CHECKED : UNCHECKED);
    }
}
