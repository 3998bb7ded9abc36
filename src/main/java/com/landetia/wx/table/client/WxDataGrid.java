/*
 * Builds a GWT DataGrid together with its DataProvider, tooltip handler, column sorting, a label
 * for an empty table and an optional pager. The setters must be called before getGrid, because
 * getGrid reads pageSize (through createDataGrid), addHorizontalScrollbarSpace, dataGridHeight and
 * dataFilter while it builds the grid. getGrid stores the new provider and registers this object
 * as its handler for display data changes. Through that handler, onDisplayDataChange rewrites the
 * text of the label made in createEmptyTableWidget. A later call to getGrid replaces the stored
 * provider and label.
 */
package com.landetia.wx.table.client;

import com.google.gwt.core.client.GWT;
import com.google.gwt.user.cellview.client.ColumnSortEvent;
import com.google.gwt.user.cellview.client.SimplePager;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.Widget;
import com.google.gwt.view.client.SelectionModel;
import com.landetia.wx.table.client.data.DataFilter;
import com.landetia.wx.table.client.data.DataProvider;
import com.landetia.wx.table.client.data.DisplayDataChangeHandler;
import com.landetia.wx.table.client.data.RowData;

import java.util.Comparator;

/**
 * Common data grid
 *
 */
public class WxDataGrid<T, R extends RowData<T>> implements DisplayDataChangeHandler
{

    private static final DataGridMessages MESSAGES = GWT.create(DataGridMessages.class);
    private static final DataGridCss GRID_CSS = DataGridResources.INSTANCE.dataGridStyle();

    /**
     * Number of rows per page, passed to the DataGrid constructor.
     */
    protected static final int DEFAULT_PAGE_SIZE = 1000;

    protected int pageSize = DEFAULT_PAGE_SIZE;
    protected boolean addHorizontalScrollbarSpace;
    protected String dataGridHeight;
    protected DataFilter<T, R> dataFilter;
    protected DataProvider<T, R> dataProvider;
    protected DataGridTooltipHandler<T, R> tooltipHandler;
    protected Label noDataLabel;
    /**
     * While this is true, onDisplayDataChange leaves the label text as it is.
     */
    protected boolean isLoading = false;

    public WxDataGrid()
    {
        // Calls after the first one do nothing, and the style names used below, such as
        // noDataLabel, need the sheet to be in the page.
        GRID_CSS.ensureInjected();
    }

