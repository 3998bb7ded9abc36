package com.landetia.wx.common.client.time;

import com.google.gwt.core.client.Scheduler;

/**
 * A command that WxScheduler runs again for as long as executeCommand returns true.
 */
public abstract class WxRepeatingCommand implements Scheduler.RepeatingCommand
{
    @Override
    public final boolean execute()
    {
        return executeCommand();
    }

    protected abstract boolean executeCommand();
}
