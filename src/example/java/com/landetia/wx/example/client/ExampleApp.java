/*
 * Builds the example page: a product grid whose rows can be filtered by typing and ticked for
 * selection, with a pager below. The WxDataGrid is set up first (filter, then columns and
 * selection model), then the filter box and layout are attached. The sample products go to its
 * data provider last, so the grid is already on the page when the rows arrive.
 */
package com.landetia.wx.example.client;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.event.dom.client.KeyUpEvent;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.ResizeLayoutPanel;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.view.client.DefaultSelectionEventManager;
import com.google.gwt.view.client.MultiSelectionModel;
import com.landetia.wx.table.client.DataGrid;
import com.landetia.wx.table.client.WxDataGrid;
import com.landetia.wx.table.client.data.StringDataFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a grid of products with a filter box and a pager, as an app using the library does.
 */
public class ExampleApp implements EntryPoint {

    @Override
    public void onModuleLoad() {
        WxDataGrid<Product, ProductRow> wxDataGrid = new WxDataGrid<>();
        // Kept final so the key handler below can pass the box's text to it on every key release.
        final StringDataFilter<Product, ProductRow> filter = new StringDataFilter<>();
        wxDataGrid.setDataFilter(filter);

        MultiSelectionModel<ProductRow> selectionModel = new MultiSelectionModel<>();
        // The same selection model goes to getGrid and to setSelectionModel, so the factory's
        // columns and the checkbox manager act on one set of selected rows.
        DataGrid<ProductRow> dataGrid = wxDataGrid.getGrid(new ProductColumnFactory(), selectionModel);
        // Rows are selected with the checkboxes of the Select column, the ninth.
        dataGrid.setSelectionModel(selectionModel, DefaultSelectionEventManager.<ProductRow>createCheckboxManager(8));

        final TextBox filterBox = new TextBox();
        filterBox.getElement().setId("filter");
        filterBox.getElement().setPropertyString("placeholder", "Filter");
        filterBox.addKeyUpHandler((KeyUpEvent event) -> filter.setString(filterBox.getText()));

        ResizeLayoutPanel gridPanel = new ResizeLayoutPanel();
        gridPanel.setWidget(dataGrid);
        gridPanel.setSize("900px", "260px");

        FlowPanel page = new FlowPanel();
        page.add(filterBox);
        page.add(gridPanel);
        page.add(wxDataGrid.getPager(dataGrid));
        RootPanel.get().add(page);

        List<ProductRow> rows = new ArrayList<>();
        for (Product product : Product.samples()) {
            rows.add(new ProductRow(product));
        }
        wxDataGrid.getDataProvider().setListData(rows);
    }
}
