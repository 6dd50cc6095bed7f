/*
 * Fires the handlers once the finger has stayed down for a configurable delay. Touch-down posts
 * message 1101 to a main-looper handler, and touch-up or cancel removes it before it can run.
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
 * 延迟
 */

public class DelayTrigger extends BaseTrigger implements WeakHandler.MessageListener {


  private int delayMs = 500;
  private Handler handler = new WeakHandler(Looper.getMainLooper(), this);

  public DelayTrigger(Context context) {
    super(context);
  }


  private boolean onTouch(ChildView paramRootView, MotionEvent paramMotionEvent) {
    int action = paramMotionEvent.getAction();

    switch (action) {
      case android.view.MotionEvent.ACTION_DOWN:
        handler.sendEmptyMessageDelayed(1101, delayMs);
        break;
      case android.view.MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        handler.removeMessages(1101);
        break;
    }
    // Always returns false, so the touch event is not reported as consumed.
    return false;
  }

  @Override
  public void onMessage(Message paramMessage) {
    if (paramMessage.what == 1101) {
      if (actionListener != null) {
        // Dispatch happens while the finger is still down, not on release.
        actionListener.dispatch(host, triggerName, config.getHandlers());
      }
      if (handler != null) {
        handler.removeMessages(1101);
      }
    }
  }


  @Override
  public boolean handle(Object... objects) {
    if (objects != null && objects.length > 0) {
      MotionEvent event = (MotionEvent) objects[0];

      // The delay is re-read from params on every event, falling back to 500 ms, so it is in place
      // before ACTION_DOWN posts the message.
      delayMs = NumberParser.parseInt(params.get("delay"), 500);

      return onTouch(host, event);
    }
    return false;
  }
}
