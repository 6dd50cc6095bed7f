/*
 * Registers the built-in triggers. Each ComponentFactory pairs an event name with a constructor
 * for its BaseTrigger, and getComponents returns a new list of all six on every call.
 */
package app.action;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import com.bytedance.adsdk.ugeno.trigger.BaseTrigger;
import com.bytedance.adsdk.ugeno.trigger.ClickTrigger;
import com.bytedance.adsdk.ugeno.trigger.DelayTrigger;
import com.bytedance.adsdk.ugeno.trigger.IntervalTrigger;
import com.bytedance.adsdk.ugeno.trigger.LongPressTrigger;
import com.bytedance.adsdk.ugeno.trigger.LoopTrigger;
import com.bytedance.adsdk.ugeno.trigger.SwipeTrigger;

/**
 * The built-in triggers, under the names ViewEventHandler routes: "tap", "slide", "touchStart"
 * (fires once the press has lasted its delay), "touchEnd" (a release after a long press), "timer"
 * (repeats) and "interval" (fires once a given time is reached).
 */
public class DefaultComponentProvider implements ComponentProvider {

    @Override
    public List<ComponentFactory> getComponents() {
        // A fresh list per call; the six names added below are all distinct.
        List<ComponentFactory> components = new ArrayList<>();
        components.add(new ComponentFactory("tap") {
            @Override
            public BaseTrigger createComponent(Context context) {
                return new ClickTrigger(context);
            }
        });
        components.add(new ComponentFactory("slide") {
            @Override
            public BaseTrigger createComponent(Context context) {
                return new SwipeTrigger(context);
            }
        });
        // "touchStart" builds a DelayTrigger and "touchEnd" a LongPressTrigger, so neither
        // press-related name uses ClickTrigger.
        components.add(new ComponentFactory("touchStart") {
            @Override
            public BaseTrigger createComponent(Context context) {
                return new DelayTrigger(context);
            }
        });
        components.add(new ComponentFactory("touchEnd") {
            @Override
            public BaseTrigger createComponent(Context context) {
                return new LongPressTrigger(context);
            }
        });
        // The names do not follow the class names ("timer" gives LoopTrigger, "interval" gives
        // IntervalTrigger), so check the mapping before changing either.
        components.add(new ComponentFactory("timer") {
            @Override
            public BaseTrigger createComponent(Context context) {
                return new LoopTrigger(context);
            }
        });
        components.add(new ComponentFactory("interval") {
            @Override
            public BaseTrigger createComponent(Context context) {
                return new IntervalTrigger(context);
            }
        });
        // Each createComponent call returns a new trigger bound to the given context.
        return components;
    }
}
