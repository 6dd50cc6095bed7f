/*
 * Reads string values from the app's manifest meta-data and returns the fixed agreement and
 * privacy addresses held in ApiUrls; the deprecated channel getter logs and then delegates to
 * getMetaData.
 */
package app.security;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import app.net.ApiUrls;

import logging.Logger;

public class AppMetaUtil {

    public static String getMetaData(Context context, String key) {
        // Stays empty when the package lookup fails or there is no application info or meta-data
        // bundle.
        String result = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo == null) {
                return result;
            }

            BaseBundle metaData = appInfo.metaData;
            if (metaData == null) {
                return result;
            }

            // getString gives null when the key is missing or not a string, so callers may get
            // null as well as an empty string.
            result = metaData.getString(key);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Both getPrivacyPolicyUrl and getUserAgreementUrl return fixed ApiUrls fields, and
     * PrivacyPolicyDialog opens them as link pages.
     */
    public static String getPrivacyPolicyUrl() {
        return ApiUrls.privacyPolicyUrl;
    }


    //渠道信息
    @Deprecated
    public static String getUmengChannel(Context context) {
        Logger.log("ChannelUtil：getUmengChannel");
        return getMetaData(context, "UMENG_CHANNEL");
    }

    public static String getUserAgreementUrl() {
        return ApiUrls.userAgreementUrl;
    }
}
