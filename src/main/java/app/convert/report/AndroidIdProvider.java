/*
 * Returns the device's android_id from Settings.Secure, reading it once and reusing the static
 * cached value on later calls.
 */
package app.convert.report;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public class AndroidIdProvider {
    private static String cachedAndroidId = "";

    public static String getAndroidId(Context context) {
        String aId = cachedAndroidId;
        // A null or empty result is looked up again on the next call.
        if (TextUtils.isEmpty(aId)) {
            try {
                aId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                cachedAndroidId = aId;
            } catch (Exception ignored) {
            }
        }
        return aId;
    }
}
