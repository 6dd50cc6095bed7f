/*
 * Mutable message with an int type, a tag and a widget; the tree builder sends type 0 carrying the
 * root widget after updateData.
 */
package animation;

import com.bytedance.adsdk.ugeno.container.ChildView;

public class WidgetMessage {
    private String tag;
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private ChildView widget;

    public void setWidget(ChildView widget) {
        this.widget = widget;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
