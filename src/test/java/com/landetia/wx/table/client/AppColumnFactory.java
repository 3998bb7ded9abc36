package com.landetia.wx.table.client;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's column factory: one column per type given, named after its type.
 */
class AppColumnFactory extends ColumnFactory<Object[], AppRow> {
    private final List<GridColumn> columns = new ArrayList<>();

    AppColumnFactory(Type... types) {
        for (Type type : types) {
            columns.add(new GridColumn(type.name(), type, "100px", type.name().toLowerCase()));
        }
    }

    @Override
    protected List<GridColumn> getGridColumnList() {
        return columns;
    }
}
