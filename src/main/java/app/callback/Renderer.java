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
    void setPadding(int left, int top, int right, int bottom);

    /**
     * 设置是否可见
     */
    void setVisible(boolean visible);

    /**
     * 释放资源
     */
    void release();

    /**
     * 展示
     */
    void start();

    /**
     * 测量
     */
    int[] measure(int width, int height);

    /**
     * 停止
     */
    void stop();

    /**
     * 暂停
     */
    void pause();

}
