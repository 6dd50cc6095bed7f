/*
 * Pairs a registry type name with widget creation; this base createWidget yields null, which the
 * tree builders treat as a node to skip.
 */
package animation;

import android.content.Context;

import com.bytedance.adsdk.ugeno.container.ChildView;

public class WidgetFactory {
    private String widgetName;

    public WidgetFactory(String name) {
        widgetName = name;
    }

    public ChildView createWidget(Context context) {
        return null;
    }

    public String getWidgetName() {
        return widgetName;
    }
}
