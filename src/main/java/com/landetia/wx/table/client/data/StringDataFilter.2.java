package com.landetia.wx.table.client.data;

import com.landetia.wx.table.client.ColumnFactory;

import java.util.Date;
import java.util.Locale;

public class StringDataFilter<T, R extends RowData<T>> extends DataFilter<T, R>
{
    protected String filter;

    public void setString(String filter)
    {
        this.filter = filter;
        fireFilterChanged();
    }

    public String getString()
    {
        return filter;
    }

    @Override
    public boolean isActive()
    {
        return hasFilterValue();
    }

    private boolean hasFilterValue()
    {
        return filter != null && !filter.isEmpty();
    }

    @Override
    public boolean includes(final R data)
    {
        if(!hasFilterValue())
            return true;

        // Case-insensitive substring match across all columns, with Locale.ROOT so no
        // locale-specific case rules apply; "abc" matches "xABCy".
        return data.getColumnObjectList().stream().anyMatch(columnObject -> columnObjectToString(columnObject).toLowerCase(Locale.ROOT).contains(filter.toLowerCase(Locale.ROOT)));
    }
    
    protected void clearFiltersInternal()
    {
        // An empty string counts as no filter, just like null.
        filter = "";
    }

    public void clearFilters()
    {
        clearFiltersInternal();
        fireFilterChanged();
    }
    
    /**
     * Null and unlisted types, ToolTipColumnObject included, give "", which never matches a
     * non-empty filter.
     */
    private static String columnObjectToString(Object columnObject)
    {
        if(columnObject instanceof String)
            return (String)columnObject;
        else if(columnObject instanceof Number)
            return columnObject.toString();
        else if(columnObject instanceof HasImageAndText)
            return ((HasImageAndText)columnObject).getText();
        else if(columnObject instanceof Date)
            return ColumnFactory.getDateFormatter().format((Date)columnObject);
        else if(columnObject instanceof IsDateTime)
            return ColumnFactory.getDateTimeCellText(((IsDateTime)columnObject).getDate());
        else
            return "";
    }
}
