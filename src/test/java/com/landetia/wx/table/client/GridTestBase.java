package com.landetia.wx.table.client;

import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.Timer;
import com.google.gwt.user.client.ui.RootPanel;
import com.landetia.wx.table.client.ColumnFactory.Type;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds grids as an app does and waits out the provider's 500 ms batching.
 */
abstract class GridTestBase extends GWTTestCase {
    protected WxDataGrid<Object[], AppRow> wxDataGrid;
    protected DataGrid<AppRow> dataGrid;

    @Override
    public String getModuleName() {
        return "com.landetia.WxTable";
    }

    @Override
    protected void gwtSetUp() {
        wxDataGrid = new WxDataGrid<>();
    }

    @Override
    protected void gwtTearDown() {
        RootPanel.get().clear();
    }

    protected void build(Type... types) {
        dataGrid = wxDataGrid.getGrid(new AppColumnFactory(types));
        RootPanel.get().add(dataGrid);
    }

    protected void setRows(AppRow... rows) {
        wxDataGrid.getDataProvider().setListData(new ArrayList<>(Arrays.asList(rows)));
    }

    protected void clickHeader(int col) {
        Element header = dataGrid.getElement().getElementsByTagName("th").getItem(col);
        header.dispatchEvent(Document.get().createClickEvent(1, 0, 0, 0, 0, false, false, false, false));
    }

    /** The first column's values of the provider's rows, in their current order. */
    protected String sortedNames() {
        return names(wxDataGrid.getDataProvider().getList());
    }

    /** Runs each step after the provider's pending update, then finishes the test. */
    protected void afterUpdates(final Runnable... steps) {
        delayTestFinish(10000);
        new Timer() {
            int next;

            @Override
            public void run() {
                steps[next++].run();
                if (next < steps.length) {
                    schedule(700);
                } else {
                    finishTest();
                }
            }
        }.schedule(700);
    }

    /** The first column's text of each shown row, in order. */
    protected String shownNames() {
        return names(dataGrid.getVisibleItems());
    }

    private static String names(List<AppRow> rows) {
        StringBuilder names = new StringBuilder();
        for (AppRow row : rows) {
            names.append(names.length() == 0 ? "" : ",").append(row.getColumnObject(0));
        }
        return names.toString();
    }
}
