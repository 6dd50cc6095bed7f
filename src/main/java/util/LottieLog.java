/*
 * Writes Lottie warnings straight to logcat at WARN level, bypassing Logger's printer.
 */
package util;

import android.util.Log;

public class LottieLog {
    private static final String TAG = "LOTTIE";

    public static void warning(String msg) {
        Log.w(TAG, msg);
    }
}
