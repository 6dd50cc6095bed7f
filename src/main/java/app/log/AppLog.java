/*
 * Static facade that forwards each call to one shared AppLogApi instance, built as a new
 * AppLogInstance when the class is initialized. start is the only method with logic of its own:
 * under the class lock it rejects a second start with a warning, and it fills in a default stats
 * name before forwarding.
 */
package app.log;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.tracking.AppLogInstance;
import app.tracking.LogUtils;

import org.json.JSONObject;

public final class AppLog {
    /**
     * Created once during class initialization and final, so every static method and every
     * getInstance caller uses this same object.
     */
    public static final AppLogApi instance = createDefaultInstance();
    /**
     * Volatile so reads outside the lock see the latest value; it is written only inside start
     * while holding the class lock.
     */
    public static volatile boolean started = false;

    public static void setEnabled(boolean enabled) {
        instance.setEnabled(enabled);
    }
    public static void setEventSender(EventSender callback) {
        instance.setEventSender(callback);
    }
    public static JsonCallback getJsonCallback() {
        return instance.getJsonCallback();
    }

    public static AppLogApi createDefaultInstance() {
        return new AppLogInstance();
    }
    public static AppLogApi getInstance() {
        return instance;
    }

    @NonNull
    public static String getSdkVersion() {
        return instance.getSdkVersion();
    }

    public static void start(@NonNull Context context, @NonNull AppConfig aConfig) {
        synchronized(AppLog.class) {
            // warnIf returns true when the flag is already set, and the call then ends after only
            // a warning. The flag is set before instance.start runs, so it stays true even if that
            // start throws.
            if (LogUtils.warnIf(started, "Default AppLog is initialized, please create another instance by `AppLog.newInstance()`")) {
                return;
            }
            started = true;
            if (TextUtils.isEmpty(aConfig.getStatsName())) {
                aConfig.setStatsName("applog_stats");
            }
            instance.start(context, aConfig);
        }
    }
    /**
     * Forwards the name and the possibly null parameters to onEventV3.
     */
    public static void sendEvent(@NonNull String s, @Nullable JSONObject jsonObject) {
        instance.onEventV3(s, jsonObject);
    }
    public static void setJsonCallback(JsonCallback callback) {
        instance.setJsonCallback(callback);
    }
    @AnyThread
    public static void setResultCallback(@Nullable ResultCallback callback) {
        instance.setResultCallback(callback);
    }

    public static Context getContext() {
        return instance.getContext();
    }
}
