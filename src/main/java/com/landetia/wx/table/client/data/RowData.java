/*
 * Pairs a subject with the objects each grid column shows for it; subclasses fill columnObjectList
 * from the subject.
 */
package com.landetia.wx.table.client.data;

import java.util.ArrayList;
import java.util.List;

public abstract class RowData<T>
{
    protected T subject;
    protected List<Object> columnObjectList = new ArrayList<Object>();

    protected RowData()
    {
    }

    protected RowData(T subject)
    {
        this.subject = subject;
        // Runs during construction, before subclass field initialisers, so the override can rely
        // only on the subject argument.
        setColumnObjectList(subject);
    }

    protected abstract void setColumnObjectList(T subject);
    
    public T getSubject()
    {
        return subject;
    }

    public Object getColumnObject(int column)
    {
        // Any index outside the list, including a negative one, yields null instead of throwing.
        return column >= 0 && column < columnObjectList.size() ? columnObjectList.get(column) : null;
    }
    
    public List<Object> getColumnObjectList()
    {
        return columnObjectList;
    }
    
    /**
     * Does nothing by default; subclasses may override it to update an editable boolean column.
     */
    public void updateEditableBoolean(int col, Boolean value) {}
}
