/*
 * Wraps a Date for IsDateTime; a JxDateTime is converted once, at construction, through toDate.
 */
package com.landetia.wx.table.client.data;

import com.landetia.jx.core.time.JxDateTime;

import java.util.Date;

public class DateTime implements IsDateTime
{
    private Date date;

    public DateTime(Date date)
    {
        this.date = date;
    }

    public DateTime(JxDateTime date)
    {
        this.date = date.toDate();
    }

    @Override
    public Date getDate()
    {
        return date;
    }
}
