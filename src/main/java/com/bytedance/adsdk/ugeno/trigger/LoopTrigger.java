/*
 * Dispatches the handlers repeatedly on a timer. handle reads the loop count and period and posts
 * message 1001, and onMessage dispatches and reposts until the count runs out.
 */
package com.bytedance.adsdk.ugeno.trigger;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ui.util.NumberParser;
import app.ui.util.WeakHandler;

/**
 * 轮询调度
 */

public class LoopTrigger extends BaseTrigger implements WeakHandler.MessageListener, AutoStartTrigger {


  private int durationMs = 0;
  private int remaining = 0;
  private Handler handler = new WeakHandler(Looper.getMainLooper(), this);
  private int loopCount;

  public LoopTrigger(Context context) {
    super(context);
  }

  @Override
  public void onMessage(Message paramMessage) {
    if (paramMessage.what == 1001) {
      actionListener.dispatch(host, triggerName, config.getHandlers());
      remaining--;
      // A negative remaining means unlimited, and decrementing keeps it negative; for loop 3 the
      // counter goes 2, 1, 0, giving three dispatches before stopping.
      if (remaining < 0 && durationMs != 0) {
        handler.sendEmptyMessageDelayed(1001, durationMs);
        return;
      }
      if (remaining > 0 && durationMs != 0) {
        handler.sendEmptyMessageDelayed(1001, durationMs);
        return;
      }
      // A period of 0 stops after the first dispatch, whatever the count.
      handler.removeMessages(1001);
    }
  }

  @Override
  public boolean handle(Object... paramArrayOfObject) {

    if (params != null) {
      int i = NumberParser.parseInt(params.get("loop"), 0);
      loopCount = i;
      // 非正数表示无限循环
      remaining = i <= 0 ? -1 : i;
      durationMs = NumberParser.parseInt(params.get("duration"), 0);
    }

    // The first dispatch also waits one period, or runs as soon as possible when the period is 0.
    handler.sendEmptyMessageDelayed(1001, durationMs);
    return true;
  }

}
