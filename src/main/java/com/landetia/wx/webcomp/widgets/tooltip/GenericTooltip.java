/*
 * A popup with a light yellow bordered box whose HTML is set by setHtml and which
 * showPopupForElement places under a given element. The centred flag only affects the horizontal
 * position computed when the popup is shown.
 */
package com.landetia.wx.webcomp.widgets.tooltip;

import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.Style;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.PopupPanel;

/**
 * A popup that shows its HTML below an element, left-aligned with it or centred on it.
 */
public class GenericTooltip extends PopupPanel
{
    private final HTML content = new HTML();
    /**
     * Read when the popup is next positioned, so changing it does not move a popup that is already
     * showing.
     */
    private boolean centered;

    public GenericTooltip()
    {
        setWidget(content);
        Style style = getElement().getStyle();
        style.setBackgroundColor("#ffffe1");
        style.setBorderColor("#767676");
        style.setBorderStyle(Style.BorderStyle.SOLID);
        style.setBorderWidth(1, Style.Unit.PX);
        style.setPadding(3, Style.Unit.PX);
    }

    public void setCentered(boolean centered)
    {
        this.centered = centered;
    }

    public void setHtml(SafeHtml html)
    {
        content.setHTML(html);
    }

    public void showPopupForElement(final Element element)
    {
        // The callback receives the popup's own size before it becomes visible, which centring
        // needs.
        setPopupPositionAndShow(new PositionCallback()
        {
            @Override
            public void setPosition(int offsetWidth, int offsetHeight)
            {
                int left = element.getAbsoluteLeft();
                if (centered)
                {
                    // For a 100 px element and a 160 px popup, left moves 30 px to the left of the
                    // element.
                    left += (element.getOffsetWidth() - offsetWidth) / 2;
                }
                // Kept inside the window's left edge when wider than the element.
                setPopupPosition(Math.max(left, Window.getScrollLeft()), element.getAbsoluteBottom());
            }
        });
    }
}
