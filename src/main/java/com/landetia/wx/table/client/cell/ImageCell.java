/*
 * Renders a HasImage value as an image inside a div that carries the grid's image-cell CSS class.
 * The cell holds a map of image HTML keyed by strings, and each value picks its own image from
 * that map, so the value's class decides which keys are used. The static makeImage helper turns an
 * ImageResource into HTML that can be stored in such a map.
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
import com.landetia.wx.table.client.data.HasImage;
import com.landetia.wx.table.client.data.RowData;

import java.util.Map;

public class ImageCell<R extends RowData<?>> extends AbstractCell<HasImage>
{
    private static DataGridCss CSS = DataGridResources.INSTANCE.dataGridStyle();
    protected Map<String, SafeHtml> imageMap;

    /**
     * The HTML templates used to render the cell.
     */
    interface Templates extends SafeHtmlTemplates
    {
        Templates INSTANCE = GWT.create(Templates.class);
        
        @Template("<div class=\"{0}\">{1}</div>")
        SafeHtml imageCell(String cssClass, SafeHtml image);
    }

    public ImageCell(Map<String, SafeHtml> imageMap)
    {
        super();
        this.imageMap = imageMap;
    }

    @Override
    public void render(Cell.Context context, HasImage value, SafeHtmlBuilder sb)
    {
        // A null value, or a value that finds no image in the map, renders nothing and leaves the
        // cell empty.
        if(value == null)
            return;
        SafeHtml image = value.getImage(imageMap);
        if(image != null)
            sb.append(Templates.INSTANCE.imageCell(CSS.imageCell(), image));
    }

    public static SafeHtml makeImage(ImageResource resource)
    {
        // The prototype's HTML is wrapped as it is, with no escaping.
        return SafeHtmlUtils.fromTrustedString(AbstractImagePrototype.create(resource).getHTML());
    }
}
