/*
 * A value that can be read as a java.util.Date.
 */
package com.landetia.wx.table.client.data;

import java.util.Date;

public interface IsDateTime
{
    public Date getDate();
}
