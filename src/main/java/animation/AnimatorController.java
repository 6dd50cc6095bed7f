/*
 * Builds and runs a set of property animations on one view from an AnimationConfig, and draws a
 * translucent ripple circle over it. startAnimations turns each configured item into an
 * ObjectAnimator, layers the config-level loop, duration, delay and ordering over the per-item
 * settings, and starts the shared AnimatorSet. It also records the ripple color that drawRipple
 * needs, so drawRipple paints nothing until startAnimations has processed a ripple item. setCenter
 * must receive the view size before drawing so the circle is centred, and cancelAnimations stops
 * the same set.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import app.ui.util.GradientParser;

import java.util.ArrayList;
import java.util.List;

public class AnimatorController {
    /**
     * Created once in the constructor and never reassigned, so startAnimations and
     * cancelAnimations always share this one set.
     */
    private AnimatorSet animatorSet;
    private View targetView;
    private AnimationConfig source;
    /**
     * Half the view width and height from setCenter; these give both the circle centre and the
     * base of its radius.
     */
    private int centerX;
    private int centerY;

    public AnimatorController(View targetView, AnimationConfig config) {
        this.targetView = targetView;
        this.source = config;
        animatorSet = new AnimatorSet();
        ripplePaint = new Paint();
        ripplePaint.setAntiAlias(true);
    }


    public void startAnimations() {
        List<Animator> animators = new ArrayList<>();
        List<AnimationConfig.AnimatorItem> items = source.getAnimators();
        // A null or empty item list leaves the set unstarted, so nothing runs.
        if (items != null && items.size() > 0) {
            for (AnimationConfig.AnimatorItem item : items) {
                if (item == null) {
                    continue;
                }
                ObjectAnimator animator = new ObjectAnimator();
                animator.setDuration(item.getDuration());
                String propertyName = item.getType();
                // Config names translateX and translateY map to the View properties translationX
                // and translationY; every other type is used unchanged as the property name.
                if (TextUtils.equals(item.getType(), "translateX")) {
                    propertyName = "translationX";
                } else if (TextUtils.equals(item.getType(), "translateY")) {
                    propertyName = "translationY";
                }
                animator.setPropertyName(propertyName);
                animator.setStartDelay(item.getStartDelay());
                animator.setTarget(targetView);
                // Colors animate as packed ARGB ints with ArgbEvaluator so each channel is
                // interpolated separately; all other properties use float values.
                if (TextUtils.equals(item.getType(), "backgroundColor")) {
                    animator.setIntValues(item.getColorFrom(), item.getColorTo());
                } else {
                    animator.setFloatValues(item.getValueFrom(), item.getValueTo());
                }
                // A non-zero config loop count overrides each item's own count: config 0 with item
                // 3 gives three repeats, while config 2 gives two repeats for every item.
                int loop = (int) source.getLoop();
                if (loop == 0) {
                    loop = (int) item.getLoop();
                }
                animator.setRepeatCount(loop);
                if (TextUtils.equals(item.getType(), "backgroundColor")) {
                    animator.setEvaluator(new ArgbEvaluator());
                }
                // Loop mode follows the same override rule, with the config value winning unless
                // empty; only reverse gives REVERSE, and anything else, including null, restarts.
                String loopMode = source.getLoopMode();
                if (TextUtils.isEmpty(loopMode)) {
                    loopMode = item.getLoopMode();
                }
                if (TextUtils.equals(loopMode, "reverse")) {
                    animator.setRepeatMode(ValueAnimator.REVERSE);
                } else {
                    animator.setRepeatMode(ValueAnimator.RESTART);
                }
                // A non-empty values array replaces the from/to pair set above, giving a
                // multi-step float animation.
                if (item.getValues() != null && item.getValues().length > 0) {
                    animator.setFloatValues(item.getValues());
                }
                if (TextUtils.equals(item.getType(), "rotationX")) {
                    // Posted so the pivot is set after layout, when width and height are known; a
                    // bottom-centre pivot makes rotationX tilt around the bottom edge.
                    targetView.post(new Runnable() {
                        @Override
                        public void run() {
                            targetView.setPivotX(targetView.getWidth() / 2f);
                            targetView.setPivotY(targetView.getHeight());
                        }
                    });
                }
                // The ripple color is only stored here; drawRipple reads it later.
                if (TextUtils.equals(item.getType(), "ripple")) {
                    rippleName = item.getRippleColor();
                }
                // Switching on a null name throws NullPointerException, so every item needs an
                // interpolator string; standard is treated as linear, and unknown names keep the
                // animator's default interpolator.
                switch (item.getInterpolator()) {
                    case "accelerate":
                        animator.setInterpolator(new AccelerateInterpolator());
                        break;
                    case "decelerate":
                        animator.setInterpolator(new DecelerateInterpolator());
                        break;
                    case "standard":
                    case "linear":
                        animator.setInterpolator(new LinearInterpolator());
                        break;
                    case "accelerateDecelerate":
                        animator.setInterpolator(new AccelerateDecelerateInterpolator());
                        break;
                    default:
                        break;
                }
                animators.add(animator);
            }
            // When set, AnimatorSet applies this duration to every child, replacing the item
            // durations.
            if (source.getDuration() != 0) {
                long duration = source.getDuration();
                animatorSet.setDuration(duration);
            }
            long startDelay = source.getStartDelay();
            animatorSet.setStartDelay(startDelay);
            // Any ordering other than sequentially plays all the items at once.
            if (TextUtils.equals(source.getOrdering(), "sequentially")) {
                animatorSet.playSequentially(animators);
            } else {
                animatorSet.playTogether(animators);
            }
            animatorSet.start();
        }
    }

    public void setCenter(int w, int h) {
        // Integer division, so a 300x200 view gives a centre of (150, 100).
        centerX = w / 2;
        centerY = h / 2;
    }

    /**
     * The source parameter shadows the config field, so the ripple factor comes from the passed
     * RippleSource. The radius is twice the shorter half-size times that factor: centre (150, 100)
     * with factor 0.5 gives a radius of 100.
     */
    public void drawRipple(Canvas canvas, RippleSource source) {
        try {
            if (source.getRipple() == 0 || TextUtils.isEmpty(rippleName)) {
                return;
            }

            int color = GradientParser.parseColorOrBlack(rippleName);
            ripplePaint.setColor(color);
            // Must follow setColor, because setColor also sets alpha from the parsed color; 90 of
            // 255 makes the circle translucent.
            ripplePaint.setAlpha(90);
            // A missing parent, or one that is not a ViewGroup, throws here; the catch below
            // swallows it and no circle is drawn.
            ViewGroup parent = (ViewGroup) targetView.getParent();
            parent.setClipChildren(true);
            canvas.drawCircle(centerX, centerY, Math.min(centerX, centerY) * 2 * source.getRipple(), ripplePaint);
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    public void cancelAnimations() {
        // Cancelling the set cancels every child animator it started.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    /**
     * Color string of the last ripple item seen by startAnimations; it stays null until then,
     * which makes drawRipple return early.
     */
    private String rippleName;
    /**
     * Anti-aliased paint reused for every ripple draw; drawRipple resets its color and alpha each
     * time.
     */
    Paint ripplePaint;
}
