/*
 * Contract for the logger instance behind the AppLog facade: it sets callbacks, starts with a
 * Context and an AppConfig, reports identity and session state, and records events through
 * onEventV3.
 */
package app.log;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface AppLogApi {
    void setEnabled(boolean enabled);
    void setEventSender(EventSender sender);
    void setJsonCallback(JsonCallback callback);
    JsonCallback getJsonCallback();
    /**
     * Declared callable from any thread.
     */
    @AnyThread
    void setResultCallback(@Nullable ResultCallback callback);
    void start(@NonNull Context context, @NonNull AppConfig config);
    @NonNull String getSdkVersion();
    @NonNull String getAppId();
    String getSessionId();
    boolean isStarted();
    Context getContext();
    @NonNull String getDid();
    void onEventV3(@NonNull String name, @Nullable JSONObject params);
}
