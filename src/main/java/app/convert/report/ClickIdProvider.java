/*
 * Each call builds a new ClickIdInfo from three strings in private preferences and the channel in
 * the app's manifest meta-data, so it reflects the values stored at that moment.
 */
package app.convert.report;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.convert.common.ClickIdInfo;

/**
 * Reads the stored click id (preferences "bd_convert_click_id") and the install channel (the
 * UMENG_CHANNEL meta-data); missing values are "".
 */
public final class ClickIdProvider {
    static final String PREFS = "bd_convert_click_id";

    private ClickIdProvider() {
    }

    public static ClickIdInfo getClickIdInfo(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String channel = "";
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // The meta-data value can be any bundle type, such as a number, so String.valueOf
            // turns it into text; an absent key leaves "".
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                channel = String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Argument order matters: source is the constructor's second parameter and nature its
        // third.
        return new ClickIdInfo(prefs.getString("click_id", ""), prefs.getString("click_id_source", ""),
                prefs.getString("click_id_nature", ""), channel);
    }
}
