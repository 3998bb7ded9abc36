package com.landetia.wx.webcomp.widgets.tooltip;

import com.google.gwt.dom.client.Element;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.PopupPanel;

/**
 * A popup that shows its HTML below an element, left-aligned with it or centred on it.
 */
public class GenericTooltip extends PopupPanel
{
    private final HTML content = new HTML();
    private boolean centered;

    public GenericTooltip()
    {
        setWidget(content);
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
        setPopupPositionAndShow(new PositionCallback()
        {
            @Override
            public void setPosition(int offsetWidth, int offsetHeight)
            {
                int left = element.getAbsoluteLeft();
                if (centered)
                {
                    left += (element.getOffsetWidth() - offsetWidth) / 2;
                }
                setPopupPosition(left, element.getAbsoluteBottom());
            }
        });
    }
}
