/*
 * Receives a possibly null JSON response through separate success, failure and update methods.
 */
package app.log;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface ResponseCallback {
    void onSuccess(@Nullable JSONObject response);

    void onFailure(@Nullable JSONObject response);

    void onUpdate(@Nullable JSONObject response);
}
