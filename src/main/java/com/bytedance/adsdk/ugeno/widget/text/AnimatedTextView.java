/*
 * A TextView that delegates lifecycle, measuring, layout and drawing hooks to an optional
 * Renderer. It keeps visual effect values such as corner radius, ripple, rub-in, shine and stretch
 * in an EffectController. Each overridden hook runs the TextView behaviour and then forwards the
 * same arguments to the renderer if one is set, except that layout and measure consult the
 * renderer first. Background colour and the effect setters go to the controller rather than to the
 * view itself.
 */
package com.bytedance.adsdk.ugeno.widget.text;

import app.callback.Renderer;

import app.ui.animation.EffectController;
import app.ui.animation.EffectParams;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Html;
import android.widget.TextView;

/**
 * 文字
 */
public class AnimatedTextView extends TextView implements EffectParams {

    /**
     * Holds every effect value; the EffectParams getters read back from it.
     */
    private EffectController effects = new EffectController(this);
    /**
     * Optional; every hook checks for null, so the view behaves as a plain TextView until
     * setListener is called.
     */
    private Renderer listener;

    public AnimatedTextView(Context context) {
        super(context);
    }

    public void setListener(Renderer listener) {
        this.listener = listener;
    }

    /**
     * Not one of the overrides; it reports the controller's corner radius.
     */
    public float getBorderRadius() {
        return effects.getCornerRadius();
    }

    @Override
    public float getRipple() {
        return effects.getRipple();
    }

    @Override
    public float getRubIn() {
        return effects.getRubIn();
    }

    @Override
    public float getShine() {
        return effects.getShine();
    }

    @Override
    public float getStretch() {
        return effects.getStretch();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null)
            listener.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null)
            listener.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The renderer draws after the text, so its output lies on top.
        super.onDraw(canvas);
        if (listener != null)
            listener.draw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Bounds are handed to the renderer before the TextView lays itself out.
        if (listener != null)
            listener.setBounds(left, top, right, bottom);
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (listener != null) {
            // The renderer's first two entries replace the incoming width and height specs, so it
            // decides the specs the view measures against; the array needs at least two entries.
            int[] size = listener.measure(widthMeasureSpec, heightMeasureSpec);
            super.onMeasure(size[0], size[1]);
        } else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (listener != null)
            listener.onSizeChanged(width, height, oldWidth, oldHeight);
    }

    @Override
    public void onWindowFocusChanged(boolean paramBoolean) {
        super.onWindowFocusChanged(paramBoolean);
        if (listener != null) {
            listener.onWindowFocusChanged(paramBoolean);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Does not call the TextView implementation, so the colour goes only to the effect
        // controller and this call leaves the view's own background unchanged.
        effects.setColor(color);
    }

    public void setBorderRadius(float degree) {
        if (effects != null) {
            effects.setCornerRadius(degree);
        }
    }

    public void setRichText(String paramString) {
        // Legacy mode separates block elements such as paragraphs with blank lines.
        setText(Html.fromHtml(paramString, Html.FROM_HTML_MODE_LEGACY));
    }

    public void setRipple(float animation) {
        if (effects != null) {
            effects.setRipple(animation);
        }
    }

    public void setRubIn(float animation) {
        if (effects != null) {
            effects.setRubIn(animation);
        }
    }

    public void setShine(float animation) {
        if (effects != null) {
            effects.setShine(animation);
        }
    }

    public void setStretch(float animation) {
        if (effects != null) {
            effects.setStretch(animation);
        }
    }

}
