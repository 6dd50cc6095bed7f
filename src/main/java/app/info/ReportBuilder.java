/*
 * Collects app and device fields in one JSONObject for CrashReport.attachBuilder to copy. The
 * constructor always sets "package", so create needs a non-null context. Each setter chains
 * through set, which drops JSONException and treats a null value as removing the key. build hands
 * out the live object, so later setter calls still show in it.
 */
package app.info;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * App and device fields attached to a crash report.
 */
public final class ReportBuilder {
    private final JSONObject fields = new JSONObject();

    private ReportBuilder(Context context) {
        set("package", context.getPackageName());
    }

    public static ReportBuilder create(Context context) {
        return new ReportBuilder(context);
    }

    public ReportBuilder setAppId(String appId) {
        return set("app_id", appId);
    }

    public ReportBuilder setChannel(String channel) {
        return set("channel", channel);
    }

    public ReportBuilder setDeviceInfo(DeviceInfo info) {
        if (info != null) {
            set("device_id", info.getDeviceId());
            set("device_extra", info.getExtra());
        }
        return this;
    }

    JSONObject build() {
        return fields;
    }

    private ReportBuilder set(String key, Object value) {
        try {
            fields.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }
}
