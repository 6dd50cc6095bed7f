package scroll;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

import app.container.FrameLayoutWidget;

import com.bytedance.adsdk.ugeno.container.ChildContainer;

public class ScrollViewComponent extends ChildContainer<ScrollView> {

    public ScrollViewComponent(Context context) {
        super(context);
    }

    /**
     * Registers itself as the listener, so this component must be a Renderer. The widget's context
     * serves as the Context.
     */
    public ScrollView createScrollView() {
        ScrollListenerView container = new ScrollListenerView(context);
        container.setScrollListener(this);
        return container;
    }

    @Override
    public View onCreateView() {
        // Each call creates a new ScrollListenerView.
        return createScrollView();
    }

    @Override
    public ChildContainer.LayoutParams newLayoutParams() {
        return new FrameLayoutWidget.LayoutParamsNode(this);
    }

}