    // CHECKSTYLE:OFF DesignForExtension
    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
    }

    public void setAddHorizontalScrollbarSpace(boolean addHorizontalScrollbarSpace)
    {
        this.addHorizontalScrollbarSpace = addHorizontalScrollbarSpace;
    }

    public void setDataGridHeight(String dataGridHeight)
    {
        this.dataGridHeight = dataGridHeight;
    }

    public void setDataFilter(DataFilter<T, R> dataFilter)
    {
        this.dataFilter = dataFilter;
    }
    // CHECKSTYLE:ON

    public DataGridTooltipHandler<T, R> createTooltipHandler(ColumnFactory<T, R> columnFactory, DataGrid<R> dataGrid)
    {
        // Subclasses may return a different handler or null. getGrid checks for null and registers
        // nothing in that case.
        return new HiddenTextTooltipHandler<T, R>(columnFactory, dataGrid);
    }

    /**
     * Creates the data grid but does not make an ajax request for data
     * @param columnFactory
     */
    public DataGrid<R> getGrid(ColumnFactory<T, R> columnFactory)
    {
        return getGrid(columnFactory, null);
    }
    
    /**
     * Creates the data grid but does not make an ajax request for data
     * @param columnFactory
     * @param selectionModel
     */
    public DataGrid<R> getGrid(ColumnFactory<T, R> columnFactory, SelectionModel<R> selectionModel)
    {
        DataGrid<R> dataGrid = createDataGrid();
        dataGrid.setEmptyTableWidget(createEmptyTableWidget());
        // The field defaults to false, so the scrollbar space is removed unless
        // setAddHorizontalScrollbarSpace(true) was called first.
        if (!addHorizontalScrollbarSpace)
        {
            dataGrid.setAddHorizontalScrollbarSpace(false);
        }

        // dataGridHeight is still null here if its setter was never called.
        dataProvider = new DataProvider<T, R>(dataGrid, dataGridHeight);
        if (dataFilter != null)
        {
            dataProvider.setFilter(dataFilter);
        }
        dataProvider.addDisplayDataChangeHandler(this);

        // handler to display tooltip for cells that are too small to see all the text
        tooltipHandler = createTooltipHandler(columnFactory, dataGrid);
        if(tooltipHandler != null) {
            dataGrid.addCellPreviewHandler(tooltipHandler);
        }

        // set the column sort
        ColumnSortEvent.ListHandler<R> columnSortHandler = new ColumnSortEvent.ListHandler<R>(dataProvider.getList());
        dataGrid.addColumnSortHandler(columnSortHandler);
        // set the default comparator to sort on
        Comparator<R> defaultComparator = columnFactory.createTableColumns(dataGrid, columnSortHandler, selectionModel);
        // The comparator returned by the factory becomes the provider's default ordering.
        dataProvider.setDefaultComparator(defaultComparator);

        return dataGrid;
    }


    protected DataGrid<R> createDataGrid() {
        return new DataGrid<R>(pageSize, getDataGridResources()) {

            @Override
            public void onResize()
            {
                super.onResize();
                
                // createDataGrid runs before getGrid assigns dataProvider, so a resize can arrive
                // while the provider is still null. When it exists, the provider receives the
                // parent's offset height in pixels.
                if(WxDataGrid.this.dataProvider != null) {
                    WxDataGrid.this.dataProvider.updateHeight(getParent().getOffsetHeight());
                }
            }
            
        };
    }
    
    /**
     * Creates a pager for the given data grid
     * 
     * @param dataGrid
     */
    public SimplePager getPager(DataGrid<R> dataGrid)
    {
        // simple pager that shows a message if there are no records
        SimplePager.Resources pagerResources = GWT.create(SimplePager.Resources.class);
        // Text is centred, the fast-forward button is hidden with a step of 0 rows, and the
        // last-page button is shown.
        SimplePager simplePager = new SimplePager(SimplePager.TextLocation.CENTER, pagerResources, false, 0, true)
        {
            @Override
            protected String createText()
            {
                // With zero rows the footer shows the empty-table message instead of the usual
                // range text.
                if (getDisplay().getRowCount() == 0)
                {
                    return MESSAGES.emptyTableFooter();
                }
                return super.createText();
            }
        };
        simplePager.setDisplay(dataGrid);
        return simplePager;
    }

    // CHECKSTYLE:OFF
    protected com.google.gwt.user.cellview.client.DataGrid.Resources getDataGridResources()
    {
        // CHECKSTYLE:ON
        return DataGridResources.INSTANCE;
    }

    protected Widget createEmptyTableWidget()
    {
        // The label is kept in noDataLabel so that setNoDataText and onDisplayDataChange can
        // change its text later.
        noDataLabel = GWT.create(Label.class);
        
        noDataLabel.setText(MESSAGES.noData());
        noDataLabel.addStyleName(GRID_CSS.noDataLabel());
        return noDataLabel;
    }

    /**
     * Must run after getGrid, because noDataLabel is null until createEmptyTableWidget has run.
     */
    public void setNoDataText(String text) {
        noDataLabel.setText(text);
    }

    public void isLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    /**
     * If unfilteredDataSize is 0, the text becomes noData. If it is 5 and filteredDataSize is 0,
     * the text becomes noDataMatchingSearchFilter. If both sizes are above zero, the text stays as
     * it is.
     */
    @Override
    public void onDisplayDataChange(int unfilteredDataSize, int filteredDataSize) {

        // if still loading, do not update the "no data" text
        if(isLoading)
            return;

        // if there is no data, show "no data"
        if (unfilteredDataSize == 0) {
            setNoDataText(MESSAGES.noData());
        } 
        // if data but no data matching search filter
        else if (filteredDataSize == 0) {
            setNoDataText(MESSAGES.noDataMatchingSearchFilter());
        }
    }

    /**
     * Null until getGrid has been called.
     */
    public DataProvider<T, R> getDataProvider() {
        return dataProvider;
    }

}
