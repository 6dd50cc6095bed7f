/*
 * Fires the event on a tap. DOWN stores the point; MOVE flags the gesture as moved once either
 * axis reaches the system touch slop; UP fires the event through the handler only when the gesture
 * did not move. isMoved carries state between calls and is cleared on UP after a move and on
 * CANCEL.
 */
package touch;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import animation.EventHandler;
import animation.UGenEvent;

import com.bytedance.adsdk.ugeno.container.ChildView;

public class TapGesture extends GestureThrough {

    private UGenEvent action;
    private Context context;
    private float downX;
    private float downY;
    private final int touchSlop;
    private boolean isMoved;

    public TapGesture(Context context, UGenEvent action) {
        this.context = context;
        this.action = action;
        // The slop is the platform's scaled touch slop in pixels for this device, so it matches
        // the pixel coordinates of the events.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean onTouch(EventHandler handler, ChildView childView, MotionEvent ev) {
        int actionCode = ev.getAction();
        switch (actionCode) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // A gesture flagged as moved fires nothing and returns false, and the flag is
                // cleared for the next gesture.
                if (isMoved) {
                    isMoved = false;
                    return false;
                } else {
                    float endX = ev.getX();
                    float endY = ev.getY();
                    // This catches an UP that lands beyond the slop with no MOVE reported in
                    // between; it fires nothing but still returns true.
                    if (Math.abs(endX - downX) >= touchSlop || Math.abs(endY - downY) >= touchSlop) {
                        isMoved = false;
                        return true;
                    }
                    if (handler != null) {
                        handler.onUGenEvent(action, childView, childView);
                        return true;
                    }
                }
                // A null handler breaks out here and returns true without firing.
                break;
            case MotionEvent.ACTION_CANCEL:
                isMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float endX = ev.getX();
                float endY = ev.getY();
                // For example, with a slop of 24 px, a drift of 24 px or more on either axis marks
                // the gesture as moved.
                if (Math.abs(endX - downX) >= touchSlop || Math.abs(endY - downY) >= touchSlop) {
                    isMoved = true;
                }
                break;
        }

        return true;
    }
}
