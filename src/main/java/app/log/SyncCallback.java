/*
 * Notified through onStart when a sync begins and through onFinish with a possibly null JSON
 * result.
 */
package app.log;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface SyncCallback {
    void onStart();

    void onFinish(@Nullable JSONObject jsonObject);
}
