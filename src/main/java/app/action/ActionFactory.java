package app.action;

import com.bytedance.adsdk.ugeno.container.OooO0o_2;

import command.Command;

public class ActionFactory {

    private String name;

    public ActionFactory(String name) {
        this.name = name;
    }

    /**
     * The base returns null. Subclasses override it to build the command for one action.
     */
    public Command createCommand(OooO0o_2 childView, String event, TriggerConfig.Action action) {
        return null;
    }

    public String getName() {
        return name;
    }
}
