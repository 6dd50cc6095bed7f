package com.bytedance.adsdk.ugeno.swiper;

import android.content.Context;
import android.view.View;

import com.bytedance.adsdk.ugeno.container.ChildView;

/**
 * Swiper whose pages are widget trees; shows an oval dot indicator.
 */
public class WidgetSwiper extends BaseSwiper<ChildView> {
    private ChildView owner;

    public WidgetSwiper(Context context) {
        super(context);
        setIndicatorShape("oval");
    }

    /**
     * The widget this swiper belongs to.
     */
    public WidgetSwiper setOwner(ChildView owner) {
        this.owner = owner;
        return this;
    }

    @Override
    public View createView(int position) {
        return items.get(position).getView();
    }
}
