/*
 * Turns a map of percentage-keyed string values into keyframe PropertyValuesHolders for one
 * ChildView property. createHolders drives the steps: buildKeyframes fills the keyframes list
 * through the subclass hooks addStartKeyframe and addKeyframe, and the list is then wrapped in a
 * holder with the subclass evaluator. When the map lacks a 0 key, the start frame comes from the
 * target's current value. When a TreeMap does not end at 100, its last value is repeated at the
 * end.
 */
package keyframes;

import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.content.Context;

import com.bytedance.adsdk.ugeno.animation.AnimatableProperty;
import com.bytedance.adsdk.ugeno.container.ChildView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 这个类负责实际创建PropertyValuesHolder
 *
 * @see AnimatableProperty 关于属性列表
 */

public abstract class AnimationBuilder {

    /**
     * Keys are percentages of the animation from 0 to 100; each subclass parses the values itself.
     */
    protected Map<Float, String> valueMap;
    protected String propertyType;
    protected List<Keyframe> keyframes;
    protected List<PropertyValuesHolder> holders;
    protected AnimatableProperty property;
    protected Context context;

    protected ChildView target;


    public AnimationBuilder(Context context, ChildView target, String type, Map<Float, String> valueMap) {
        this.context = context;
        this.propertyType = type;
        this.valueMap = valueMap;
        this.holders = new ArrayList<>();
        this.keyframes = new ArrayList<>();
        this.property = AnimatableProperty.fromName(propertyType);
        this.target = target;
    }


    public abstract void addKeyframe(float time, String value);

    public boolean hasStartKeyframe() {
        if (valueMap == null || valueMap.size() <= 0) {
            return false;
        }
        return valueMap.containsKey(0f);
    }

    public void buildKeyframes() {
        if (valueMap != null && valueMap.size() > 0) {
            if (!hasStartKeyframe()) {
                addStartKeyframe();
            }
            for (Map.Entry<Float, String> entry : valueMap.entrySet()) {
                if (entry != null) {
                    // Converts percent to a fraction, so key 50 becomes time 0.5. For keys {50},
                    // frames land at 0 (the current value), 0.5, and 1 (the value at 50 repeated).
                    addKeyframe(entry.getKey() / 100, entry.getValue());
                }
            }
            addEndKeyframe();
        }
    }

    public abstract void addStartKeyframe();

    public void addEndKeyframe() {
        if (valueMap != null && valueMap.size() > 0) {
            // The last key is read only from a TreeMap, which keeps its keys sorted; any other map
            // gets no added end frame.
            if (valueMap instanceof TreeMap) {
                float value = ((TreeMap<Float, String>) valueMap).lastKey();
                if (value != 100f) {
                    // Keyframe times are fractions, so the end is 1 (100%).
                    addKeyframe(1f, valueMap.get(value));
                }
            }
        }

    }

    public abstract TypeEvaluator createEvaluator();

    public List<PropertyValuesHolder> createHolders() {
        String name = property.getPropertyName();
        // Keyframes and holders accumulate across calls, so a second call appends duplicate frames
        // and a second holder.
        buildKeyframes();
        PropertyValuesHolder holder = PropertyValuesHolder.ofKeyframe(name, keyframes.toArray(new Keyframe[0]));
        TypeEvaluator evaluator = createEvaluator();
        if (evaluator != null) {
            holder.setEvaluator(evaluator);
        }
        holders.add(holder);
        return holders;
    }

    public String getType() {
        return property.getValueType();
    }

}
