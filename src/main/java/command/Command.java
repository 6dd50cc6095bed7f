package command;

import android.text.TextUtils;

import app.action.ActionFactory;
import app.action.ActionRegistry;
import app.action.TriggerConfig;

import com.bytedance.adsdk.ugeno.container.ChildView;

/**
 * One action of a trigger, ready to run against its widget.
 */
public interface Command {
    void execute();

    class CommandFactory {
        /**
         * Looks the action up in ActionRegistry by its name ("global" scheme) or by its
         * "scheme://name" host; null when nothing is registered.
         */
        public static Command create(ChildView host, String event, TriggerConfig.Action action) {
            if (action == null) {
                return null;
            }
            String key = TextUtils.equals(action.getScheme(), "global") ? action.getName() : action.getHost();
            ActionFactory factory = ActionRegistry.getAction(key);
            return factory == null ? null : factory.createCommand(host, event, action);
        }
    }
}
