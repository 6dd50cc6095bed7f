/*
 * Builds paired X and Y keyframe animations for two-axis properties such as scale and translate,
 * from values written as two-element JSON arrays. X frames go into the inherited keyframes list
 * and Y frames into yKeyframes, and each frame is added to both lists together at the same time.
 * createHolders then turns the two lists into two holders whose names append X and Y to the
 * property name.
 */
package keyframes;

import android.animation.FloatEvaluator;
import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.animation.AnimatableProperty;
import com.bytedance.adsdk.ugeno.container.ChildView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ui.util.AndroidUtils;

import org.json.JSONArray;
import org.json.JSONException;

public class PairAnimationBuilder extends AnimationBuilder {

    /**
     * Runs parallel to the inherited keyframes list and holds the Y component of each frame.
     */
    private List<Keyframe> yKeyframes;

    /**
     * Accepts any Map, but the base end frame at 100% is added only when the map is a TreeMap.
     */
    public PairAnimationBuilder(Context context, ChildView base, String type, Map<Float, String> valueMap) {
        super(context, base, type, valueMap);
        yKeyframes = new ArrayList<>();
    }

    @Override
    public void addKeyframe(float time, String value) {
        // Empty values and arrays whose length is not two are skipped for both axes, so neither
        // list gets a frame at that time.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            JSONArray array = new JSONArray(value);
            if (array.length() != 2) {
                return;
            }
            // optDouble gives NaN for an entry that is not a number; for "[10, 20]", x is 10 and y
            // is 20, converted from dp to pixels when translating.
            float xValue = (float) array.optDouble(0);
            float yValue = (float) array.optDouble(1);
            if (property == AnimatableProperty.TRANSLATE) {
                xValue = AndroidUtils.dpToPx(context, xValue);
                yValue = AndroidUtils.dpToPx(context, yValue);
            }
            Keyframe xFrame = Keyframe.ofFloat(time, xValue);
            keyframes.add(xFrame);
            Keyframe yFrame = Keyframe.ofFloat(time, yValue);
            yKeyframes.add(yFrame);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addStartKeyframe() {
        Keyframe xFrame = null;
        Keyframe yFrame = null;
        // Only SCALE and TRANSLATE capture the target's current X and Y; other properties get no
        // start frame on either axis.
        switch (property) {
            case SCALE:
                xFrame = Keyframe.ofFloat(0, target.getScaleX());
                yFrame = Keyframe.ofFloat(0, target.getScaleY());
                break;
            case TRANSLATE:
                xFrame = Keyframe.ofFloat(0, target.getTranslationX());
                yFrame = Keyframe.ofFloat(0, target.getTranslationY());
                break;
        }
        if (xFrame != null) {
            keyframes.add(xFrame);
        }
        if (yFrame != null) {
            yKeyframes.add(yFrame);
        }
    }

    @Override
    public TypeEvaluator createEvaluator() {
        return new FloatEvaluator();
    }

    @Override
    public List<PropertyValuesHolder> createHolders() {
        String name = property.getPropertyName();
        buildKeyframes();
        // With a property name of scale, the two holders drive scaleX and scaleY.
        PropertyValuesHolder holderX = PropertyValuesHolder.ofKeyframe(name + "X", keyframes.toArray(new Keyframe[0]));
        holders.add(holderX);
        PropertyValuesHolder holderY = PropertyValuesHolder.ofKeyframe(name + "Y", yKeyframes.toArray(new Keyframe[0]));
        holders.add(holderY);
        // Both holders share one FloatEvaluator instance.
        TypeEvaluator evaluator = createEvaluator();
        if (evaluator != null) {
            holderX.setEvaluator(evaluator);
            holderY.setEvaluator(evaluator);
        }
        return holders;
    }

}
