/*
 * Receives events two ways: a widget with a named trigger action, or an event object with a
 * callback and an opaque extra.
 */
package animation;

import app.action.TriggerConfig;

import com.bytedance.adsdk.ugeno.container.ChildView;

public interface EventHandler {
    void onWidgetEvent(ChildView widget, String eventName, TriggerConfig.Action action);

    void onUGenEvent(UGenEvent event, EventCallback callback, EventExtra extra);

    interface EventExtra {
    }

    interface EventCallback {
        void onEvent(UGenEvent event);
    }
}
