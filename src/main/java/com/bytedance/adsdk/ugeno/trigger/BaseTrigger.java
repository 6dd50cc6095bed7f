/*
 * Builds touch, timer and state-driven triggers from a JSON settings object and holds the
 * configuration they share. Factory.create parses the settings into a TriggerConfig and picks a
 * subclass by the action's scheme, host or name. It then calls setHost, setConfig and load in that
 * order, and load copies the action's fields into the protected members that subclasses read in
 * handle. The factory never sets actionListener, so callers supply it through setActionListener
 * before subclasses dispatch to it.
 */
package com.bytedance.adsdk.ugeno.trigger;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import app.action.ActionDispatcher;
import app.action.ComponentFactory;
import app.action.ComponentRegistry;
import app.action.TriggerConfig;

import com.bytedance.adsdk.ugeno.container.ChildView;

import org.json.JSONObject;

public abstract class BaseTrigger {

    public static class Factory {

        /**
         * Returns null when the root view or settings are null, when parsing yields no config or
         * no trigger action, or when no component is registered for the chosen action type.
         */
        public static BaseTrigger create(Context context, ChildView rootView, JSONObject settings, JSONObject extra) {
            if (rootView == null) {
                return null;
            }

            if (settings == null) {
                return null;
            }

            TriggerConfig config = TriggerConfig.parse(settings, extra);

            if (config == null) {
                return null;
            }

            TriggerConfig.Action param = config.getTrigger();

            if (param == null) {
                return null;
            }

            String scheme = param.getScheme();

            // A "custom" scheme always yields a ListenerTrigger without consulting the registry.
            if (TextUtils.equals(scheme, "custom")) {
                ListenerTrigger listen = new ListenerTrigger(context);
                listen.setHost(rootView);
                listen.setConfig(config);
                listen.load();
                return listen;
            }

            // The registry key is the action's host, except that an empty or "global" scheme
            // switches to the action's name; for example scheme "global" with name "click" looks
            // up "click".
            String actionType = param.getHost();
            if (TextUtils.isEmpty(scheme) || TextUtils.equals(scheme, "global")) {
                actionType = param.getName();
            }

            ComponentFactory factory = ComponentRegistry.get(actionType);
            if (factory == null) {
                return null;
            }
            // load must follow setConfig, because it reads the config to fill params and
            // triggerName, which handle relies on.
            BaseTrigger trigger = factory.createComponent(context);
            trigger.setHost(rootView);
            trigger.setConfig(config);
            trigger.load();
            return trigger;
        }
    }

    protected Context context;
    protected String actionType;
    protected String scene;
    protected String triggerName;
    protected String eventType;
    protected ChildView host;
    protected ActionDispatcher actionListener;
    protected TriggerConfig config;
    protected TriggerConfig.Action settings;
    protected Map<String, String> params;

    public BaseTrigger(Context context) {
        this.context = context;
    }

    public void setHost(ChildView host) {
        this.host = host;
    }

    public void setActionListener(ActionDispatcher listener) {
        this.actionListener = listener;
    }

    public void setConfig(TriggerConfig config) {
        this.config = config;
    }

    /**
     * Receives the event payload; the touch subclasses cast the first argument to MotionEvent and
     * IntervalTrigger casts it to int.
     */
    public abstract boolean handle(Object... objects);

    public String getActionType() {
        return actionType;
    }

    public String getTriggerName() {
        return triggerName;
    }

    /**
     * Leaves every derived field untouched when there is no config or no trigger action, so params
     * can still be null afterwards.
     */
    public void load() {
        if (config == null) {
            return;
        }

        TriggerConfig.Action param = config.getTrigger();
        settings = param;
        if (settings == null) {
            return;
        }
        params = settings.getParams();
        triggerName = settings.getName();
        // The scheme is stored in scene and the origin in eventType.
        scene = settings.getScheme();
        eventType = settings.getOrigin();
        actionType = settings.getHost();

    }

}
