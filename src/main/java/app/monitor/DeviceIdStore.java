/*
 * Resolves the device id. It prefers the app info registry's value and otherwise falls back to a
 * copy kept in private shared preferences, which setDeviceId writes.
 */
package app.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.plugin.hh_2;

import app.registry.AppInfoRegistry;

public final class DeviceIdStore {

    private SharedPreferences prefs;

    public DeviceIdStore(Context context) {
        prefs = hh_2.hh(context, "npth", Context.MODE_PRIVATE);
    }


    public String getDeviceId() {
        String deviceID = AppInfoRegistry.get().getDeviceId();
        // An empty or "0" registry id counts as unset. If nothing has been stored either, the
        // result is "0".
        if (TextUtils.isEmpty(deviceID) || "0".equals(deviceID)) {
            return prefs.getString("device_id", "0");
        }
        return deviceID;
    }


    public void setDeviceId(String deviceId) {
        // apply() saves the value in the background without blocking the caller.
        prefs.edit().putString("device_id", deviceId).apply();
    }
}
