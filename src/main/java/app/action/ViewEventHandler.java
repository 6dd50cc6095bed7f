/*
 * Turns a JSON array of trigger definitions into trigger components for one view, then routes
 * touch, shake, twist, timer and start-up calls to components looked up by trigger name. Before
 * calling handle, each call hands this handler to the chosen component as its action listener.
 * Actions that arrive through dispatch become commands run against the host view. Build the
 * handler with create, feed it MotionEvents through onTouch, and call startComponents to run the
 * auto-start components.
 */
package app.action;

import android.text.TextUtils;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.container.ChildView;
import com.bytedance.adsdk.ugeno.trigger.BaseTrigger;
import com.bytedance.adsdk.ugeno.trigger.ClickTrigger;
import com.bytedance.adsdk.ugeno.trigger.DelayTrigger;
import com.bytedance.adsdk.ugeno.trigger.LongPressTrigger;
import com.bytedance.adsdk.ugeno.trigger.SwipeTrigger;

import animation.Marker;

import command.Command;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewEventHandler implements ActionDispatcher {
    /**
     * The view every command is built for, whatever target dispatch receives.
     */
    private ChildView host;

    /**
     * Alias of table.byName, so findComponent searches by trigger name; it stays null when the
     * table is null.
     */
    private Map<String, BaseTrigger> components;
    private ComponentTable table;
    /**
     * Each flag keeps the result of the last event that the touch end or tap trigger handled. It
     * is reassigned only when that trigger has the expected class.
     */
    private boolean tapConsumed;
    private boolean touchEndConsumed;

    public ViewEventHandler(ChildView host, ComponentTable table) {
        this.host = host;
        this.table = table;
        if (table != null) {
            this.components = table.byName;
        }
    }

    /**
     * Builds a handler from a JSON array of trigger definitions.
     */
    public static ViewEventHandler create(ChildView target, String triggers) {
        if (target == null || TextUtils.isEmpty(triggers)) {
            return null;
        }

        try {
            JSONArray triggerArray = new JSONArray(triggers);
            return create(target, triggerArray);
        } catch (JSONException e) {
            // Malformed JSON is caught, its stack trace is printed and null is returned.
            e.printStackTrace();
            return null;
        }
    }

    private static ViewEventHandler create(ChildView target, JSONArray triggerArray) {
        if (triggerArray.length() <= 0) {
            return null;
        }
        Map<String, BaseTrigger> byName = new HashMap<>();
        Map<String, BaseTrigger> byType = new HashMap<>();
        ComponentTable componentTable = new ComponentTable(byName, byType);
        for (int i = 0; i < triggerArray.length(); i++) {
            JSONObject trigger = triggerArray.optJSONObject(i);
            if (trigger != null) {
                // The factory receives the view's Context, the view, the single trigger object and
                // the view's data; it may return null, and such entries are skipped.
                BaseTrigger component = BaseTrigger.Factory.create(target.getView().getContext(), target, trigger, target.getData());
                if (component != null) {
                    // A later component with the same trigger name or action type replaces the earlier one in that
                    // map.
                    componentTable.byName.put(component.getTriggerName(), component);
                    componentTable.byType.put(component.getActionType(), component);
                }
            }
        }
        return new ViewEventHandler(target, componentTable);
    }


    public void attach(Marker marker) {
    }

    private void executeActions(String actionType, List<TriggerConfig.Action> actions) {
        if (actions == null || actions.isEmpty()) {
            return;
        }
        for (TriggerConfig.Action action : actions) {
            if (action != null) {
                // Commands run one by one in list order, each built for host with the same action
                // type; null actions and null commands are skipped.
                Command command = Command.CommandFactory.create(host, actionType, action);
                if (command != null) {
                    command.execute();
                }
            }
        }
    }

    @Override
    public void dispatch(ChildView target, String actionType, List<TriggerConfig.Action> actions) {
        // The target argument is ignored, and commands always use host.
        executeActions(actionType, actions);
    }

    public BaseTrigger findComponent(String type) {
        if (components == null || components.isEmpty()) {
            return null;
        }
        // An empty or null type, or having no components, gives null before the map is read.
        if (TextUtils.isEmpty(type)) {
            return null;
        }
        return components.get(type);
    }

    public boolean onTouch(MotionEvent motionEvent) {
        BaseTrigger touchStart = findComponent("touchStart");
        // Each touch trigger runs only when it has the expected class: touchStart as DelayTrigger,
        // touchEnd as LongPressTrigger, tap as ClickTrigger and slide as SwipeTrigger.
        if (touchStart instanceof DelayTrigger) {
            touchStart.setActionListener(this);
            touchStart.handle(motionEvent);
        }
        BaseTrigger touchEnd = findComponent("touchEnd");
        BaseTrigger clickTrigger = findComponent("tap");
        BaseTrigger swipeTrigger = findComponent("slide");
        if (touchEnd instanceof LongPressTrigger) {
            touchEnd.setActionListener(this);
            this.touchEndConsumed = touchEnd.handle(motionEvent);
        }
        // Without tap or slide the stored touch end result decides, and it stays false if touch
        // end is absent or not a LongPressTrigger.
        if (clickTrigger == null && swipeTrigger == null) {
            return this.touchEndConsumed;
        }
        // A consumed touch end takes the up event before tap sees it.
        if (this.touchEndConsumed && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            return true;
        }
        if (clickTrigger instanceof ClickTrigger) {
            clickTrigger.setActionListener(this);
            this.tapConsumed = clickTrigger.handle(motionEvent);
        }
        // A tap that consumed the event keeps it from reaching slide, so the swipe result is
        // returned only when tap did not consume it.
        if (this.tapConsumed) {
            return true;
        }
        if (swipeTrigger instanceof SwipeTrigger) {
            swipeTrigger.setActionListener(this);
            return swipeTrigger.handle(motionEvent);
        }
        return false;
    }

    public void onShake() {
        BaseTrigger shakeTrigger = findComponent("shake");
        // Unlike onTouch, any component stored under this name is run, whatever its class; onTwist
        // and onTimer do the same.
        if (shakeTrigger != null) {
            shakeTrigger.setActionListener(this);
            shakeTrigger.handle();
        }
    }

    public void onTwist() {
        BaseTrigger twistTrigger = findComponent("twist");
        if (twistTrigger != null) {
            twistTrigger.setActionListener(this);
            twistTrigger.handle();
        }

    }

    public void onTimer() {
        BaseTrigger timerTrigger = findComponent("timer");
        if (timerTrigger != null) {
            timerTrigger.setActionListener(this);
            timerTrigger.handle();
        }

    }

    /**
     * Only components of the trigger package's AutoStartTrigger type are started. HashMap iteration order
     * is unspecified.
     */
    public void startComponents() {
        if (table == null) {
            return;
        }
        // Only byName is walked, so a component that remains only in byType after a name clash is
        // never started.
        for (Map.Entry<String, BaseTrigger> entry : table.byName.entrySet()) {
            if (entry != null) {
                BaseTrigger value = entry.getValue();
                if (value instanceof com.bytedance.adsdk.ugeno.trigger.AutoStartTrigger) {
                    value.setActionListener(this);
                    value.handle();
                }
            }
        }

    }


    /**
     * Every built component is stored under both its trigger name and its action type.
     */
    public static class ComponentTable {
        /**
         * byName feeds findComponent and startComponents, while byType is keyed by each
         * component's action type.
         */
        public Map<String, BaseTrigger> byName;
        public Map<String, BaseTrigger> byType;

        public ComponentTable(Map<String, BaseTrigger> byName, Map<String, BaseTrigger> byType) {
            this.byName = byName;
            this.byType = byType;
        }
    }
}
