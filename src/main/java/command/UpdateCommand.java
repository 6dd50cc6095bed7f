/*
 * Applies an update action to a widget tree in a fixed order. Params go into the host's data,
 * every widget from the root down refreshes, and only then are states set. Setting states last
 * means listener triggers run against views that already show the new values.
 */
package command;

import java.util.List;
import java.util.Map;

import app.action.TriggerConfig;

import com.bytedance.adsdk.ugeno.container.ChildContainer;
import com.bytedance.adsdk.ugeno.container.ChildView;

import org.json.JSONException;
import org.json.JSONObject;

import state.DefaultState;
import state.ObservableState;
import state.StateHolder;

/**
 * "update": writes the action's params into the tree's data, re-applies every widget of the tree
 * and then sets the same-named states, which wakes their listener triggers.
 */
public class UpdateCommand implements Command {
    private ChildView host;
    private String event;
    private TriggerConfig.Action action;

    public UpdateCommand(ChildView host, String event, TriggerConfig.Action action) {
        this.host = host;
        this.event = event;
        this.action = action;
    }

    @Override
    public void execute() {
        Map<String, String> params = action.getParams();
        // With no host or no params, nothing changes, not even a refresh.
        if (host == null || params == null) {
            return;
        }
        // Values stay strings under their param keys. A failing put is printed and the other
        // params still apply. Without data, the refresh still runs.
        JSONObject data = host.getData();
        if (data != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                try {
                    data.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Starts from the root, not from host, so any widget in the tree that reads these keys is
        // rebound.
        refresh(host.findRoot(host));
        StateHolder states = host.getStateHolder();
        if (states != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A missing state is created and stored so that later listeners on that name find
                // it. A brand-new state has no listeners, so its first set notifies nobody.
                ObservableState state = states.get(entry.getKey());
                if (state == null) {
                    state = new DefaultState();
                    states.put(entry.getKey(), state);
                }
                state.setValue(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Depth-first, with each parent before its children; recursion stops at widgets that are not
     * containers.
     */
    private void refresh(ChildView widget) {
        if (widget == null) {
            return;
        }
        widget.refresh();
        if (widget instanceof ChildContainer) {
            for (ChildView child : (List<ChildView>) ((ChildContainer) widget).getChildren()) {
                refresh(child);
            }
        }
    }
}
