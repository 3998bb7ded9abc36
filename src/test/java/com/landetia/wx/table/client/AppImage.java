/*
 * A test value for image and image-text columns that carries its own image, text and sort order.
 */
package com.landetia.wx.table.client;

import com.google.gwt.safehtml.shared.SafeHtml;
import com.landetia.wx.table.client.data.HasImage;
import com.landetia.wx.table.client.data.HasImageAndText;

import java.util.Map;

/**
 * The app's image value: an image (or none), a text and a sort order.
 */
class AppImage implements HasImage, HasImageAndText {
    private final SafeHtml image;
    private final String text;
    private final int sortOrder;

    AppImage(SafeHtml image, String text, int sortOrder) {
        this.image = image;
        this.text = text;
        this.sortOrder = sortOrder;
    }

    @Override
    public SafeHtml getImage(Map<String, SafeHtml> imageMap) {
        // The image map is ignored; a null image makes the cell render no img element, as
        // CellsTest checks.
        return image;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public int getSortOrder() {
        return sortOrder;
    }
}
