/*
 * Defines the example grid's nine columns and the icons for two categories; the library's
 * ColumnFactory asks for both through the two overrides.
 */
package com.landetia.wx.example.client;

import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.landetia.wx.table.client.ColumnFactory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The example's columns, one for each of ProductRow's values, then a selection checkbox.
 */
class ProductColumnFactory extends ColumnFactory<Product, ProductRow> {
    /**
     * The order must match ProductRow.setColumnObjectList, since a column reads the row value at
     * its own index. Select is ninth and has no row value, and ExampleApp's checkbox manager
     * points at its index, 8.
     */
    private static final List<GridColumn> COLUMNS = Arrays.asList(
            new GridColumn("Name", Type.STRING, "160px", "name"),
            new GridColumn("Qty", Type.INTEGER, "60px"),
            new GridColumn("Price", Type.DOUBLE, "70px"),
            new GridColumn("In stock", Type.BOOLEAN, "70px"),
            new GridColumn("Watch", Type.EDITABLE_BOOLEAN, "70px"),
            new GridColumn("Added", Type.DATE, "90px"),
            new GridColumn("Updated", Type.DATETIME, "130px"),
            new GridColumn("Category", Type.IMAGE_TEXT, "120px"),
            new GridColumn("Select", Type.SELECTION, "60px"));

    /**
     * Keyed by category name; Household and Clothing have no entry, so their cells show the name
     * without an icon.
     */
    private final Map<String, SafeHtml> images = new HashMap<>();

    ProductColumnFactory() {
        images.put("Tools", SafeHtmlUtils.fromSafeConstant("<span style=\"color:#b03a2e\">&#9632;</span>"));
        images.put("Garden", SafeHtmlUtils.fromSafeConstant("<span style=\"color:#1e8449\">&#9679;</span>"));
    }

    @Override
    protected List<GridColumn> getGridColumnList() {
        return COLUMNS;
    }

    @Override
    protected Map<String, SafeHtml> getImageCellImageMap() {
        return images;
    }
}
