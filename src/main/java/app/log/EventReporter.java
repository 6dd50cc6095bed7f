/*
 * Single-method contract that reports a named event with optional JSON parameters.
 */
package app.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface EventReporter {
    void onEventV3(@NonNull String name, @Nullable JSONObject param);
}
