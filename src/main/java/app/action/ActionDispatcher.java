/*
 * Declares the callback that receives an event name and its parsed actions.
 */
package app.action;

import com.bytedance.adsdk.ugeno.container.ChildView;

import java.util.List;

public interface ActionDispatcher {

    void dispatch(ChildView target, String event, List<TriggerConfig.Action> actions);

}
