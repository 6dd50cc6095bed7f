/*
 * Supplies the two built-in action factories, named "update" and "emit", each building its
 * matching command from the target view, the event name and the parsed action.
 */
package app.action;

import com.bytedance.adsdk.ugeno.container.ChildView;

import java.util.ArrayList;
import java.util.List;

import command.Command;
import command.UpdateCommand;
import command.EmitCommand;

public class DefaultActionFactoryProvider implements ActionFactoryProvider {

    @Override
    public List<ActionFactory> getActionFactories() {
        // A new list and new factories are built on each call, and nothing is registered here, so
        // a caller must pass the list to ActionRegistry.register to make them findable by name.
        List<ActionFactory> actions = new ArrayList<>();
        actions.add(new ActionFactory("update") {
            @Override
            public Command createCommand(ChildView target, String event, TriggerConfig.Action action) {
                return new UpdateCommand(target, event, action);
            }
        });
        actions.add(new ActionFactory("emit") {
            @Override
            public Command createCommand(ChildView target, String event, TriggerConfig.Action action) {
                return new EmitCommand(target, event, action);
            }
        });
        return actions;
    }
}
