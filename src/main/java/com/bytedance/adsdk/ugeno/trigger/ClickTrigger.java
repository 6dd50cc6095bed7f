/*
 * Recognises a tap. It records the raw touch-down position and dispatches the config's handlers on
 * touch-up only if the finger stayed within 15 pixels on both axes.
 */
package com.bytedance.adsdk.ugeno.trigger;

import android.content.Context;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.container.ChildView;

public class ClickTrigger extends BaseTrigger {

    private float startX;
    private float startY;

    public ClickTrigger(Context context) {
        super(context);
    }

    /**
     * Set once any move event strays 15 or more pixels from the down position; it makes the next
     * up event end the gesture without dispatching.
     */
    private boolean moved;

    public boolean onTouch(ChildView rootView, MotionEvent event) {

        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getRawX();
                startY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getRawX();
                float moveY = event.getRawY();

                // Raw coordinates are screen-relative, so the check does not depend on where the
                // view sits; for example a move from x 100 to x 116 marks the gesture as moved.
                if (Math.abs(moveX - startX) >= 15 || Math.abs(moveY - startY) >= 15) {
                    moved = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (moved) {
                    moved = false;
                    startX = 0;
                    startY = 0;
                    return false;
                }

                moveX = event.getRawX();
                moveY = event.getRawY();

                // Also rejects a tap whose up point alone lies 15 or more pixels away, even if no
                // move event reported it.
                if (Math.abs(moveX - startX) >= 15 || Math.abs(moveY - startY) >= 15) {
                    moved = false;
                    return true;
                }

                // Without a listener the up event is still consumed but nothing is dispatched.
                if (actionListener != null) {
                    actionListener.dispatch(rootView, triggerName, config.getHandlers());
                    startX = 0;
                    startY = 0;
                    return true;
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                moved = false;
                return true;
        }

        return true;
    }

    @Override
    public boolean handle(Object... objects) {
        if (objects != null && objects.length > 0) {
            MotionEvent event = (MotionEvent) objects[0];
            return onTouch(host, event);
        }
        return false;
    }
}
