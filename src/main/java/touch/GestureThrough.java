/*
 * Records a touch gesture seen by a widget and replays it later into the window's root view, so a
 * gesture the widget does not use can reach views beneath it. recordEvent copies each event into
 * pendingEvents, shifted by the widget's position in the window. dispatchPending hands those
 * copies to a main-thread task that dispatches them 300 ms later. Before each replay it stores
 * downTime_pointerId in dispatchedKeys, and isDispatched lets subclasses spot a replayed event
 * arriving back at the widget and skip it.
 */
package touch;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.adsdk.ugeno.container.ChildView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GestureThrough {
    public String prefix = "GesThrough_";

    private List<MotionEvent> pendingEvents = new ArrayList<>();

    private Set<String> dispatchedKeys = Collections.synchronizedSet(new HashSet<>()); // 存储已dispatchTouchEvent过了的指令哈希码,防止子组件同一个指令多次执行

    protected void dispatchPending(ChildView childView) {
        if (pendingEvents.isEmpty()) {
            return;
        }

        if (childView == null || childView.getView() == null || childView.getView().getRootView() == null) {
            return;
        }

        final View rootView = childView.getView().getRootView();
        int size = pendingEvents.size();
        // The replay takes this gesture's copies; a gesture that starts during the delay is
        // recorded into a new list.
        final List<MotionEvent> events = pendingEvents;
        pendingEvents = new ArrayList<>();

        // dispatchTouchEvent 需要在主线程执行
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                for (MotionEvent event : events) {
                    if (null == event) {
                        continue;
                    }
                    int pointerIndex = event.getActionIndex();
                    int pointerId = event.getPointerId(pointerIndex);
                    String evtHashCode = event.getDownTime() + "_" + pointerId; // 手指id_时间戳，可以唯一确定一条指令
                    dispatchedKeys.add(evtHashCode);
                    // Copies are dispatched in recorded order, so the root view sees the DOWN
                    // before the later events of the gesture.
                    rootView.dispatchTouchEvent(event);

                    // The copies were obtained in recordEvent and belong to this list, so each is
                    // recycled once dispatched.
                    event.recycle();
                }
                events.clear();
            }
        }, 300);
    }

    protected void recordEvent(ChildView childView, MotionEvent ev) {
        if (childView == null) {
            return;
        }
        if (ev == null) {
            return;
        }

        prefix = "GesThrough_" + childView.getId();

        // widget 的偏移
        View view = childView.getView();
        int[] outLocation = new int[2];
        // The shift turns widget-local coordinates into window coordinates; for example, a touch
        // at (10, 20) in a widget placed at (100, 300) is recorded at (110, 320).
        view.getLocationInWindow(outLocation);
        int offsetX = outLocation[0];
        int offsetY = outLocation[1];

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A DOWN starts a new gesture, so copies left from an earlier gesture that was never
            // replayed are dropped.
            pendingEvents.clear();
        }
        // A copy is kept because the incoming event may be reused by the system after this call
        // returns.
        MotionEvent copyed = MotionEvent.obtain(ev);
        copyed.offsetLocation(offsetX, offsetY); // 加上widget的偏移
        pendingEvents.add(copyed);
    }

    protected boolean isDispatched(MotionEvent ev) {
        if (ev == null) {
            return false;
        }
        int pointerIndex = ev.getActionIndex();
        int pointerId = ev.getPointerId(pointerIndex);
        // The key must match the format built in dispatchPending, or replayed events would not be
        // recognised.
        String evtHashCode = ev.getDownTime() + "_" + pointerId; // 手指id_时间戳，可以唯一确定一条指令
        return dispatchedKeys.contains(evtHashCode);
    }
}
