/*
 * Builds integer keyframes: background colors are parsed as colors and blended with ArgbEvaluator,
 * while other properties are parsed as plain integers and use IntEvaluator.
 */
package keyframes;

import android.animation.ArgbEvaluator;
import android.animation.IntEvaluator;
import android.animation.Keyframe;
import android.animation.TypeEvaluator;
import android.content.Context;

import com.bytedance.adsdk.ugeno.animation.AnimatableProperty;
import com.bytedance.adsdk.ugeno.container.ChildView;

import java.util.TreeMap;

import app.ui.util.GradientParser;
import app.ui.util.NumberParser;

public class ColorAnimationBuilder extends AnimationBuilder {

    public ColorAnimationBuilder(Context context, ChildView base, String type, TreeMap<Float, String> valueMap) {
        super(context, base, type, valueMap);
    }

    @Override
    public void addKeyframe(float time, String value) {
        // Non-color values that fail to parse become 0 through NumberParser's default argument.
        Keyframe keyframe = Keyframe.ofInt(time, property == AnimatableProperty.BACKGROUND_COLOR ? GradientParser.parseColorOrBlack(value) : NumberParser.parseInt(value, 0));
        keyframes.add(keyframe);
    }

    @Override
    public void addStartKeyframe() {
        // Only background color captures a start frame from the target; other int properties begin
        // at their first listed key.
        if (property == AnimatableProperty.BACKGROUND_COLOR) {
            Keyframe keyframe = Keyframe.ofInt(0, target.getBackgroundColor());
            keyframes.add(keyframe);
        }
    }

    @Override
    public TypeEvaluator createEvaluator() {
        return property == AnimatableProperty.BACKGROUND_COLOR ? new ArgbEvaluator() : new IntEvaluator();
    }

}
