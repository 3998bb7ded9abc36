/*
 * Decides whether a row passes a free-text filter by comparing lowercased text from each column
 * value against the lowercased filter. A row passes when any column contains the filter. Setting
 * or clearing the text notifies listeners, and a null or empty filter admits every row.
 */
package com.landetia.wx.table.client.data;

import com.landetia.wx.table.client.ColumnFactory;

import java.util.Date;
import java.util.Locale;

/**
 * String filter for {@link RowData}. Does a case-insensitive substring match against the text of each
 * column object of a row to check if the row item is included.
 */
public class StringDataFilter<T, R extends RowData<T>> extends DataFilter<T, R> {
    /**
     * Null or empty disables filtering; clearing sets it to empty rather than null.
     */
    protected String filter;

    public void setString(String filter) {
        this.filter = filter;
        fireFilterChanged();
    }

    public String getString() {
        return this.filter;
    }

    @Override
    public boolean isActive() {
        return hasFilterValue();
    }

    private boolean hasFilterValue() {
        return this.filter != null && !this.filter.isEmpty();
    }

    @Override
    public boolean includes(R data) {
        if (!hasFilterValue()) {
            return true;
        }

        // For example, filter "ab" matches a column whose text is "xABy", while a row with no
        // columns never matches.
        return data.getColumnObjectList().stream().anyMatch(columnObject -> columnObjectToString(columnObject)
                .toLowerCase(Locale.ROOT).contains(filter.toLowerCase(Locale.ROOT)));
    }

    /**
     * Resets the text without firing a change; clearFilters fires once afterwards.
     */
    protected void clearFiltersInternal() {
        this.filter = "";
    }

    public void clearFilters() {
        clearFiltersInternal();
        fireFilterChanged();
    }

    /**
     * Unlisted types, including null, become empty text and so never match a non-empty filter.
     */
    private static String columnObjectToString(Object columnObject) {
        if (columnObject instanceof String) {
            return (String) columnObject;
        } else if (columnObject instanceof Number) {
            return columnObject.toString();
        } else if (columnObject instanceof HasImageAndText) {
            return ((HasImageAndText) columnObject).getText();
        } else if (columnObject instanceof Date) {
            return ColumnFactory.getDateCellText((Date) columnObject);
        } else if (columnObject instanceof IsDateTime) {
            return ColumnFactory.getDateTimeCellText(((IsDateTime) columnObject).getDate());
        } else {
            return "";
        }
    }

}
