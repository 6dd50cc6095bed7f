// Stand-in for the ad SDK's preferences helper: the app's own SharedPreferences of that name.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;
import android.content.SharedPreferences;

public final class hh_2 {
    private hh_2() {
    }

    public static SharedPreferences hh(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
