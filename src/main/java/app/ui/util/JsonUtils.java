/*
 * Helpers around org.json that tolerate null: they parse text into an array or object with a
 * fallback, and copy entries from one array or object into another.
 */
package app.ui.util;

import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static JSONArray parseJsonArray(String jsonString, JSONArray defaultValue) {
        JSONArray result = defaultValue;
        // Null, empty or malformed text returns defaultValue, and a parse error is swallowed
        // without logging.
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                result = new JSONArray(jsonString);
            } catch (JSONException e) {

            }
        }
        return result;
    }


    public static JSONObject parseJsonObject(String jsonString, JSONObject defaultValue) {
        JSONObject result = defaultValue;
        // The fallback is the same as in parseJsonArray, but a parse error is printed before
        // defaultValue is returned.
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                result = new JSONObject(jsonString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static void appendJsonArray(JSONArray container, JSONArray content) {
        if (content != null) {
            int size = content.length();
            if (size > 0) {
                if (container == null) {
                    container = new JSONArray();
                }
                Object value;
                for (int i = 0; i < size; i++) {
                    // Entries are appended in order after those already in the container;
                    // JSONObject.NULL is a non-null object, so explicit JSON nulls are kept.
                    value = content.opt(i);
                    if (value != null) {
                        container.put(value);
                    }
                }
            }
        }
    }

    public static void copyJsonObject(JSONObject source, JSONObject dist) {
        if (source != null && dist != null) {
            Iterator<String> iterator = source.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                try {
                    // Values are put by reference, so nested objects end up shared, and keys
                    // already in dist are overwritten; a key whose put fails is logged and the
                    // copy continues with the rest.
                    dist.put(key, source.opt(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
