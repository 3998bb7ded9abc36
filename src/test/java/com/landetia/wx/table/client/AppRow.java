package com.landetia.wx.table.client;

import com.landetia.wx.table.client.data.RowData;

import java.util.Arrays;

/**
 * The app's row: its subject is the array of its column values.
 */
class AppRow extends RowData<Object[]> {
    AppRow(Object... values) {
        super(values);
    }

    @Override
    protected void setColumnObjectList(Object[] subject) {
        columnObjectList.addAll(Arrays.asList(subject));
    }

    @Override
    public void updateEditableBoolean(int col, Boolean value) {
        columnObjectList.set(col, value);
    }

    @Override
    public String toString() {
        return String.valueOf(getColumnObject(0));
    }
}
