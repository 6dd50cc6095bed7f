/*
 * Recognises a long press that completes on release. Touch-down posts message 1102 after the
 * configured delay, the message only marks the press as long, and the handlers are dispatched on
 * the following touch-up. A release before the delay removes the pending message and dispatches
 * nothing.
 */
package com.bytedance.adsdk.ugeno.trigger;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

import app.ui.util.NumberParser;
import app.ui.util.WeakHandler;

import com.bytedance.adsdk.ugeno.container.ChildView;

/**
 * 长按
 */

public class LongPressTrigger extends BaseTrigger implements WeakHandler.MessageListener {


  private int delayMs = 500;
  /**
   * True from the moment the delayed message runs until the next up or cancel.
   */
  private boolean pressed;
  private Handler handler = new WeakHandler(Looper.getMainLooper(), this);

  public LongPressTrigger(Context context) {
    super(context);
  }


  private boolean onTouch(ChildView rootView, MotionEvent event) {
    int action = event.getAction();
    switch (action) {
      case android.view.MotionEvent.ACTION_DOWN:
        handler.sendEmptyMessageDelayed(1102, delayMs);
        return true;
      case android.view.MotionEvent.ACTION_UP:
        // With a delay of 500, releasing at 600 ms dispatches, while releasing at 300 ms reaches
        // the cleanup below and returns false.
        if (pressed) {
          if (actionListener != null) {
            actionListener.dispatch(host, triggerName, config.getHandlers());
            pressed = false;
            if (handler != null)
              handler.removeMessages(1102);
            return true;
          }
        }

        // Also reached when pressed is set but no listener exists, so the flag is still cleared.
        if (handler != null)
          handler.removeMessages(1102);
        pressed = false;
        return false;
      case MotionEvent.ACTION_CANCEL:
        if (handler != null) {
          handler.removeMessages(1102);
        }
        pressed = false;
        return true;
    }
    return true;
  }

  @Override
  public void onMessage(Message paramMessage) {
    if (paramMessage.what == 1102) {
      pressed = true;
      if (handler != null) {
        handler.removeMessages(1102);
      }
    }
  }

  @Override
  public boolean handle(Object... objects) {
    if (objects != null && objects.length > 0) {
      MotionEvent event = (MotionEvent) objects[0];

      // Re-read on each event with a 500 ms fallback, so ACTION_DOWN uses the current value.
      delayMs = NumberParser.parseInt(params.get("delay"), 500);

      return onTouch(host, event);
    }
    return false;
  }
}
