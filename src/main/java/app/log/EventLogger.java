package app.log;

import android.content.Context;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records a crash occurrence as an app-log event, so it is counted like any other event.
 */
public final class EventLogger {
    private EventLogger() {
    }

    public static void record(Context context, String crashType, String threadName) {
        try {
            JSONObject params = new JSONObject();
            params.put("crash_type", crashType);
            params.put("thread", threadName);
            params.put("package", context == null ? "" : context.getPackageName());
            AppLog.sendEvent("crash", params);
        } catch (JSONException e) {
            Logger.log("EventLogger record failed: " + e.getMessage());
        }
    }
}
