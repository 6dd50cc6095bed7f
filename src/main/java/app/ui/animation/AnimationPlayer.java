/*
 * Turns an AnimationModel into one ObjectAnimator on the target widget's view and runs it.
 * buildAnimator() must be called before start() or cancel() do anything. It collects
 * PropertyValuesHolders from a builder per keyframed property, appends holders from an optional
 * effect, applies pivot, timing, repeat and easing, and keeps the animator. The effect handler
 * created there is also what updateSize() and draw() forward to, so those do nothing when the
 * model has no effect.
 */
package app.ui.animation;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.animation.Interpolator;

import app.effect.Effect;

import com.bytedance.adsdk.ugeno.animation.AnimatableProperty;
import com.bytedance.adsdk.ugeno.container.ChildView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import keyframes.AnimationBuilder;
import keyframes.ColorAnimationBuilder;
import keyframes.FloatAnimationBuilder;
import keyframes.PairAnimationBuilder;

import org.json.JSONObject;

public class AnimationPlayer {
    private ChildView target;
    private AnimationModel model;
    private ValueAnimator animator;
    private Effect effectHandler;
    private Context context;
    /**
     * Result of AnimationUtils.toRepeatCount(), kept so start() can check it against the same
     * value used when building.
     */
    private int repeatCount;

    public AnimationPlayer(Context context, ChildView view, AnimationModel model) {
        this.target = view;
        this.model = model;
        this.context = context;
    }

    public void start() {
        // No-op until buildAnimator() has returned an animator.
        if (animator != null && repeatCount != -2) {
            animator.start();
        }
    }

    public void updateSize(int width, int height) {
        if (effectHandler != null) {
            effectHandler.setSize(width, height);
        }
    }

    public void draw(Canvas canvas) {
        if (effectHandler != null) {
            effectHandler.draw(canvas);
        }
    }

    public void cancel() {
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Returns null when the model, the target or its view is missing; each successful call
     * replaces the stored animator.
     */
    public ValueAnimator buildAnimator() {
        if (model == null || target == null) {
            return null;
        }
        Map<String, TreeMap<Float, String>> keyFramesMap = model.getKeyFrames();
        List<PropertyValuesHolder> holderList = new ArrayList<>();
        AnimationBuilder builder;
        if (keyFramesMap != null && !keyFramesMap.isEmpty()) {
            for (Map.Entry<String, TreeMap<Float, String>> item : keyFramesMap.entrySet()) {
                if (item == null) {
                    continue;
                }
                builder = null;
                String propertyName = item.getKey();
                // The property's value type picks the builder: "float" values, "int" colors,
                // "point" pairs; properties of any other type add no holders.
                String valueType = AnimatableProperty.fromName(propertyName).getValueType();
                switch (valueType) {
                    case "float":
                        builder = new FloatAnimationBuilder(context, target, propertyName, item.getValue());
                        break;
                    case "int":
                        builder = new ColorAnimationBuilder(context, target, propertyName, item.getValue());
                        break;
                    case "point":
                        builder = new PairAnimationBuilder(context, target, propertyName, item.getValue());
                        break;
                    default:
                        break;
                }
                if (builder != null) {
                    holderList.addAll(builder.createHolders());
                }
            }


        }
        JSONObject effect = model.getEffect();
        if (effect != null) {
            effectHandler = Effect.Factory.create(target, effect);
            if (effectHandler != null) {
                holderList.addAll(effectHandler.createAnimators());
            }
        }
        View view = target.getView();
        if (view == null) {
            return null;
        }
        AnimationModel.Pivot pivot = model.getTransformOrigin();
        if (pivot != null) {
            // Posted so the pivot is computed from the width and height after layout; e.g. origin
            // ["left", "50%"] on a 200x100 view gives pivot (0, 50).
            view.post(new Runnable() {
                @Override
                public void run() {
                    int width = view.getWidth();
                    int height = view.getHeight();
                    view.setPivotX(AnimationUtils.parseOffset(pivot.xOrigin, width));
                    view.setPivotY(AnimationUtils.parseOffset(pivot.yOrigin, height));
                }
            });
        }
        // All holders animate the same view together, sharing one duration, delay, repeat and
        // interpolator.
        ValueAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                holderList.toArray(new PropertyValuesHolder[0]));
        repeatCount = AnimationUtils.toRepeatCount(model.getPlayCount());
        animator.setDuration(model.getDuration());
        if (repeatCount != -2) {
            animator.setRepeatCount(repeatCount);
        }
        animator.setStartDelay(model.getDelay());
        // A missing playDirection arrives as an empty string from parseAnimationModel, which gives
        // RESTART.
        animator.setRepeatMode(AnimationUtils.toRepeatMode(model.getPlayDirection()));
        Interpolator interpolator = AnimationUtils.parseInterpolator(model.getTimingFunction());
        animator.setInterpolator(interpolator);
        this.animator = animator;
        return animator;
    }
}
