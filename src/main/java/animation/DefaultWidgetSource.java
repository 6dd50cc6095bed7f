/*
 * Supplies the built-in widget types. Each WidgetFactory pairs a type name with a constructor for
 * its ChildView, and getWidgetFactories builds and returns a new list of all of them on every
 * call.
 */
package animation;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.callback.SwiperWidget;
import app.container.FrameLayoutWidget;
import app.dislike.DislikeWidget;
import app.drawabletext.DrawableTextView;
import app.rating.StarRatingWidget;
import app.textinput.TextInputWidget;

import com.bytedance.adsdk.ugeno.container.ChildView;
import com.bytedance.adsdk.ugeno.widget.image.ImageWidget;
import com.bytedance.adsdk.ugeno.widget.text.TextWidget;

import scroll.ScrollViewComponent;

import widget.progress.ProgressWidget;

/**
 * The built-in widget types, for WidgetManager.init. "View" is also the type unknown nodes fall
 * back to.
 */
public class DefaultWidgetSource implements WidgetSource {

    @Override
    public List<WidgetFactory> getWidgetFactories() {
        // A new ArrayList on every call, so a caller may add to or reorder the list without
        // affecting later calls.
        List<WidgetFactory> factories = new ArrayList<>();
        // "View" and "FrameLayout" both build a FrameLayoutWidget, so a node with either name
        // becomes the same kind of widget.
        factories.add(new WidgetFactory("View") {
            @Override
            public ChildView createWidget(Context context) {
                return new FrameLayoutWidget(context);
            }
        });
        factories.add(new WidgetFactory("FrameLayout") {
            @Override
            public ChildView createWidget(Context context) {
                return new FrameLayoutWidget(context);
            }
        });
        factories.add(new WidgetFactory("ScrollView") {
            @Override
            public ChildView createWidget(Context context) {
                return new ScrollViewComponent(context);
            }
        });
        factories.add(new WidgetFactory("Swiper") {
            @Override
            public ChildView createWidget(Context context) {
                return new SwiperWidget(context);
            }
        });
        factories.add(new WidgetFactory("TextInput") {
            @Override
            public ChildView createWidget(Context context) {
                return new TextInputWidget(context);
            }
        });
        factories.add(new WidgetFactory("StarRating") {
            @Override
            public ChildView createWidget(Context context) {
                return new StarRatingWidget(context);
            }
        });
        factories.add(new WidgetFactory("Dislike") {
            @Override
            public ChildView createWidget(Context context) {
                return new DislikeWidget(context);
            }
        });
        factories.add(new WidgetFactory("Progress") {
            @Override
            public ChildView createWidget(Context context) {
                return new ProgressWidget(context);
            }
        });
        // DrawableText builds a DrawableTextView, a different class from the TextWidget that
        // "Text" builds below.
        factories.add(new WidgetFactory("DrawableText") {
            @Override
            public ChildView createWidget(Context context) {
                return new DrawableTextView(context);
            }
        });
        factories.add(new WidgetFactory("Image") {
            @Override
            public ChildView createWidget(Context context) {
                return new ImageWidget(context);
            }
        });
        // The eleven names in this list are all distinct, so no name is registered twice here.
        factories.add(new WidgetFactory("Text") {
            @Override
            public ChildView createWidget(Context context) {
                return new TextWidget(context);
            }
        });
        // The list keeps insertion order, and each createWidget call returns a new widget bound to
        // the given context.
        return factories;
    }
}
