package com.landetia.wx.common.client.util;

import com.google.gwt.dom.client.Style;
import com.google.gwt.user.client.ui.InlineLabel;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.SimplePanel;

/**
 * One hidden panel on the page that renders a text on one line to measure its width.
 */
public class ComputeLabelWidthPanel extends SimplePanel
{
    private static ComputeLabelWidthPanel instance;

    private final InlineLabel label = new InlineLabel();

    public static ComputeLabelWidthPanel get()
    {
        if (instance == null)
        {
            instance = new ComputeLabelWidthPanel();
        }
        // Attached again if the page was cleared since, as a detached label has no width.
        if (!instance.isAttached())
        {
            RootPanel.get().add(instance);
        }
        return instance;
    }

    protected ComputeLabelWidthPanel()
    {
        Style style = getElement().getStyle();
        style.setPosition(Style.Position.ABSOLUTE);
        style.setLeft(-10000, Style.Unit.PX);
        style.setTop(-10000, Style.Unit.PX);
        style.setVisibility(Style.Visibility.HIDDEN);
        label.getElement().getStyle().setWhiteSpace(Style.WhiteSpace.NOWRAP);
        setWidget(label);
    }

    /**
     * True when the text, shown with the given style names, fits in cellWidth pixels.
     */
    public boolean isTextAllVisible(String text, int cellWidth, String[] styleNames)
    {
        label.setStyleName("");
        for (String styleName : styleNames)
        {
            label.addStyleName(styleName);
        }
        label.setText(text);
        return label.getOffsetWidth() <= cellWidth;
    }
}
