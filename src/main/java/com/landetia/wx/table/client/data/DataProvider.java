/*
 * Keeps the full row list for a DataGrid and feeds the grid a display list derived from it. Each
 * mutating call changes dataList and then requests a deferred refresh. The refresh applies the
 * active filter, copies the result into the list the grid shows, sizes the grid, re-fires the
 * current column sort and reports the counts to handlers. Filters call back through
 * onFilterChange, and updateHeight supplies the space the grid may take.
 */
package com.landetia.wx.table.client.data;

import com.google.gwt.user.cellview.client.ColumnSortEvent;
import com.google.gwt.view.client.ListDataProvider;
import com.landetia.wx.common.client.time.WxRepeatingCommand;
import com.landetia.wx.common.client.time.WxScheduler;
import com.landetia.wx.table.client.DataGrid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class DataProvider<T, R extends RowData<T>> extends ListDataProvider<R>
{
    protected DataGrid<R> dataGrid;
    protected List<R> dataList = new ArrayList<>();
    protected DataFilter<T, R> filter;
    protected Comparator<R> defaultComparator;
    /**
     * Stays zero until updateHeight is called, so until then any computed height is larger and the
     * grid is set to 100%.
     */
    protected int availableGridHeight;
    /**
     * A non-empty value fixes the grid height; null or empty lets the height follow the row count.
     */
    protected String dataGridHeight;
    
    protected List<DisplayDataChangeHandler> handlerList = new ArrayList<>();

    public DataProvider(DataGrid<R> dataGrid, String dataGridHeight)
    {
        this.dataGrid = dataGrid;
        this.dataGridHeight = dataGridHeight;
        addDataDisplay(dataGrid);
    }
    
    public void addDisplayDataChangeHandler(DisplayDataChangeHandler handler)
    {
        handlerList.add(handler);
    }
    
    public void setListData(List<R> newDataList)
    {
        // Sorts the caller's list in place and then keeps that same list, so later changes the
        // caller makes appear at the next refresh; with no default comparator, Collections.sort
        // uses natural ordering.
        sortDataByDefault(newDataList);
        dataList = newDataList;
        setDisplayData();
    }
    
    public List<R> getDataList()
    {
        return dataList;
    }
    
    public void addListData(List<R> newDataList)
    {
        // Remove then add keeps no duplicates: rows already present are replaced and moved to the
        // end. A copy, so that getDataList() itself can be passed in.
        newDataList = new ArrayList<>(newDataList);
        dataList.removeAll(newDataList);
        dataList.addAll(newDataList);
        setDisplayData();
    }

    public void removeData(R data)
    {
        dataList.remove(data);
        setDisplayData();
    }
    
    /**
     * Rows are matched by subject, using contains on the given list.
     */
    public void removeData(List<T> subjectList)
    {
        Iterator<R> it = dataList.iterator();
        while(it.hasNext())
        {
            if(subjectList.contains(it.next().getSubject()))
                it.remove();
        }
        setDisplayData();
    }

    public void clearData()
    {
        dataList.clear();
        setDisplayData();
    }
    
    public void updateSort()
    {
        ColumnSortEvent.fire(dataGrid, dataGrid.getColumnSortList());
    }

    public void addData(R data)
    {
        // Removing first keeps an equal row from appearing twice and moves it to the top of the
        // full list.
        dataList.remove(data);
        dataList.add(0, data);
        setDisplayData();
    }

    WxRepeatingCommand updateDisplayDataCommand;

    protected void setDisplayData()
    {
        // While an update is pending, no second one is scheduled, so a burst of changes leads to
        // one refresh; the command clears the field before updating, so later changes schedule a
        // new one.
        if(updateDisplayDataCommand == null)
        {
            updateDisplayDataCommand = new WxRepeatingCommand()
            {
                @Override
                protected boolean executeCommand()
                {
                    updateDisplayDataCommand = null;
                    updateDisplayData();
                    return false;
                }
            };
            WxScheduler.getScheduler().scheduleFixedDelay(updateDisplayDataCommand, 500);
        }
    }

    protected void updateDisplayData()
    {
        List<R> displayDataList;
        if(filter != null && filter.isActive())
        {
            displayDataList = new ArrayList<>();
            for(R data : dataList)
                if(filter.includes(data))
                    displayDataList.add(data);
        }
        else
        {
            // Without an active filter the full list is used, and getList() still gets its own
            // copy through addAll.
            displayDataList = dataList;
        }
        
        getList().clear();
        getList().addAll(displayDataList);
        setGridHeight();
        // Re-fires the grid's current sort list so that sort handlers see the new display rows.
        ColumnSortEvent.fire(dataGrid, dataGrid.getColumnSortList());
        
        for(DisplayDataChangeHandler handler : handlerList)
            handler.onDisplayDataChange(dataList.size(), displayDataList.size());
    }

    public void updateHeight(int height)
    {
        availableGridHeight = height;
        setGridHeight();
    }

    protected void setGridHeight()
    {
        if(dataGridHasConstantHeight())
        {
            dataGrid.setHeight(dataGridHeight);
        }
        else
        {
            int numberOfRows = getList().size();
            int rowHeight = 21;
            int headerHeight = 24;
            int gridBorder = 2;
            int hScrollbarSpace = dataGrid.isAddHorizontalScrollbarSpace() ? rowHeight : 0;

            if(numberOfRows == 0)
            {
                numberOfRows = 1;
                hScrollbarSpace = 0;
            }

            // For example, with three rows and scrollbar space: 24 + 3×21 + 2 + 21 = 110 pixels.
            // An empty grid counts one row and no scrollbar space, giving 47.
            int gridHeight = headerHeight + (rowHeight * numberOfRows) + gridBorder + hScrollbarSpace;

            // When the fitted height would exceed the available space, 100% makes the grid take
            // its container's height instead.
            if(gridHeight <= availableGridHeight)
                dataGrid.setHeight(gridHeight + "px");
            else
                dataGrid.setHeight("100%");
        }

        dataGrid.redraw();
    }

    public void setFilter(DataFilter<T, R> filter)
    {
        this.filter = filter;
        // The filter must be non-null; linking it back lets its fireFilterChanged reach
        // onFilterChange.
        filter.setDataProvider(this);
        onFilterChange();
    }

    public DataFilter<T, R> getFilter()
    {
        return filter;
    }

    public void onFilterChange()
    {
        setDisplayData();
    }

    public void setDefaultComparator(Comparator<R> defaultComparator)
    {
        this.defaultComparator = defaultComparator;
    }

    private void sortDataByDefault(List<R> dataList)
    {
        Collections.sort(dataList, defaultComparator);
    }

    private boolean dataGridHasConstantHeight()
    {
        return dataGridHeight != null && !dataGridHeight.isEmpty();
    }
}
