/*
 * Static Android helpers that convert between dp and pixels using the display density, blur a
 * bitmap through RenderScript, and route work to the main thread. runOnMainThread relies on
 * isMainThread and on the shared mainHandler, which is bound to the main looper when the class
 * loads.
 */
package app.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class AndroidUtils {
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Object LOCK = new Object();

    public static float dpToPx(Context context, float dp) {
        // The 0.5 is added but the float is not truncated here, so 10dp at density 2 returns 20.5.
        return (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * An unparsable string counts as 0dp and yields 0.5. dp must not be null, because the
     * NullPointerException from parsing is not caught.
     */
    public static float dpStringToPx(Context context, String dp) {
        float density = context.getResources().getDisplayMetrics().density;
        float value = 0.0F;

        try {
            value = Float.parseFloat(dp);
        } catch (NumberFormatException e) {
        }

        return value * density + 0.5F;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius) {
        try {
            // Below Android O nothing is blurred and the method returns null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                float scale = 0.2f;
                // The blur runs on a copy scaled to one fifth of each side, so the result is small
                // too: a 1000x500 bitmap yields a 200x100 blurred bitmap.
                Bitmap temp = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), false);
                Bitmap output = Bitmap.createBitmap(temp);
                RenderScript renderScript = null;
                Allocation gaussianTmpIn = null;
                Allocation gaussianTmpOut = null;
                ScriptIntrinsicBlur guassianBlur = null;
                try {
                    renderScript = RenderScript.create(context);
                    if (renderScript == null) {
                        return null;
                    }
                    guassianBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                    gaussianTmpIn = Allocation.createFromBitmap(renderScript, temp);
                    gaussianTmpOut = Allocation.createFromBitmap(renderScript, output);
                    guassianBlur.setRadius(radius);
                    guassianBlur.setInput(gaussianTmpIn);
                    guassianBlur.forEach(gaussianTmpOut);
                    gaussianTmpOut.copyTo(output);
                } catch (Throwable e) {
                    output = null;
                    e.printStackTrace();
                } finally {
                    if (gaussianTmpIn != null) gaussianTmpIn.destroy();
                    if (gaussianTmpOut != null) gaussianTmpOut.destroy();
                    if (guassianBlur != null) guassianBlur.destroy();
                    if (renderScript != null) renderScript.destroy();
                }
                return output;
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }

        return null;
    }

    public static void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs at once, before this method returns; on any other
        // thread it is queued and runs later on the main looper.
        if (isMainThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static boolean isMainThread() {
        // A thread without a looper has a null myLooper, so it counts as off the main thread.
        return Looper.getMainLooper() == Looper.myLooper();
    }


    public static int pxToDp(Context context, float pxValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // A non-positive density is treated as 1 so the division below never divides by zero.
        if (density <= 0) {
            density = 1;
        }
        // Adding 0.5 before truncation rounds half up for positive values: 50px at density 3 is
        // 16.67, plus 0.5 gives 17.
        return (int) (pxValue / density + 0.5f);
    }

}
