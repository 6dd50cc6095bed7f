/*
 * Dispatches the handlers once, when a reported time first reaches the configured interval.
 */
package com.bytedance.adsdk.ugeno.trigger;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.ui.util.NumberParser;

/**
 * 到达间隔时触发一次
 */
public class IntervalTrigger extends BaseTrigger {
    /**
     * Intervals that have already fired, so each interval value fires at most once per instance.
     */
    private Map<Integer, Boolean> shownIntervals = new HashMap<>();

    public IntervalTrigger(Context context) {
        super(context);
    }

    @Override
    public boolean handle(Object... objects) {

        int key = -1;
        if (params != null) {
            // A missing or non-numeric interval counts as no interval.
            key = NumberParser.parseInt(params.get("interval"), -1);
        }

        // For interval 5, times 3, 5 and 6 give one dispatch at 5; with no interval the key is -1,
        // so the first time of -1 or more fires.
        int time = (int) objects[0];
        if (time >= key) {
            Boolean show = shownIntervals.get(key);
            if (show == null || !show) {
                shownIntervals.put(key, true);
                actionListener.dispatch(host, triggerName, config.getHandlers());
            }
        }

        return true;
    }
}
