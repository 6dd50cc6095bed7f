package app.tracking;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "AppLog";

    private LogUtils() {
    }

    /**
     * Logs the message as a warning when the condition holds and returns the condition.
     */
    public static boolean warnIf(boolean condition, String message) {
        if (condition) {
            Log.w(TAG, message);
        }
        return condition;
    }

    /**
     * Keeps letters, digits, '.', '-' and '_'; every other character becomes '_'. Null gives "".
     */
    public static String toFileNamePart(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            boolean keep = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '.' || c == '-' || c == '_';
            out.append(keep ? c : '_');
        }
        return out.toString();
    }
}
