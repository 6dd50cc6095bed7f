/*
 * Builds one crash record as a single JSON object. create fills the fixed crash fields from its
 * arguments, attachBuilder then merges in a ReportBuilder's fields, and getPayload serializes the
 * result. Every write goes through put, so a later key overwrites an earlier one: the builder's
 * "package" replaces the one create wrote.
 */
package app.info;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * One crash as JSON: time, thread, exception and full stack, plus whatever the collectors attach.
 */
public final class CrashReport {
    private final JSONObject data = new JSONObject();

    public static CrashReport create(long time, Context context, Thread thread, Throwable throwable) {
        CrashReport report = new CrashReport();
        report.put("crash_time", time);
        // A null context or thread gives a null value, and put with null removes the key, so the
        // field is simply absent from the payload.
        report.put("package", context == null ? null : context.getPackageName());
        report.put("thread_name", thread == null ? null : thread.getName());
        report.put("exception", throwable.getClass().getName());
        report.put("message", throwable.getMessage());
        report.put("stack", Log.getStackTraceString(throwable));
        return report;
    }

    public CrashReport put(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    /**
     * Copies the builder's fields into this report.
     */
    public void attachBuilder(ReportBuilder builder) {
        JSONObject fields = builder.build();
        for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
            String key = keys.next();
            put(key, fields.opt(key));
        }
    }

    public String getPayload() {
        return data.toString();
    }
}
