/*
 * Runs an emit action by passing its host, event name and action unchanged to the host's event
 * handler. A null host, or a host without a handler, drops the event with no error.
 */
package command;

import animation.EventHandler;

import app.action.TriggerConfig;

import com.bytedance.adsdk.ugeno.container.ChildView;

/**
 * "emit": hands the action to the widget's event handler.
 */
public class EmitCommand implements Command {
    private ChildView host;
    private String event;
    private TriggerConfig.Action action;

    public EmitCommand(ChildView host, String event, TriggerConfig.Action action) {
        this.host = host;
        this.event = event;
        this.action = action;
    }

    @Override
    public void execute() {
        EventHandler handler = host == null ? null : host.getEventHandler();
        if (handler != null) {
            handler.onWidgetEvent(host, event, action);
        }
    }
}
