package animation;

import com.bytedance.adsdk.ugeno.container.OooO0o_2;

/**
 * WidgetTreeBuilder hands this to every widget of the tree when it applies attributes.
 */
public interface WidgetCallback {
    void onWidgetReady(OooO0o_2 view);
}
