package animation;

import app.action.TriggerConfig;

import com.bytedance.adsdk.ugeno.container.OooO0o_2;

/**
 * setEventHandler may replace a handler with a wrapper from the global event listener.
 */
public interface EventHandler {
    void onWidgetEvent(OooO0o_2 widget, String eventName, TriggerConfig.Action action);

    void onUGenEvent(UGenEvent event, EventCallback callback, EventExtra extra);

    interface EventExtra {
    }

    interface EventCallback {
        void onEvent(UGenEvent event);
    }
}
