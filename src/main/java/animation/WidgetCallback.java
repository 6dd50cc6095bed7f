/*
 * Callback that the tree builder hands to every widget in applyAttributes.
 */
package animation;

import com.bytedance.adsdk.ugeno.container.ChildView;

public interface WidgetCallback {
    void onWidgetReady(ChildView view);
}
