/*
 * Builds float keyframes for single-valued properties such as scale, translation, rotation, alpha
 * and border radius, all interpolated with FloatEvaluator. Translation and border-radius values
 * are given in dp and converted to pixels before they become keyframes.
 */
package keyframes;

import android.animation.FloatEvaluator;
import android.animation.Keyframe;
import android.animation.TypeEvaluator;
import android.content.Context;

import com.bytedance.adsdk.ugeno.animation.AnimatableProperty;
import com.bytedance.adsdk.ugeno.container.ChildView;

import java.util.TreeMap;

import app.ui.util.AndroidUtils;
import app.ui.util.NumberParser;

public class FloatAnimationBuilder extends AnimationBuilder {

    public FloatAnimationBuilder(Context context, ChildView _Base, String type, TreeMap<Float, String> valueMap) {
        super(context, _Base, type, valueMap);
    }

    @Override
    public void addKeyframe(float time, String value) {
        // The prefix test matches every type string that begins with the TRANSLATE name; values
        // that fail to parse become 0 before any dp conversion.
        Keyframe keyframe = Keyframe.ofFloat(time, propertyType.startsWith(AnimatableProperty.TRANSLATE.getName()) || property == AnimatableProperty.BORDER_RADIUS ? AndroidUtils.dpToPx(context, NumberParser.parseFloat(value, 0.0f)) : NumberParser.parseFloat(value, 0.0f));
        keyframes.add(keyframe);
    }

    @Override
    public void addStartKeyframe() {
        float value = 0f;
        // The start frame copies the target's current value so the animation begins where the view
        // already is; ROTATE_Z reads plain rotation, and any property not listed starts from 0.
        switch (property) {
            case SCALE_X:
                value = target.getScaleX();
                break;
            case SCALE_Y:
                value = target.getScaleY();
                break;
            case TRANSLATE_X:
                value = target.getTranslationX();
                break;
            case TRANSLATE_Y:
                value = target.getTranslationY();
                break;
            case ROTATE_X:
                value = target.getRotationX();
                break;
            case ROTATE_Y:
                value = target.getRotationY();
                break;
            case ROTATE_Z:
                value = target.getRotation();
                break;
            case ALPHA:
                value = target.getAlpha();
                break;
            case BORDER_RADIUS:
                value = target.getBorderRadius();
                break;
        }
        Keyframe keyframe = Keyframe.ofFloat(0, value);
        keyframes.add(keyframe);
    }

    @Override
    public TypeEvaluator createEvaluator() {
        return new FloatEvaluator();
    }
}
