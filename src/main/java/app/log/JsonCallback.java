/*
 * Deprecated callback that receives a non-null JSON result; AppLog stores it and reads it back
 * through the instance.
 */
package app.log;

import androidx.annotation.NonNull;

import org.json.JSONObject;

@Deprecated
public interface JsonCallback {
    void onJsonResult(@NonNull JSONObject jsonObject);
}
