package com.landetia.wx.common.client.time;

import com.google.gwt.core.client.Scheduler;

/**
 * The page's scheduler for timed commands, run by the browser's timers.
 */
public class WxScheduler
{
    private static final WxScheduler SCHEDULER = new WxScheduler();

    public static WxScheduler getScheduler()
    {
        return SCHEDULER;
    }

    /**
     * Runs the command after delayMs, then again every delayMs while it returns true.
     */
    public void scheduleFixedDelay(WxRepeatingCommand command, int delayMs)
    {
        Scheduler.get().scheduleFixedDelay(command, delayMs);
    }
}
