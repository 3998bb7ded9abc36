/*
 * Decides which rows a DataProvider shows. Subclasses report changes through fireFilterChanged,
 * which needs setDataProvider to have run first, as DataProvider.setFilter does.
 */
package com.landetia.wx.table.client.data;

public abstract class DataFilter<T, R extends RowData<T>>
{
    protected DataProvider<T, R> dataProvider;

    public void setDataProvider(DataProvider<T, R> dataProvider)
    {
        this.dataProvider = dataProvider;
    }

    public abstract boolean isActive();

    public abstract boolean includes(R data);

    protected void fireFilterChanged()
    {
        dataProvider.onFilterChange();
    }
}
