/*
 * A cell value that picks its image from a map and supplies its text.
 */
package com.landetia.wx.table.client.data;

import com.google.gwt.safehtml.shared.SafeHtml;

import java.util.Map;

public interface HasImageAndText
{
    public SafeHtml getImage(Map<String, SafeHtml> imageMap);

    public String getText();
}
