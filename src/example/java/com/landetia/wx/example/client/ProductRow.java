/*
 * Turns a Product into the list of cell values the grid reads by column index, and writes Watch
 * edits back to the product.
 */
package com.landetia.wx.example.client;

import com.google.gwt.safehtml.shared.SafeHtml;
import com.landetia.wx.table.client.data.DateTime;
import com.landetia.wx.table.client.data.HasImageAndText;
import com.landetia.wx.table.client.data.RowData;

import java.util.Map;

/**
 * A product's values in the order of the example's columns.
 */
class ProductRow extends RowData<Product> {

    ProductRow(Product product) {
        super(product);
    }

    @Override
    protected void setColumnObjectList(Product product) {
        columnObjectList.add(product.name);
        columnObjectList.add(product.quantity);
        columnObjectList.add(product.price);
        columnObjectList.add(product.inStock);
        columnObjectList.add(product.watched);
        columnObjectList.add(product.added);
        // Updated goes in as a DateTime so its DATETIME column shows date and time, while Added
        // stays a plain Date for the DATE column.
        columnObjectList.add(new DateTime(product.updated));
        columnObjectList.add(new Category(product.category));
    }

    @Override
    public void updateEditableBoolean(int col, Boolean value) {
        columnObjectList.set(col, value);
        // Both the cell list and the product change, so a redraw and later reads of watched agree;
        // col is 4 for Watch.
        subject.watched = value;
    }

    /** A category shown with its icon from the factory's image map, or as text alone. */
    private static class Category implements HasImageAndText {
        private final String name;

        Category(String name) {
            this.name = name;
        }

        @Override
        public SafeHtml getImage(Map<String, SafeHtml> imageMap) {
            return imageMap.get(name);
        }

        @Override
        public String getText() {
            return name;
        }
    }
}
