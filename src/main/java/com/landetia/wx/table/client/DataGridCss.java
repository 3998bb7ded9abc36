/*
 * Grid style accessors that add class names for the no-data label, checkbox cells and image and
 * text cells.
 */
package com.landetia.wx.table.client;

import com.landetia.wx.theme.common.ThemeBasedCss;

public interface DataGridCss extends DataGrid.Style, ThemeBasedCss {
	String noDataLabel();
	String checkBoxCell();
	
	String imageTextCellTextOnly();
	String imageTextCellImage();
	String imageTextCellText();
	String imageCell();
}
