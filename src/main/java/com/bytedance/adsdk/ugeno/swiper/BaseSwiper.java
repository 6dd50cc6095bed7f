/*
 * Implements a carousel view: a FrameLayout wraps a ViewPager whose adapter builds one frame page
 * per position from the abstract createView, while items holds the data. In loop mode the adapter
 * reports 1024 positions and paging starts at 512 plus the current index, and positions map back
 * to items through PositionUtils.getRealPosition. Auto play posts a repeating task that advances
 * one page and jumps back to 512 on reaching 1024. Setters store state and most re-run
 * applyPagerSettings; start, resume and setCurrent attach the adapter on first use.
 * setIndicatorShape must run before any call that touches the indicator.
 */
package com.bytedance.adsdk.ugeno.swiper;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.indicator.IndicatorView;
import app.indicator.OvalIndicator;
import app.indicator.RectIndicator;
import app.transition.EffectTransformer;
import app.transition.RotateTransformer;
import app.transition.ScaleTransformer;
import com.bytedance.adsdk.ugeno.container.ChildView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public abstract class BaseSwiper<T> extends FrameLayout implements ViewPager.OnPageChangeListener {

    /**
     * Quintic ease-out curve f(x) = (x - 1)^5 + 1: it rises fast and then flattens, e.g. input 0.5
     * gives 1 - 0.03125 = 0.96875, while 0 and 1 map to themselves.
     */
    private static final Interpolator SCROLL_INTERPOLATOR = new Interpolator() {
        @Override
        public float getInterpolation(float input) {
            input -= 1;
            return input * input * input * input * input + 1;
        }
    };
    protected Context context;
    protected List<T> items = new CopyOnWriteArrayList<T>();
    protected ViewPager pager;
    private FrameLayout wrapper;
    private int interval = 2000;
    private SwiperAdapter adapter;
    private boolean dragging;
    private int scrollDuration = 500;
    private int animDuration = 500;
    private int pageMargin = 0;
    /**
     * -1 means unset; applyPagerSettings applies padding only when paddingStart or paddingEnd is
     * above zero.
     */
    private int paddingStart = -1;
    private int paddingEnd = -1;
    private String transformerName = "normal";
    private boolean twoItems;
    /**
     * Pages visible at once: the adapter makes each page 1/scale of the pager width, and the
     * integer part of scale becomes the offscreen page limit.
     */
    private float scale = 1.0f;
    private boolean indicatorVisible = true;
    private boolean autoPlay = true;
    private boolean loop = true;
    private boolean touchEnabled = true;
    private IndicatorView indicator;
    private int currentIndex = 0;
    private int paddingTop = 0;
    private int paddingBottom = 0;
    private int orientation = 0; // 默认水平 //  0 horizontal;  1 vertical;
    private SwiperPageChangeListener pageChangeListener;

    public BaseSwiper(Context context) {
        super(context);
        this.context = context;
        wrapper = new FrameLayout(context);
        pager = createPagerView();
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        p.gravity = Gravity.CENTER;
        wrapper.addView(pager, p);
        addView(wrapper);
    }

    /**
     * One-shot step posted by scheduleNext. It advances one page with animation; in loop mode,
     * reaching 1024 jumps without animation to 512, and otherwise running past the last item snaps
     * back to 0.
     */
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            int index = pager.getCurrentItem() + 1;

            if (loop) {
                if (index >= 1024) {
                    pager.setCurrentItem(512, false);
                } else {
                    pager.setCurrentItem(index, true);
                }
            } else {
                if (index >= pager.getAdapter().getCount()) {
                    pager.setCurrentItem(0, false);
                } else {
                    pager.setCurrentItem(index, true);
                }
            }
        }
    };

    /**
     * Repeating step. Once autoPlay is false it does nothing and stops; otherwise it advances like
     * scrollTask and reposts itself after interval ms, so it keeps running until pauseAutoPlay
     * removes it.
     */
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (!autoPlay) {
                return;
            }

            int item = pager.getCurrentItem() + 1;

            if (loop) {
                if (item >= 1024) {
                    pager.setCurrentItem(512, false);
                } else {
                    pager.setCurrentItem(item, true);
                }
            } else {
                if (item >= pager.getAdapter().getCount()) {
                    pager.setCurrentItem(0, false);
                } else {
                    pager.setCurrentItem(item, true);
                    postDelayed(this, interval);
                    return;
                }
            }

            postDelayed(this, interval);
        }
    };

    /**
     * True in loop mode with at most two items; in that case createItemView tags each page, and
     * onPageScrolled moves item views into the visible pages through attachItem.
     */
    private boolean shouldPairItems() {
        return items.size() <= 2 && loop;
    }

    /**
     * Moves the item view for a pager position into the given page frame. A null page, as
     * findViewWithTag returns when nothing matches, fails the instanceof check, and a page that
     * already holds a view tagged two_items_tag is left as it is. The position is always mapped as
     * if looping, and the view is detached from its current parent first because addView throws if
     * the view already has one.
     */
    private void attachItem(int position, View page) {
        if (!(page instanceof ViewGroup)) {
            return;
        }

        View tag = page.findViewWithTag("two_items_tag");
        if (tag != null) {
            return;
        }

        int correctPos = PositionUtils.getRealPosition(true, position, items.size());
        T data = items.get(correctPos);
        if (data == null) {
            return;
        }

        View child = null;
        if (data instanceof ChildView) {
            child = ((ChildView) data).getView();
        } else if (data instanceof View) {
            child = (View) data;
        }

        if (child == null) {
            return;
        }
        if (child.getParent() instanceof ViewGroup) {
            ((ViewGroup) child.getParent()).removeView(child);
        }

        ((ViewGroup) page).addView(child);
    }

    /**
     * Builds one page: a FrameLayout holding createView(position) at full size, with an empty View
     * stacked above it. With no items it returns a bare View instead. In pairing mode the content
     * gets the two_items_tag and the frame gets adapterPos as an Integer tag, which onPageScrolled
     * later looks up through findViewWithTag.
     */
    public View createItemView(int adapterPos, int position) {
        if (items.size() == 0) {
            return new View(getContext());
        }

        View content = createView(position);
        FrameLayout item = new FrameLayout(getContext());

        if (content instanceof ViewGroup) {
            item.setClipChildren(true);
        }
        if (shouldPairItems()) {
            content.setTag("two_items_tag");
        }

        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }

        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        p.gravity = Gravity.CENTER;
        item.addView(content, p);
        item.addView(new View(getContext()), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (shouldPairItems()) {
            item.setTag(adapterPos);
        }
        return item;
    }

    public BaseSwiper setScale(float value) {
        scale = value;
        return this;
    }

    /**
     * Also restarts the timer with the new interval; if auto play is off, the posted task just
     * returns without reposting.
     */
    public BaseSwiper setInterval(int interval) {
        this.interval = interval;
        startAutoPlay();
        return this;
    }

    /**
     * A null item is not stored, yet the adapter is still notified. With the indicator visible,
     * each item adds a dot, which needs setIndicatorShape to have run first.
     */
    public BaseSwiper<T> addItem(T item) {
        if (item != null) {
            items.add(item);

            if (indicatorVisible) {
                indicator.addDot();
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (indicatorVisible) {
                indicator.updateSelection(currentIndex, pager.getCurrentItem());
            }
        }
        return this;
    }

    /**
     * The indicator is created only here: rectangle gives a RectIndicator, and any other value
     * gives an OvalIndicator.
     */
    public BaseSwiper setIndicatorShape(String shape) {
        if (TextUtils.equals(shape, "rectangle")) {
            indicator = new RectIndicator(context);
        } else {
            indicator = new OvalIndicator(context);
        }
        LayoutParams p = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(indicator, p);
        return this;
    }

    /**
     * Stores the flag and always posts autoPlayTask; when the flag is false the task returns on
     * its first run and does not repost.
     */
    public BaseSwiper setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        startAutoPlay();
        return this;
    }

    public abstract View createView(int position);

    public ViewPager createPagerView() {
        return new InnerPager(getContext());
    }

    /**
     * In pairing mode, the page at the current position gets its item view moved in, and so does
     * the next page while a scroll offset is showing, since one item view can sit in only one
     * parent at a time.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int newPosition = position;

        if (pageChangeListener != null) {
            // result is not used
            PositionUtils.getRealPosition(loop, newPosition, items.size());
        }

        if (shouldPairItems()) {
            attachItem(position, findViewWithTag(position));
            if (positionOffset > 0) {
                attachItem(position + 1, findViewWithTag(position + 1));
            }
        }
    }

    /**
     * Sends the listener the mapped item index and the raw pager position, with the first and last
     * flags derived from the mapped index; e.g. with three items, realPos 2 sets last. The
     * indicator gets the raw position.
     */
    @Override
    public void onPageSelected(int position) {
        int newPosition = position;

        if (pageChangeListener != null) {
            int realPos = PositionUtils.getRealPosition(loop, newPosition, items.size());
            pageChangeListener.onPageSelected(loop, realPos, newPosition, realPos == 0, realPos == items.size() - 1);
        }

        if (indicatorVisible) {
            indicator.selectDot(newPosition);
        }
    }

    /**
     * Reapplies pager layout: sets the margin between pages, widens start and end padding by that
     * margin (paddingStart 20 with pageMargin 8 gives 28), and turns clipping off so neighbouring
     * pages show in the padding. Vertical mode uses EffectTransformer with the given key;
     * horizontal mode picks ScaleTransformer for linear, RotateTransformer for cube, and no
     * transformer otherwise.
     */
    public void applyPagerSettings(String transformerKey, int pageMargin,
                                   int paddingStart, int paddingEnd, boolean clipChildren) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        pager.setPageMargin(pageMargin);
        if (paddingStart > 0 || paddingEnd > 0) {
            if (orientation == 1) {
                pager.setPadding(0, paddingStart + pageMargin, 0, paddingEnd + pageMargin);
            } else {
                pager.setPadding(paddingStart + pageMargin, 0, paddingEnd + pageMargin, 0);
            }
            wrapper.setClipChildren(false);
            pager.setClipChildren(false);
            pager.setClipToPadding(false);
        }
        if (orientation == 1) {
            EffectTransformer transformer = new EffectTransformer();
            transformer.setEffectType(transformerKey);
            pager.setPageTransformer(true, transformer);
            pager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        } else {
            if (TextUtils.equals(transformerKey, "linear")) {
                pager.setPageTransformer(false, new ScaleTransformer());
            } else if (TextUtils.equals(transformerKey, "cube")) {
                // 旋转
                pager.setPageTransformer(false, new RotateTransformer());
            } else {
                pager.setPageTransformer(false, null);
            }
        }
        // Truncates scale, e.g. 2.5 gives a limit of 2.
        pager.setOffscreenPageLimit((int) scale);
    }

    /**
     * Removing first keeps at most one scrollTask pending, so repeated calls only push the step
     * later.
     */
    public void scheduleNext(int delay) {
        removeCallbacks(scrollTask);
        postDelayed(scrollTask, delay);
    }

    /**
     * While auto play is on, a touch down stops the timer, and up, cancel or action 4
     * (MotionEvent.ACTION_OUTSIDE) restarts it unless dragging is set. The event is always passed
     * on.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoPlay) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP || action == 4) {
                if (!dragging) {
                    startAutoPlay();
                }
            } else if (action == MotionEvent.ACTION_DOWN) {
                pauseAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public BaseSwiper setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
        applyPagerSettings(transformerName, pageMargin, paddingStart, paddingEnd, true);
        return this;
    }

    /**
     * Needs the indicator to exist. On a change, the current pager item is mapped to an item index
     * using the new flag, the adapter is rebuilt (getItemPosition forces every page to be
     * recreated), and the pager moves to that index.
     */
    public BaseSwiper setLoop(boolean loop) {
        indicator.setLoop(loop);
        if (this.loop != loop) {
            int pos = pager.getCurrentItem();
            int realPos = PositionUtils.getRealPosition(loop, pos, items.size());
            this.loop = loop;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                pager.setCurrentItem(realPos);
            }
        }
        return this;
    }

    public void pauseAutoPlay() {
        removeCallbacks(autoPlayTask);
    }

    /**
     * Auto play pauses only when the dragging field is also set.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        // 1: dragging
        if (state == 1 && dragging) {
            pauseAutoPlay();
        }
    }

    public PagerAdapter getAdapter() {
        return pager.getAdapter();
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    public ViewPager getViewPager() {
        return pager;
    }

    public BaseSwiper setSelectedIndicatorColor(int color) {
        indicator.setSelectedColor(color);
        return this;
    }

    public void setOnPageChangeListener(SwiperPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public BaseSwiper setPageTransformer(String name) {
        transformerName = name;
        applyPagerSettings(transformerName, pageMargin, paddingStart, paddingEnd, true);
        return this;
    }

    public void setTwoItems(boolean twoItems) {
        this.twoItems = twoItems;
    }

    public BaseSwiper setTouchEnabled(boolean enable) {
        touchEnabled = enable;
        return this;
    }

    /**
     * Attaches the adapter and this listener once, resets an out-of-range currentIndex to 0 and
     * moves to it. In loop mode the target is offset by 512, leaving room to page backwards; e.g.
     * currentIndex 2 gives pager item 514.
     */
    public void start() {
        applyPagerSettings(transformerName, pageMargin, paddingStart, paddingEnd, true);
        if (adapter == null) {
            adapter = new SwiperAdapter();
            pager.addOnPageChangeListener(this);
            pager.setAdapter(adapter);
        }
        if (currentIndex < 0 || currentIndex >= items.size()) {
            currentIndex = 0;
        }
        int index = currentIndex;
        if (loop) {
            index += 512;
        }
        pager.setCurrentItem(index, true);

        // Without loop the target can equal the pager's current item, for which ViewPager reports
        // no selection, so the listener and the indicator are told directly.
        if (!loop) {
            this.onPageSelected(index);
        }
        if (autoPlay) {
            startAutoPlay();
        }
    }

    /**
     * In loop mode index is a raw pager position, and 1024 or more resets to 512; otherwise it is
     * an item index and out-of-range values are ignored.
     */
    public void setCurrent(int index) {
        applyPagerSettings(transformerName, pageMargin, paddingStart, paddingEnd, true);
        if (adapter == null) {
            adapter = new SwiperAdapter();
            pager.addOnPageChangeListener(this);
            pager.setAdapter(adapter);
        }

        if (loop) {
            if (index >= 1024) {
                pager.setCurrentItem(512, false);
            } else {
                pager.setCurrentItem(index, true);
            }
        } else {
            if (index >= 0 && index < items.size()) {
                pager.setCurrentItem(index, true);
            }
        }
    }

    // 设置左边距
    public BaseSwiper<T> setPaddingStart(int paddingStart) {
        this.paddingStart = paddingStart;
        applyPagerSettings(transformerName, pageMargin, paddingStart, paddingEnd, true);
        return this;
    }

    // 设置右边距
    public BaseSwiper setPaddingEnd(int paddingEnd) {
        this.paddingEnd = paddingEnd;
        applyPagerSettings(transformerName, pageMargin, paddingStart, paddingEnd, true);
        return this;
    }

    public void cancelScroll() {
        removeCallbacks(scrollTask);
    }

    public BaseSwiper setUnSelectedIndicatorColor(int color) {
        indicator.setUnSelectedColor(color);
        return this;
    }

    public BaseSwiper setIndicatorVisible(boolean visible) {
        indicatorVisible = visible;
        return this;
    }

    /**
     * Removes any pending run first so at most one autoPlayTask is queued, then schedules it
     * interval ms ahead.
     */
    public void startAutoPlay() {
        removeCallbacks(autoPlayTask);
        postDelayed(autoPlayTask, interval);
    }


    /**
     * Same setup as start, but without the direct onPageSelected call and without starting auto
     * play.
     */
    public void resume() {
        applyPagerSettings(transformerName, pageMargin, paddingStart, paddingEnd, true);
        if (adapter == null) {
            adapter = new SwiperAdapter();
            pager.addOnPageChangeListener(this);
            pager.setAdapter(adapter);
        }
        if (currentIndex < 0 || currentIndex >= items.size()) {
            currentIndex = 0;
        }
        int index = currentIndex;
        if (loop) {
            index += 512;
        }
        pager.setCurrentItem(index, true);
    }

    class SwiperAdapter extends PagerAdapter {

        /**
         * Fraction of the pager each page fills: scale 2 gives 0.5, and a scale of 0 or below
         * falls back to full width.
         */
        @Override
        public float getPageWidth(int position) {
            return scale <= 0 ? 1.0f : 1.0f / scale;
        }

        /**
         * Loop mode uses a fixed 1024 positions whatever the item count; otherwise there is one
         * position per item.
         */
        @Override
        public int getCount() {
            return loop ? 1024 : items.size();
        }

        /**
         * -2 is PagerAdapter.POSITION_NONE, so every notifyDataSetChanged destroys and recreates
         * all live pages.
         */
        @Override
        public int getItemPosition(Object object) {
            return -2;
        }

        /**
         * Maps the position to an item index, builds that item's frame and adds it to the pager;
         * the frame itself is the key object that isViewFromObject compares.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int realPos = PositionUtils.getRealPosition(loop, position, items.size());
            View item = createItemView(position, realPos);
            container.addView(item);
            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * ViewPager whose touch handling can be switched off. In vertical orientation it swaps event
     * axes so the horizontal paging logic follows vertical drags. An IllegalArgumentException from
     * the base handlers is caught and reported as not handled.
     */
    public class InnerPager extends ViewPager {

        public InnerPager(Context context) {
            super(context);
        }

        /**
         * Rescales y into the x range and x into the y range in place; e.g. on a 1080x540 pager, a
         * touch at (100, 270) becomes (540, 50), and applying it twice restores the original
         * point.
         */
        private MotionEvent swapAxes(MotionEvent er) {
            float width = getWidth();
            float height = getHeight();
            er.setLocation((er.getY() / height) * width, (er.getX() / width) * height);
            return er;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!touchEnabled) {
                return false;
            }

            try {
                if (orientation == 1) {
                    MotionEvent transformed = swapAxes(ev);
                    boolean intercepted = super.onInterceptTouchEvent(transformed);
                    // Swaps back because the same event object goes on being dispatched after
                    // interception.
                    swapAxes(ev);
                    return intercepted;
                } else {
                    return super.onInterceptTouchEvent(ev);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!touchEnabled) {
                return false;
            }

            try {
                if (orientation == 1) {
                    MotionEvent transformed = swapAxes(ev);
                    return super.onTouchEvent(transformed);
                } else {
                    return super.onTouchEvent(ev);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            return false;
        }
    }
}
