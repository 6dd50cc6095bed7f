/*
 * Fires a template event once, after a delay read from the event's JSON, by posting message 1001
 * to a handler on the main looper. start resolves the "delay" value against the node's data and
 * schedules the message. onMessage then either runs an animator set on a node looked up by id, or
 * passes the event to the listener set through setListener.
 */
package touch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.template.TemplateUtils;
import app.ui.util.WeakHandler;

import animation.AnimationConfig;
import animation.AnimatorController;
import animation.EventHandler;
import animation.UGenEvent;

import com.bytedance.adsdk.ugeno.container.ChildView;

import org.json.JSONObject;

public class DelayedAction implements WeakHandler.MessageListener {
    /**
     * Messages sent here come back through onMessage on the main thread.
     */
    private Handler handler = new WeakHandler(Looper.getMainLooper(), this);
    private UGenEvent model;
    private EventHandler listener;
    private Context context;
    private int delay;
    private ChildView node;

    public DelayedAction(Context context, UGenEvent model, ChildView node) {
        this.context = context;
        this.model = model;
        this.node = node;
    }

    public void start() {
        if (model == null) {
            return;
        }
        String delayTime = model.getEvent().optString("delay");

        delayTime = TemplateUtils.resolve(delayTime, node.getData()); // 对模版表达式的支持

        try {
            // A resolved value that is not an integer throws here, is caught below, and nothing is
            // scheduled.
            delay = Integer.parseInt(delayTime);
            handler.sendEmptyMessageDelayed(1001, delay);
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
            JSONObject json = model.getEvent();
            String type = json.optString("type");
            if (TextUtils.equals(type, "onAnimation")) {
                String nodeId = json.optString("nodeId");
                // The lookup starts from the root, so the animated node can be anywhere in the
                // tree, not only under this node.
                ChildView childNode = node.findRoot(node).findView(nodeId);
                AnimationConfig animation = AnimationConfig.fromJson(json.optJSONObject("animatorSet"), childNode);
                AnimatorController controller = new AnimatorController(childNode.getView(), animation);
                controller.startAnimations();
            } else {
                if (listener != null) {
                    listener.onUGenEvent(model, node, node);
                }
            }
            // If start ran twice, two 1001 messages were queued; the first to fire removes the
            // other, so the event fires once.
            handler.removeMessages(1001);
        }
    }
}
