/*
 * Builds a ShapeImageView for the widget, then fills it when attributes are applied. The view's
 * corners are rounded to the border radius. The image comes from the src attribute, either as a
 * named drawable or as a load through the image loader registered with WidgetManager.
 */
package com.bytedance.adsdk.ugeno.widget.image;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.callback.ImageLoader;
import app.callback.WidgetManager;
import app.ui.util.ResourceUtils;

import com.bytedance.adsdk.ugeno.container.ChildView;

/**
 * Image widget. "src" is either "local://drawableName" or an address handed to the ImageLoader
 * given to WidgetManager.init.
 */
public class ImageWidget extends ChildView<ShapeImageView> {
    protected String src;

    public ImageWidget(Context context) {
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
        // The parent sees every attribute first; only src is also kept here.
        if (TextUtils.equals(name, "src")) {
            src = value;
        }
    }

    @Override
    public void applyAttributes() {
        super.applyAttributes();
        view.setCornerRadius(borderRadius);
        // With no src the view gets its corner radius but no image.
        if (TextUtils.isEmpty(src)) {
            return;
        }
        if (src.startsWith("local://")) {
            int id = ResourceUtils.getDrawableId(context, src.substring("local://".length()));
            // An id of 0 is skipped, which leaves whatever image the view already shows.
            if (id != 0) {
                view.setImageResource(id);
            }
        } else {
            ImageLoader loader = WidgetManager.getInstance().getImageLoader();
            // With no loader registered, a remote src is quietly not loaded.
            if (loader != null) {
                loader.loadImage(renderContext, src, view);
            }
        }
    }
}
