/*
 * Base for named builders of trigger components from a Context: subclasses override
 * createComponent, and the base returns null.
 */
package app.action;

import android.content.Context;

import com.bytedance.adsdk.ugeno.trigger.BaseTrigger;

public class ComponentFactory {

    private String name;

    public ComponentFactory(String name) {
        this.name = name;
    }

    public BaseTrigger createComponent(Context context){
        return null;
    }

    public String getName() {
        return name;
    }
}
