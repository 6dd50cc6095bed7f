/*
 * Writes the given display cutout mode into a window's LayoutParams.
 */
package app.view;

import android.view.WindowManager;

public final class DisplayCutoutHelper {
    public static void setCutoutMode(WindowManager.LayoutParams layoutParams, int cutoutMode) {
        layoutParams.layoutInDisplayCutoutMode = cutoutMode;
    }
}
