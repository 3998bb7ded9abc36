/*
 * A GWT data grid that installs WxCellTableBuilder to build its rows and holds an
 * addHorizontalScrollbarSpace flag, which starts as true.
 */
package com.landetia.wx.table.client;

public class DataGrid<T> extends com.google.gwt.user.cellview.client.DataGrid<T> {
	private boolean addHorizontalScrollbarSpace = true;

    public DataGrid(int pageSize, Resources resources) {
        super(pageSize, resources);
        setTableBuilder(new WxCellTableBuilder<>(this));
    }

	public boolean isAddHorizontalScrollbarSpace() {
		return addHorizontalScrollbarSpace;
	}

	public void setAddHorizontalScrollbarSpace(boolean add) {
		this.addHorizontalScrollbarSpace = add;
	}
}
