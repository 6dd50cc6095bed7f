/*
 * Rendering hooks for start, update, ready, end and release, plus messages, data updates and an
 * enabled-flag change.
 */
package animation;

import org.json.JSONObject;

public interface RenderCallback {
    void onRenderStart();

    void onRenderUpdate();

    void onRenderEnd();

    void onMessage(WidgetMessage message);

    void onRelease();

    void onRenderReady();

    void onDataUpdated(JSONObject data);

    void onFlagChanged(boolean isEnabled);
}
