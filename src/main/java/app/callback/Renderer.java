package app.callback;

import android.graphics.Canvas;

import animation.RippleSource;

/**
 * 渲染
 */

public interface Renderer {

    /**
     * bounds设置后会调用
     */
    void setBounds(int left, int top, int right, int bottom);

    /**
     * 绘制方法
     *
     * @param canvas 画布对象
     */
    void draw(Canvas canvas);

    /**
     * 旧版本渲染方式
     *
     * @param canvas  画布对象
     * @param rippleAnimationEffect 渲染数据
     */
    @Deprecated
    void drawCompat(Canvas canvas, RippleSource rippleAnimationEffect);

    /**
     * 设置进行绘制的尺寸
     */
    void onSizeChanged(int width, int height, int oldWidth, int oldHeight);

    /**
     * Called with the view's window focus.
     */
    void onWindowFocusChanged(boolean hasWindowFocus);

    /**
     * Called when the view is attached to its window.
     */
    void onAttachedToWindow();

    /**
     * Called before the view lays out its children.
     */
    void beforeLayout();

    /**
     * 测量
     */
    int[] measure(int width, int height);

    /**
     * Called when the view is detached from its window.
     */
    void onDetachedFromWindow();

    /**
     * Called after the view is measured.
     */
    void afterMeasure();

}
