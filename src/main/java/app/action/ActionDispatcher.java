package app.action;

import com.bytedance.adsdk.ugeno.container.OooO0o_2;

import java.util.List;

/**
 * Runs the actions of one event raised on a target.
 */
public interface ActionDispatcher {

    void dispatch(OooO0o_2 target, String event, List<TriggerConfig.Action> actions);

}
