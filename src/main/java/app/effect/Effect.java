/*
 * Base class for visual effects that a ChildView host draws from a JSON config. The constructor
 * stores host and params and then runs init, which reads "type" and calls the subclass parseConfig
 * before the subclass constructor body runs, so parseConfig cannot use fields that constructor
 * sets. A subclass then sizes itself in setSize, paints in draw and supplies the property
 * animators that drive it.
 */
package app.effect;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;

import com.bytedance.adsdk.ugeno.container.ChildView;

import java.util.List;

import org.json.JSONObject;

public abstract class Effect {
    protected JSONObject params;
    private String effectType;
    protected ChildView host;

    public Effect(ChildView host, JSONObject params) {
        this.params = params;
        this.host = host;
        init();
    }

    public void init() {
        effectType = params.optString("type");
        parseConfig();
    }

    public abstract void parseConfig();

    public abstract void setSize(int width, int height);

    public abstract void draw(Canvas canvas);

    public String getEffectType() {
        return effectType;
    }

    public abstract List<PropertyValuesHolder> createAnimators();

    public static class Factory {
        /**
         * Returns null for a null host or params, and for a missing or unknown "type", since
         * optString gives an empty string that matches no case.
         */
        public static Effect create(ChildView host, JSONObject params) {
            if(host == null || params == null) {
                return null;
            }
            String type = params.optString("type");
            switch (type) {
                case "ripple":
                    return new RippleEffect(host, params);
                case "shine":
                    return new ShineEffect(host, params);
                case "stretch":
                    return new RevealEffect(host, params);
                case "rub_in":
                    return new RubInEffect(host, params);
            }
            return null;
        }
    }
}
