package app.callback;

import android.graphics.Bitmap;
import android.widget.ImageView;

import animation.RenderContext;

/**
 * Image loading is plugged in through WidgetManager.init, and callers read it back with
 * WidgetManager.getImageLoader.
 */
public interface ImageLoader {
    /**
     * 加载图片
     *
     * @param context   上下文
     * @param filePath  地址
     * @param imageView 显示区域
     */
    void loadImage(RenderContext context, String filePath, ImageView imageView);

    /**
     * 加载图片
     *
     * @param filePath  地址
     * @param imageView 显示区域
     */
    void loadImage(RenderContext id, String filePath, ImageView imageView, int scaleX, int scaleY);


    /**
     * 加载图片
     *
     * @param context  上下文
     * @param filePath 地址
     * @param callback 下载
     */
    void loadImage(RenderContext context, String filePath, BitmapCallback callback);

    /**
     * Receives the result of the callback form of loadImage.
     */
    interface BitmapCallback {
        /**
         * 下载回调
         *
         * @param bitmap 位图
         */
        void onBitmapLoaded(Bitmap bitmap);
    }
}
