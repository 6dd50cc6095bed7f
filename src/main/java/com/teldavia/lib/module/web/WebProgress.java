/*
 * Draws a thin page-load bar that fills from the left in proportion to progress (0 to 100),
 * advancing it by animators rather than by the reported values. start() animates linearly toward
 * 95. setWebProgress sorts each report: below 95 it starts the bar or only keeps it visible, while
 * 95 and above, or a negative value, runs the finish sequence and marks the load done. The finish
 * sequence eases up to 95 if needed, then grows to 100 while fading out, and onAnimationFinished
 * hides and resets the bar. An int state and a loading flag tie these steps together, and the two
 * duration fields are static, so resizing one instance retimes all.
 */
package com.teldavia.lib.module.web;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * WebView 进度条
 */
public class WebProgress extends FrameLayout {
    /**
     * Static, so every instance reads and writes the same values. onSizeChanged rescales them to
     * the view's share of the screen width.
     */
    private static int maxLoadDuration = 8000;
    private static int finishDuration = 450;
    private int viewWidth = 0;
    /**
     * Set to 1 by startAnimation, 2 by onLoadFinished and 0 by onAnimationFinished. A value of 2
     * is what lets the animation end hide the bar, so setWebProgress must run startAnimation
     * before onLoadFinished.
     */
    private int state = 0;
    private boolean loading = false;
    private float progress = 0;//进度
    public static String defaultColor = "#2483D9"; //进度条默认颜色

    public static int defaultHeight = 3;//进度条默认高度


    private int color; //进度条颜色
    private Paint paint;
    private Animator animator;
    private int height;  //进度条高度

