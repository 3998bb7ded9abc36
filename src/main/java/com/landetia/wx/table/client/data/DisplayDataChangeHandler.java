/*
 * Receives the full row count and the count shown after filtering.
 */
package com.landetia.wx.table.client.data;

public interface DisplayDataChangeHandler
{
    public void onDisplayDataChange(int totalCount, int displayedCount);
}
