/*
 * Localized grid texts, with default English values for an empty table, an empty filter result and
 * the footer.
 */
package com.landetia.wx.table.client;

import com.landetia.wx.localization.StringBundle;

public interface DataGridMessages extends StringBundle {
	@Default("No data")
	String noData();
	
	@Default("No data matching search filter")
	String noDataMatchingSearchFilter();
	
	@Default("0-0 of 0")
	String emptyTableFooter();
}
