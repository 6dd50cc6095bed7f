package com.bytedance.adsdk.ugeno.widget.image;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.callback.ImageLoader;
import app.callback.WidgetManager;
import app.ui.util.ResourceUtils;

/**
 * Image widget. "src" is either "local://drawableName" or an address handed to the ImageLoader
 * given to WidgetManager.init.
 */
public class OooO0OO_2 extends com.bytedance.adsdk.ugeno.container.ChildView<ShapeImageView> {
    protected String aq;

    public OooO0OO_2(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        ShapeImageView view = new ShapeImageView(context);
        view.setLayerListener(this);
        return view;
    }

    @Override
    public void setAttribute(String name, String value) {
        super.setAttribute(name, value);
        if (TextUtils.equals(name, "src")) {
            aq = value;
        }
    }

    @Override
    public void applyAttributes() {
        super.applyAttributes();
        ((ShapeImageView) view).setCornerRadius(borderRadius);
        if (TextUtils.isEmpty(aq)) {
            return;
        }
        if (aq.startsWith("local://")) {
            int id = ResourceUtils.getDrawableId(context, aq.substring("local://".length()));
            if (id != 0) {
                ((ShapeImageView) view).setImageResource(id);
            }
        } else {
            ImageLoader loader = WidgetManager.getInstance().getImageLoader();
            if (loader != null) {
                loader.loadImage(renderContext, aq, (ImageView) view);
            }
        }
    }
}
