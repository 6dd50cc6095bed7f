/*
 * Receives outgoing analytics data: custom events, page views, request headers, request details
 * and bodies, each flagged with whether the backup path is used.
 */
package app.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public interface EventSender {
    void sendCustomEvent(@NonNull String category, @NonNull String action, @NonNull String label);

    void sendPageView(@NonNull String pagePath, @NonNull String pageTitle);

    void sendHeader(boolean isBackup, @NonNull JSONObject header);

    /**
     * This is the only method here that declares JSONException, so its callers must catch it or
     * pass it on.
     */
    void sendRequest(boolean isBackup, @Nullable String url, @NonNull String method, @NonNull String contentType, @NonNull String accept, @NonNull String userAgent, @NonNull String body) throws JSONException;

    void sendBody(boolean isBackup, @Nullable JSONObject body);
}
