/*
 * Reports a selected page by item index and pager position.
 */
package com.bytedance.adsdk.ugeno.swiper;

public interface SwiperPageChangeListener {
    void onPageSelected(boolean loop, int realPosition, int pagerPosition, boolean first, boolean last);
}
