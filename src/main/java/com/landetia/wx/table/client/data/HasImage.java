/*
 * A cell value that picks its image from a map and gives a sort rank.
 */
package com.landetia.wx.table.client.data;

import com.google.gwt.safehtml.shared.SafeHtml;

import java.util.Map;

public interface HasImage
{
    public SafeHtml getImage(Map<String, SafeHtml> imageMap);
    
    public int getSortOrder();
}
