/*
 * Renders a HasImageAndText value as an image div followed by a text div, or as a single text div
 * when the value finds no image. The image comes from a string-keyed map of HTML given at
 * construction, and the value itself chooses the entry. The static makeImage helper builds entries
 * for that map from an ImageResource.
 */
package com.landetia.wx.table.client.cell;

import com.google.gwt.cell.client.AbstractCell;
import com.google.gwt.cell.client.Cell;
import com.google.gwt.core.client.GWT;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.safehtml.client.SafeHtmlTemplates;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.ui.AbstractImagePrototype;
import com.landetia.wx.table.client.DataGridCss;
import com.landetia.wx.table.client.DataGridResources;
import com.landetia.wx.table.client.data.HasImageAndText;
import com.landetia.wx.table.client.data.RowData;

import java.util.Map;

public class ImageTextCell<R extends RowData<?>> extends AbstractCell<HasImageAndText>
{
    private static DataGridCss CSS = DataGridResources.INSTANCE.dataGridStyle();
    protected Map<String, SafeHtml> imageMap;

    /**
     * The HTML templates used to render the cell.
     */
    interface Templates extends SafeHtmlTemplates
    {
        Templates INSTANCE = GWT.create(Templates.class);
        
        @Template("<div class=\"{0}\">{1}</div><div class=\"{2}\">{3}</div>")
        SafeHtml imageTextCell(String imageClass, SafeHtml image, String textClass, String text);
        
        @Template("<div class=\"{0}\">{1}</div>")
        SafeHtml textCell(String cssClass, String text);
    }

    public ImageTextCell(Map<String, SafeHtml> imageMap)
    {
        super();
        this.imageMap = imageMap;
    }

    @Override
    public void render(Cell.Context context, HasImageAndText value, SafeHtmlBuilder sb)
    {
        // A null value renders nothing, not even text.
        if(value == null)
            return;
        SafeHtml image = value.getImage(imageMap);
        // The text is passed as a String template argument, so the template HTML-escapes it; the
        // image is already SafeHtml and goes in unchanged. Without an image, the text gets a
        // separate text-only CSS class instead of the text class used beside an image.
        if(image != null)
            sb.append(Templates.INSTANCE.imageTextCell(CSS.imageTextCellImage(), image, CSS.imageTextCellText(), value.getText()));
        else
            sb.append(Templates.INSTANCE.textCell(CSS.imageTextCellTextOnly(), value.getText()));
    }

    public static SafeHtml makeImage(ImageResource resource)
    {
        return SafeHtmlUtils.fromTrustedString(AbstractImagePrototype.create(resource).getHTML());
    }
}
