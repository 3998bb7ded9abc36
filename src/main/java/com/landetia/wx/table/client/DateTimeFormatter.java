/*
 * Formats dates as text for grid cells through static DateTimeFormat instances that default to
 * GWT's short date and short time patterns and can be swapped at runtime. Text for a date alone is
 * always formatted at GMT+0. Text for a date and time uses the zone stored by setTimeZone, and
 * that zone stays null until setTimeZone is called. Every caller shares these formatters and the
 * zone.
 */
package com.landetia.wx.table.client;

import com.google.gwt.i18n.client.DateTimeFormat;
import com.google.gwt.i18n.client.TimeZone;

import java.util.Date;

public class DateTimeFormatter
{
    public static final DateTimeFormat DEFAULT_FORMAT_TIME_24 = DateTimeFormat.getFormat(DateTimeFormat.PredefinedFormat.TIME_SHORT);
    public static final DateTimeFormat DEFAULT_FORMAT_DATE = DateTimeFormat.getFormat(DateTimeFormat.PredefinedFormat.DATE_SHORT);

    protected static DateTimeFormat dateFormatter = DEFAULT_FORMAT_DATE;
    protected static DateTimeFormat timeFormatter = DEFAULT_FORMAT_TIME_24;
    protected static TimeZone timeZone;

    public static void setTimeZone(TimeZone timeZone)
    {
        DateTimeFormatter.timeZone = timeZone;
    }

    public static TimeZone getTimeZone()
    {
        return timeZone;
    }

    public static String getDateCellText(Date date)
    {
        // The fixed zero offset keeps the day shown the same whatever zone the browser uses or
        // setTimeZone has stored.
        return dateFormatter.format(date, TimeZone.createTimeZone(0));//always GMT+0
    }

    public static String getDateTimeCellText(Date date)
    {
        // The date and time parts use the same zone and are joined by a single space.
        return dateFormatter.format(date, timeZone) + " " + timeFormatter.format(date, timeZone);
    }

    public static void setDateFormatter(DateTimeFormat dateFormatter)
    {
        synchronized (DateTimeFormatter.class)
        {
            DateTimeFormatter.dateFormatter = dateFormatter;
        }
    }

    public static DateTimeFormat getDateFormatter()
    {
        return dateFormatter;
    }

    public static void setTimeFormatter(DateTimeFormat timeFormatter)
    {
        synchronized (DateTimeFormatter.class)
        {
            DateTimeFormatter.timeFormatter = timeFormatter;
        }
    }
    
    public static DateTimeFormat getTimeFormatter()
    {
        return timeFormatter;
    }
}
