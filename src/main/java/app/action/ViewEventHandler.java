package app.action;

import android.text.TextUtils;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.container.OooO0o_2;
import com.bytedance.adsdk.ugeno.trigger.OooO00o;
import com.bytedance.adsdk.ugeno.trigger.OooO0O0_2;
import com.bytedance.adsdk.ugeno.trigger.OooOO0O_2;
import com.bytedance.adsdk.ugeno.trigger.OooOO0_2;
import com.bytedance.adsdk.ugeno.trigger.OooO_2;

import animation.Marker;

import command.Command;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes touch, shake, twist and timer events to trigger components looked up by name, and runs
 * their actions as commands.
 */
public class ViewEventHandler implements ActionDispatcher {
    private OooO0o_2 host;

    private Map<String, OooO00o> components;
    private ComponentTable table;
    private boolean tapConsumed;
    private boolean touchEndConsumed;

    public ViewEventHandler(OooO0o_2 host, ComponentTable table) {
        this.host = host;
        this.table = table;
        if (table != null) {
            // Without a table, components stays null and every lookup returns null.
            this.components = table.byName;
        }
    }

    /**
     * Builds a handler from a JSON array of trigger definitions.
     */
    public static ViewEventHandler create(OooO0o_2 target, String triggers) {
        // Returns null for a null target, an empty string, malformed JSON or an empty array.
        if (target == null || TextUtils.isEmpty(triggers)) {
            return null;
        }

        try {
            JSONArray triggerArray = new JSONArray(triggers);
            return create(target, triggerArray);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static ViewEventHandler create(OooO0o_2 target, JSONArray triggerArray) {
        if (triggerArray.length() <= 0) {
            return null;
        }
        Map<String, OooO00o> byName = new HashMap<>();
        Map<String, OooO00o> byType = new HashMap<>();
        ComponentTable componentTable = new ComponentTable(byName, byType);
        for (int i = 0; i < triggerArray.length(); i++) {
            JSONObject trigger = triggerArray.optJSONObject(i);
            if (trigger != null) {
                // Entries that are not objects, or whose component cannot be built, are skipped.
                OooO00o create = OooO00o.OooO00o_2.OooO00o(target.m().getContext(), target, trigger, target.te());
                if (create != null) {
                    // A later component with the same k() or hf() replaces the earlier one in that
                    // map.
                    componentTable.byName.put(create.k(), create);
                    componentTable.byType.put(create.hf(), create);
                }
            }
        }
        return new ViewEventHandler(target, componentTable);
    }


    public void attach(Marker marker) {
    }

    /**
     * Each non-null action becomes one command, executed in list order against the host.
     */
    private void executeActions(String actionType, List<TriggerConfig.Action> actions) {
        if (actions == null || actions.isEmpty()) {
            return;
        }
        for (TriggerConfig.Action action : actions) {
            if (action != null) {
                Command command = Command.CommandFactory.create(host, actionType, action);
                if (command != null) {
                    command.execute();
                }
            }
        }
    }

    @Override
    public void dispatch(OooO0o_2 target, String actionType, List<TriggerConfig.Action> actions) {
        // The target argument is ignored. Commands always run against this handler's host.
        executeActions(actionType, actions);
    }

    /**
     * The lookup goes to the name-keyed map.
     */
    public OooO00o findComponent(String type) {
        if (components == null || components.isEmpty()) {
            return null;
        }
        if (TextUtils.isEmpty(type)) {
            return null;
        }
        return components.get(type);
    }

    /**
     * Order matters. touchStart sees every event but its result is ignored. touchEnd runs next,
     * then tap, then slide.
     */
    public boolean onTouch(MotionEvent motionEvent) {
        OooO00o touchStart = findComponent("touchStart");
        if (touchStart instanceof OooO_2) {
            touchStart.aq(this);
            touchStart.aq(motionEvent);
        }
        OooO00o touchEnd = findComponent("touchEnd");
        OooO00o clickTrigger = findComponent("tap");
        OooO00o swipeTrigger = findComponent("slide");
        if (touchEnd instanceof OooOO0_2) {
            touchEnd.aq(this);
            // This flag keeps its last value across events until touchEnd runs again.
            this.touchEndConsumed = touchEnd.aq(motionEvent);
        }
        if (clickTrigger == null && swipeTrigger == null) {
            // With no tap or slide component, the result is whatever touchEnd last reported.
            return this.touchEndConsumed;
        }
        // Action 1 is ACTION_UP. A consumed touch end takes the up event before tap sees it.
        if (this.touchEndConsumed && motionEvent.getAction() == 1) {
            return true;
        }
        if (clickTrigger instanceof OooO0O0_2) {
            clickTrigger.aq(this);
            // This flag keeps its last value while no tap component of this type exists.
            this.tapConsumed = clickTrigger.aq(motionEvent);
        }
        if (this.tapConsumed) {
            return true;
        }
        // Slide only sees the event when tap did not consume it, and its result is returned
        // directly.
        if (swipeTrigger instanceof OooOO0O_2) {
            swipeTrigger.aq(this);
            return swipeTrigger.aq(motionEvent);
        }
        return false;
    }

    public void onShake() {
        // Any component found is used, whatever its concrete type.
        OooO00o shakeTrigger = findComponent("shake");
        if (shakeTrigger != null) {
            shakeTrigger.aq(this);
            shakeTrigger.aq();
        }
    }

    public void onTwist() {
        OooO00o twistTrigger = findComponent("twist");
        if (twistTrigger != null) {
            twistTrigger.aq(this);
            twistTrigger.aq();
        }

    }

    public void onTimer() {
        OooO00o timerTrigger = findComponent("timer");
        if (timerTrigger != null) {
            timerTrigger.aq(this);
            timerTrigger.aq();
        }

    }

    /**
     * Only components of the trigger package's OooO0o_2 type are started. HashMap iteration order
     * is unspecified.
     */
    public void startComponents() {
        if (table == null) {
            return;
        }
        for (Map.Entry<String, OooO00o> entry : table.byName.entrySet()) {
            if (entry != null) {
                OooO00o value = entry.getValue();
                if (value instanceof com.bytedance.adsdk.ugeno.trigger.OooO0o_2) {
                    value.aq(this);
                    value.aq();
                }
            }
        }

    }


    /**
     * Every built component is stored under both its k() key and its hf() key.
     */
    public static class ComponentTable {
        public Map<String, OooO00o> byName;
        public Map<String, OooO00o> byType;

        public ComponentTable(Map<String, OooO00o> byName, Map<String, OooO00o> byType) {
            this.byName = byName;
            this.byType = byType;
        }
    }
}
