package app.action;

import android.content.Context;

import com.bytedance.adsdk.ugeno.trigger.OooO00o;

public class ComponentFactory {

    private String name;

    public ComponentFactory(String name) {
        this.name = name;
    }

    /**
     * The base returns null. Subclasses override it to build a trigger component.
     */
    public OooO00o createComponent(Context context){
        return null;
    }

    public String getName() {
        return name;
    }
}
