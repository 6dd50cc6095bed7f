package app.log;

import android.util.Log;

/**
 * Static log calls used across the app; each message goes to logcat under one tag.
 */
public final class Logger {
    private static final String TAG = "AppLogger";

    private Logger() {
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
