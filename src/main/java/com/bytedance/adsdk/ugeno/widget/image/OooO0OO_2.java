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
public class OooO0OO_2 extends com.bytedance.adsdk.ugeno.container.OooO0o_2<ShapeImageView> {
    protected String aq;

    public OooO0OO_2(Context context) {
        super(context);
    }

    @Override
    public View aq() {
        ShapeImageView view = new ShapeImageView(hh_3);
        view.setLayerListener(this);
        return view;
    }

    @Override
    public void aq(String name, String value) {
        super.aq(name, value);
        if (TextUtils.equals(name, "src")) {
            aq = value;
        }
    }

    @Override
    public void hh() {
        super.hh();
        ((ShapeImageView) wp_3).setCornerRadius(ar);
        if (TextUtils.isEmpty(aq)) {
            return;
        }
        if (aq.startsWith("local://")) {
            int id = ResourceUtils.getDrawableId(hh_3, aq.substring("local://".length()));
            if (id != 0) {
                ((ShapeImageView) wp_3).setImageResource(id);
            }
        } else {
            ImageLoader loader = WidgetManager.getInstance().getImageLoader();
            if (loader != null) {
                loader.loadImage(m, aq, (ImageView) wp_3);
            }
        }
    }
}
