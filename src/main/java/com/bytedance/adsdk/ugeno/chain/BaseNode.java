/*
 * Passes events down a chain of handlers, where each node either renders the event itself or hands
 * it to the next handler. A node renders only when it is enabled, its tag's major version is at
 * least 3 and it holds a JSON config. Widget events are never handled here and always go straight
 * to the next handler.
 */
package com.bytedance.adsdk.ugeno.chain;

import com.bytedance.adsdk.ugeno.container.ChildView;

import app.action.TriggerConfig;
import app.ui.util.NumberParser;

import animation.EventHandler;
import animation.UGenEvent;

import org.json.JSONObject;

public abstract class BaseNode implements EventHandler {
    /**
     * May be null, in which case forwarding does nothing and the event ends at this node.
     */
    protected EventHandler next;
    protected JSONObject json;
    protected String tag;
    protected boolean enabled = true;
    protected boolean cached = false;

    public BaseNode(EventHandler next) {
        this.next = next;
    }

    @Override
    public void onWidgetEvent(ChildView view, String eventName, TriggerConfig.Action binder) {
        if (next == null) return;
        next.onWidgetEvent(view, eventName, binder);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void onUGenEvent(UGenEvent ev, EventCallback callback, EventExtra extra) {
        // Render here when this node applies, otherwise hand the event down the chain
        if (isEnabledForVersion()) {
            render(ev, callback, extra);
        } else {
            passToNext(ev, callback, extra);
        }
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabledForVersion() {
        // Applies only when enabled, the tag's major version is 3 or more (so "10" counts) and a
        // JSON config is set
        if (enabled && tag != null && NumberParser.parseInt(tag.split("\\.")[0], 0) >= 3) {
            return json != null;
        }
        return false;
    }

    /**
     * Called only after isEnabledForVersion has passed, so json is non-null here.
     */
    public abstract void render(UGenEvent event, EventCallback callback, EventExtra extra);

    protected void passToNext(UGenEvent ev, EventCallback callback, EventExtra extra) {
        if (next == null) return;
        next.onUGenEvent(ev, callback, extra);
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }
}
