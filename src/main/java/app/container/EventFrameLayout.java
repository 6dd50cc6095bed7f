/*
 * Hosts a container's children in a FrameLayout and passes window attach and detach, measure,
 * layout, size and focus callbacks on to one Renderer listener, each around the framework's own
 * handling. Whether touches are taken from the children depends on an event map supplied from
 * outside. When no listener is set, every override behaves as a plain FrameLayout.
 */
package app.container;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.Map;

import animation.UGenEvent;

import app.callback.Renderer;

public class EventFrameLayout extends FrameLayout {

    /**
     * Optional, and every forwarding call checks it for null.
     */
    private Renderer listener;
    /**
     * Only the key set is read, in onInterceptTouchEvent(); the map stays null until setEventMap()
     * is called.
     */
    private Map<Integer, UGenEvent> eventMap;

    public EventFrameLayout(Context context) {
        super(context);
    }

    public void setListener(Renderer listener) {
        this.listener = listener;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener hears of the attach only after the framework has finished its own.
        if (listener != null) listener.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null) listener.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // an event of type 4 makes this container take all touches from its children
        if (eventMap != null && eventMap.containsKey(4)) {
            // Returning true sends the rest of the gesture to this container's own onTouchEvent()
            // instead of to a child.
            return true;
        } else {
            // With no map, or no entry under key 4, FrameLayout's default decides.
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // beforeLayout() runs before the children are laid out. setBounds() runs after, with this
        // container's own bounds.
        if (listener != null) listener.beforeLayout();
        super.onLayout(changed, left, top, right, bottom);
        if (listener != null) listener.setBounds(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (listener != null) {
            // The listener may replace the specs, and afterMeasure() follows every measure pass.
            int[] newWidthAndHeight = listener.measure(widthMeasureSpec, heightMeasureSpec);
            // The listener's array must have at least two entries: index 0 is used as the width
            // spec and index 1 as the height spec.
            super.onMeasure(newWidthAndHeight[0], newWidthAndHeight[1]);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        if (listener != null) listener.afterMeasure();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Forwarded only after the framework has recorded the new size.
        if (listener != null) listener.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (listener != null) listener.onWindowFocusChanged(hasWindowFocus);
    }

    /**
     * The reference is stored as given, so later key changes in that map affect the next touch,
     * and passing null turns interception off.
     */
    public void setEventMap(Map<Integer, UGenEvent> eventMap) {
        this.eventMap = eventMap;
    }
}
