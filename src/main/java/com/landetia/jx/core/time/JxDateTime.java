package com.landetia.jx.core.time;

import java.util.Date;

/**
 * A point in time, in milliseconds since the epoch.
 */
public class JxDateTime
{
    private final long millis;

    public JxDateTime(long millis)
    {
        this.millis = millis;
    }

    public Date toDate()
    {
        return new Date(millis);
    }
}
