/*
 * Base for named command builders: subclasses override createCommand, and the name is the key a
 * registry stores them under.
 */
package app.action;

import com.bytedance.adsdk.ugeno.container.ChildView;

import command.Command;

public class ActionFactory {

    private String name;

    public ActionFactory(String name) {
        this.name = name;
    }

    public Command createCommand(ChildView childView, String event, TriggerConfig.Action action) {
        return null;
    }

    public String getName() {
        return name;
    }
}
