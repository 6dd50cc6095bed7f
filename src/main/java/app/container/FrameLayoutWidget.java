/*
 * Joins a ChildContainer to an EventFrameLayout: createFrameView() builds the view and registers
 * the widget as its listener, so the view's measure, layout and lifecycle callbacks reach the
 * widget. Each child's layout attributes are collected in a LayoutParamsNode and turned into
 * FrameLayout.LayoutParams with per-side margins and a gravity parsed from a pipe-separated
 * string. applyAttributes() writes to the stored view, so createFrameView() has to have run first.
 */
package app.container;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.adsdk.ugeno.container.ChildContainer;

public class FrameLayoutWidget extends ChildContainer<EventFrameLayout> {

    private EventFrameLayout frameView;
    public FrameLayoutWidget(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        return createFrameView();
    }

    @Override
    public ChildContainer.LayoutParams newLayoutParams() {
        // Every child of this container gets a LayoutParamsNode, so each child's layout attributes
        // pass through its setAttribute().
        return new LayoutParamsNode(this);
    }

    public EventFrameLayout createFrameView() {
        // The view is kept so that applyAttributes() can hand it the event map. It stays null until
        // this method runs.
        frameView = new EventFrameLayout(context);
        frameView.setListener(this);
        return frameView;
    }


    public static class LayoutParamsNode extends ChildContainer.LayoutParams {
        /**
         * -1 marks a missing layoutGravity and is handed to FrameLayout.LayoutParams unchanged,
         * where -1 is the unspecified gravity.
         */
        protected int gravity = -1;

        public LayoutParamsNode(ChildContainer v) {
            super(v);
        }

        @Override
        public ViewGroup.LayoutParams toLayoutParams() {
            return createLayoutParams();
        }

        @Override
        public void setAttribute(Context ctx, String localName, String value) {

            // A null name would make the string switch below throw, so the base class never sees
            // empty names either.
            if (TextUtils.isEmpty(localName)) {
                return;
            }
            // The base class handles the shared attributes first; only layoutGravity is read here.
            super.setAttribute(ctx, localName, value);

            switch (localName) {
                case "layoutGravity":
                    gravity = parseGravity(value);
                    break;
            }

        }

        private int parseGravity(String value) {
            if (TextUtils.isEmpty(value)) return -1;

            // Example: "top|right" splits into "top" and "right", and their flags are OR-ed into
            // Gravity.TOP | Gravity.RIGHT.
            String[] array = value.split("\\|");
            if (array != null && array.length > 0) {
                int gravity = 0;
                for (String g : array) {
                    // An unknown keyword yields -1, which has every bit set, so one bad part makes
                    // the whole result -1; "top|middle" gives -1.
                    gravity = gravity | parseGravityKeyword(g);
                }
                return gravity;
            }

            return -1;
        }

        private int parseGravityKeyword(String keyword) {
            int gravity = -1;
            switch (keyword) {
                case "center":
                    gravity = Gravity.CENTER;
                    break;
                case "center_horizontal":
                    gravity = Gravity.CENTER_HORIZONTAL;
                    break;
                case "center_vertical":
                    gravity = Gravity.CENTER_VERTICAL;
                    break;
                case "left":
                    gravity = Gravity.LEFT;
                    break;
                case "right":
                    gravity = Gravity.RIGHT;
                    break;
                case "top":
                    gravity = Gravity.TOP;
                    break;
                case "bottom":
                    gravity = Gravity.BOTTOM;
                    break;
            }
            return gravity;
        }

        public FrameLayout.LayoutParams createLayoutParams() {
            // The casts drop any fractional part of the width and height values.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) width, (int) height);
            // Each side uses its own margin if one was set and the shared margin otherwise; margin
            // 8 with only marginLeft 4 gives 4 on the left and 8 on the other three sides.
            layoutParams.leftMargin = (int) (hasMarginLeft ? marginLeft : margin);
            layoutParams.rightMargin = (int) (hasMarginRight ? marginRight : margin);
            layoutParams.topMargin = (int) (hasMarginTop ? marginTop : margin);
            layoutParams.bottomMargin = (int) (hasMarginBottom ? marginBottom : margin);
            layoutParams.gravity = gravity;

            return layoutParams;
        }
    }

    @Override
    public void applyAttributes() {
        // The map is set before super.applyAttributes() runs.
        frameView.setEventMap(events);
        super.applyAttributes();
    }

}
