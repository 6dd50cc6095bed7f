/*
 * Classifies each touch gesture as a tap, a slide or neither, and fires the matching event through
 * the given EventHandler. DOWN stores the start point; UP or CANCEL compares the end point with
 * it. When hasTap is set, a move of at most 10 px on each axis is a tap. Otherwise a zero
 * threshold fires the slide at once, and a nonzero threshold requires the distance in dp along
 * slideDirection to reach it. When shouldThrough is set, the gesture is recorded and replayed
 * beneath the widget if it falls short.
 */
package touch;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import app.ui.util.AndroidUtils;

import animation.EventHandler;
import animation.UGenEvent;

import com.bytedance.adsdk.ugeno.container.ChildView;

public class SlideGesture extends GestureThrough {

    private Context context;
    private UGenEvent slideAction;
    private UGenEvent tapAction;
    private String slideDirection;
    private int slideThreshold;
    /**
     * Float.MIN_VALUE marks that no DOWN has been seen since the last reset.
     */
    private float startX = Float.MIN_VALUE;
    private float startY = Float.MIN_VALUE;
    private boolean hasTap;

    public SlideGesture(Context context, UGenEvent slide, UGenEvent tap, boolean hasTap) {
        slideThreshold = 0;
        this.context = context;
        slideAction = slide;
        tapAction = tap;
        this.hasTap = hasTap;

        loadConfig();
    }

    /**
     * This constructor leaves tapAction null.
     */
    public SlideGesture(Context context, UGenEvent slide, boolean hasTap) {
        slideThreshold = 0;
        this.context = context;
        slideAction = slide;
        this.hasTap = hasTap;

        loadConfig();
    }

    private void loadConfig() {
        if (slideAction == null) {
            return;
        }
        // optInt gives 0 when "slideThreshold" is absent, and a zero threshold makes any non-tap
        // release fire the slide.
        slideThreshold = slideAction.getEvent().optInt("slideThreshold");
        slideDirection = slideAction.getEvent().optString("slideDirection");
    }

    public void reset() {
        startX = Float.MIN_VALUE;
        startY = Float.MIN_VALUE;
    }

    public boolean onTouch(EventHandler handler, ChildView childView, MotionEvent ev, boolean shouldThrough) {

        // Without this check, a replayed event reaching the widget again would be recorded and
        // replayed again in a loop.
        if (isDispatched(ev)) {
            // 当前的事件，已经执行过了onTouch和dispatchTouchEvent，就不要再执行了，否则会发生死循环
            return false;
        }

        if (shouldThrough) {
            recordEvent(childView, ev);
        }

        int actionCode = ev.getAction();
        switch (actionCode) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (actionCode == MotionEvent.ACTION_CANCEL && (startX == Float.MIN_VALUE || startY == Float.MIN_VALUE)) {
                    // 没有ACTION_DOWN，不做滑动处理
                    return false;
                }
                float endX = ev.getX();
                float endY = ev.getY();
                // For example, a DOWN at (100, 100) and an UP at (105, 108) differ by 5 and 8 px,
                // so with hasTap set this counts as a tap.
                if (hasTap && Math.abs(endX - startX) <= 10 && Math.abs(endY - startY) <= 10 && handler != null) {
                    reset();
                    handler.onUGenEvent(tapAction, childView, childView);
                    return true;
                } else {
                    if (slideThreshold == 0 && handler != null) {
                        reset();
                        handler.onUGenEvent(slideAction, childView, childView);
                        return true;
                    }

                    // Distances are converted to dp with their sign kept, so the threshold is
                    // compared in dp and the direction checks below can use the sign.
                    int disX = AndroidUtils.pxToDp(context, endX - startX);
                    int disY = AndroidUtils.pxToDp(context, endY - startY);
                    int distance;
                    if (TextUtils.equals(slideDirection, "up")) { // 上
                        // Screen Y grows downward, so an upward swipe gives a negative disY, which
                        // is negated here to make it positive.
                        distance = -disY;
                    } else if (TextUtils.equals(slideDirection, "down")) { // 下
                        distance = disY;
                    } else if (TextUtils.equals(slideDirection, "left")) { // 左
                        distance = -disX;
                    } else if (TextUtils.equals(slideDirection, "right")) { // 右
                        distance = disX;
                    } else { // 无方向，算的是两点的距离
                        // With no direction the straight-line length is used; for example, disX 30
                        // and disY 40 give 50.
                        distance = (int) Math.abs(Math.sqrt(Math.pow(disX, 2) + Math.pow(disY, 2)));
                    }
                    int speedInPxDistance = slideThreshold;
                    reset();

                    // A swipe in the opposite direction gives a negative distance and never
                    // reaches a non-negative threshold; with a null handler a passing swipe falls
                    // through to the final return true.
                    if (distance >= speedInPxDistance) {
                        if (handler != null) {
                            handler.onUGenEvent(slideAction, childView, childView);
                            return true;
                        }
                    } else {
                        if (shouldThrough) {
                            // A gesture that falls short is handed back to the views beneath the
                            // widget.
                            dispatchPending(childView);
                        }
                        return false;
                    }
                }
            }
            break;
        }

        // DOWN and any action not handled above end here and return true.
        return true;
    }
}
