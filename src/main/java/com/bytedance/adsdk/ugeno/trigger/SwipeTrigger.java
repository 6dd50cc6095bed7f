/*
 * Recognises a swipe between touch-down and touch-up or cancel, measured in dp and filtered by
 * direction. handle refreshes the direction and minimum distance from params on each event.
 * onSwipe then compares the gesture's displacement with that distance and dispatches the handlers
 * when it is reached.
 */
package com.bytedance.adsdk.ugeno.trigger;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import app.ui.util.AndroidUtils;
import app.ui.util.NumberParser;

import com.bytedance.adsdk.ugeno.container.ChildView;

/**
 * 滑动
 */

public class SwipeTrigger extends BaseTrigger {

  private int distance = 0;
  private String direction = "up";
  private float downX;
  private float downY;

  public SwipeTrigger(Context context) {
    super(context);
  }


  private boolean onSwipe(ChildView rootView, android.view.MotionEvent paramMotionEvent) {
    int action = paramMotionEvent.getAction();
    switch (action) {
      case android.view.MotionEvent.ACTION_DOWN:
        downX = paramMotionEvent.getX();
        downY = paramMotionEvent.getY();
        return true;
      case android.view.MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:

        float upX = paramMotionEvent.getX();
        float upY = paramMotionEvent.getY();

        // A distance of 0 dispatches on any up or cancel, even without movement.
        if(distance == 0 && actionListener != null) {
          actionListener.dispatch(rootView, triggerName, config.getHandlers());
          return true;
        }

        int diffX = AndroidUtils.pxToDp(context, upX - downX);
        int diffY = AndroidUtils.pxToDp(context, upY - downY);

        // Straight-line length, used as is for "all" and for unrecognised direction strings.
        int value = (int) Math.abs(Math.sqrt(
                Math.pow(diffX, 2) + Math.pow(diffY, 2)
        ));

        int i = -1;
        switch (direction) {
          case "left":
            i = 2;
            break;
          case "right":
            i = 3;
            break;
          case "up":
            i = 0;
            break;
          case "down":
            i = 1;
            break;
          case "all":
            i = 4;
            break;
        }
        // Screen y grows downward, so "up" negates diffY: moving from y 300 to y 200 dp gives
        // diffY -100 and value 100, while moving down gives a negative value that never passes a
        // positive distance.
        switch (i) {
          case 0:
            value = -diffY;
            break;
          case 1:
            value = diffY;
            break;
          case 2:
            value = -diffX;
            break;
          case 3:
            value = diffX;
            break;
          case 4:
          default:
            break;
        }

        // For example "all" with diffX 30 and diffY 40 gives 50, which passes a distance of 50 but
        // not 60.
        if (value < distance) {
          return false;
        }

        if (actionListener != null) {
          downX = 0;
          downY = 0;
          actionListener.dispatch(rootView, triggerName, config.getHandlers());
          return true;
        }

    }

    // Reached for other actions such as move, and when the distance passes but no listener exists.
    return true;
  }

  @Override
  public boolean handle(Object... objects) {
    if (objects != null && objects.length > 0) {

      if (params != null) {
        // An empty or missing direction means "all"; the field's default "up" applies only while
        // params is null.
        direction = TextUtils.isEmpty(params.get("direction")) ? "all" : params.get("direction");
        distance = NumberParser.parseInt(params.get("distance"), 0);
      }

      MotionEvent event = (MotionEvent) objects[0];
      return onSwipe(host, event);
    }
    return false;
  }
}