    public WebProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * 初始化
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        paint = new Paint();
        color = Color.parseColor(defaultColor); //默认为蓝色
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        // Starts at the screen width until onSizeChanged replaces it with the measured width.
        viewWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Example: 3 dp at density 2.75 gives 3 * 2.75 + 0.5 = 8.75, which truncates to 8 px.
        height = dpToPx(defaultHeight);
    }


    /**
     * 加载开始
     */
    public void start() {
        loading = true;
        setVisibility(VISIBLE);
        // Resetting to 0 makes the new loading animation begin at the left edge and run its full
        // duration.
        progress = 0;
        startAnimation(false);
    }

    /**
     * 加载完
     */
    public void finish() {
        // Goes through setWebProgress, so the bar either runs the finish sequence or, if no
        // animation has run since the last reset (state 0), is simply hidden.
        setWebProgress(100);
    }

    /**
     * 加载完成
     */
    private void onLoadFinished() {
        loading = false;
        state = 2;
    }

    protected void dispatchDraw(Canvas canvas) {
        // Example: progress 40 in a 1080 px view fills 432 px. super is not called, so child views
        // are never drawn.
        float progressWidth = (progress / 100) * Float.valueOf(getWidth());
        canvas.drawRect(0, 0, progressWidth, getHeight(), paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //draw nothing
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the running animator so its update listener no longer writes progress or
        // invalidates a detached view.
        if (animator != null && animator.isStarted()) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Under an AT_MOST spec the width never exceeds the screen width. EXACTLY and UNSPECIFIED
        // keep the given size.
        if (widthMode == MeasureSpec.AT_MOST && widthSize > getContext().getResources().getDisplayMetrics().widthPixels) {
            widthSize = getContext().getResources().getDisplayMetrics().widthPixels;
        }

        // A wrap_content-style height becomes the default dp height converted in init.
        if (heightMode == MeasureSpec.AT_MOST) {
            heightSize = height;
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getMeasuredWidth();
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        if (viewWidth >= screenWidth) {
            maxLoadDuration = 8000;
            finishDuration = 450;
        } else {
            // Example: a 540 px view on a 1080 px screen gives ratio 0.5, so loading takes 4000 ms
            // and finishing 225 ms.
            float radio = viewWidth / Float.valueOf(screenWidth);
            maxLoadDuration = (int) (8000 * radio);
            finishDuration = (int) (450 * radio);
        }
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
    }

    public void setColor(String color) {
        int color1 = Color.parseColor(color);
        setColor(color1);
    }

    public void setProgress(float progress) {
        // An idle bar told it is complete is hidden at once, with no finish animation.
        if (state == 0 && progress == 100) {
            setVisibility(GONE);
            return;
        }
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }

        // Values below 95 never move the bar, since only the animators write progress. State 2
        // means the finish has already been marked, so a later report does not restart it.
        if (progress >= 95) {
            if (state == 2) {
                return;
            }
            startAnimation(true);
        }
    }

    public void setProgress(int progress) {
        setProgress(Float.valueOf(progress));
    }

    public void setWebProgress(int progress) {
        // Negative values take the finishing path too. The finish animation starts first, then the
        // load is marked done.
        if (progress < 0 || progress >= 95) {
            setProgress(progress);
            onLoadFinished();
        } else {
            // The first in-range report after a finish starts a new loading animation. Later ones
            // only go through setProgress.
            if (!loading) {
                start();
            } else {
                setProgress(progress);
            }
        }
    }

    private ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Each animation frame copies the animated value into progress and requests a redraw
            // through dispatchDraw.
            float v = (float) animation.getAnimatedValue();
            progress = v;
            invalidate();
        }
    };

    private AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            onAnimationFinished();
        }
    };

    private void startAnimation(boolean finish) {
        float end = finish ? 100f : 95f;
        // Cancels any earlier animator first, so two animators never write progress at once.
        if (animator != null && animator.isStarted()) {
            animator.cancel();
        }
        progress = progress == 0 ? 1E-8f : progress;
        if (!finish) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(progress, end);
            // Duration scales with the distance left, less 5 percent. From near 0, ratio is about
            // 0.95, giving 7600 ms at full width; from 50 it is 0.45, giving 3600 ms.
            float radio = 1 - progress / 100f;
            radio -= 0.05f;
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.setDuration((long) (maxLoadDuration * radio));
            valueAnimator.addUpdateListener(updateListener);
            valueAnimator.start();
            animator = valueAnimator;

        } else {
            ValueAnimator valueAnimator = null;
            if (progress < 95) {
                valueAnimator = ValueAnimator.ofFloat(progress, 95f);
                float radio = 1 - progress / 100f;
                radio -= 0.05f;
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.setDuration((long) (finishDuration * radio));
                // This replaces the linear interpolator set above, so the catch-up to 95
                // decelerates.
                valueAnimator.setInterpolator(new DecelerateInterpolator());
                valueAnimator.addUpdateListener(updateListener);
            }

            // The fade runs 630 ms while the bar grows from 95 to 100 in 500 ms. The bar therefore
            // reaches full width before it is fully transparent.
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
            alphaAnimator.setDuration(630);
            ValueAnimator valueAnimator1 = ValueAnimator.ofFloat(95f, 100f);
            valueAnimator1.setDuration(500);
            valueAnimator1.addUpdateListener(updateListener);
            AnimatorSet finishSet = new AnimatorSet();
            finishSet.playTogether(alphaAnimator, valueAnimator1);
            AnimatorSet set;
            if (valueAnimator != null) {
                set = new AnimatorSet();
                // The catch-up runs first, and the fade-and-fill pair starts after it ends.
                set.play(finishSet).after(valueAnimator);
            } else {
                set = finishSet;
            }
            set.addListener(animatorListener);
            set.start();
            animator = set;
        }
        state = 1;
    }

    /**
     * 加载完之后的回调
     */
    private void onAnimationFinished() {
        // Hiding and the alpha reset happen only when the load was marked finished and the bar
        // reached 100. Any other end just returns state to 0.
        if (state == 2) {
            if (progress == 100) {
                setVisibility(GONE);
                progress = 0;
                setAlpha(1f);
            }
        }
        state = 0;
    }

    private int dpToPx(float dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating.
        return (int) (dp * scale + 0.5f);
    }
}
