/*
 * Timer event: after an interval from the event's JSON, it passes the event to the listener, and
 * keeps doing so every interval when "repeat" is true. start schedules message 1001 on a
 * main-looper handler; onMessage forwards the event and then either reschedules or clears it.
 */
package touch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.template.TemplateUtils;
import app.ui.util.WeakHandler;

import animation.EventHandler;
import animation.UGenEvent;

import com.bytedance.adsdk.ugeno.container.ChildView;

import org.json.JSONObject;

//定时器类型的事件
public class IntervalAction implements WeakHandler.MessageListener {
    private Handler handler = new WeakHandler(Looper.getMainLooper(), this);
    private UGenEvent model;
    private EventHandler listener;
    private Context context;
    private boolean repeat;
    private int interval;
    private ChildView node;

    public IntervalAction(Context context, UGenEvent model, ChildView node) {
        this.context = context;
        this.model = model;
        this.node = node;
    }

    public void start() {
        if (model == null) {
            return;
        }
        // The 8000 ms default applies only when the key is absent; the value may still be a
        // template expression resolved on the next line.
        String intervalTime = model.getEvent().optString("interval", "8000");

        intervalTime = TemplateUtils.resolve(intervalTime, node.getData()); // 对模版表达式的支持

        try {
            JSONObject json = model.getEvent();
            interval = Integer.parseInt(intervalTime);
            // optBoolean gives false when "repeat" is absent, making the timer fire once.
            repeat = json.optBoolean("repeat");
            handler.sendEmptyMessageDelayed(1001, interval);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public void setListener(EventHandler listener) {
        this.listener = listener;
    }

    @Override
    public void onMessage(Message msg) {
        if (msg.what == 1001) {
            if (listener != null) {
                listener.onUGenEvent(model, node, node);
            }

            if (repeat) {
                // Rescheduling after the listener runs measures each period from the previous
                // firing; for example, with 8000, firings come at about 8 s, 16 s and 24 s.
                handler.sendEmptyMessageDelayed(1001, interval);
            } else {
                // A one-shot timer also clears any extra 1001 message queued by a second start
                // call.
                handler.removeMessages(1001);
            }
        }
    }
}
