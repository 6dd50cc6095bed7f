/*
 * Resolves one action string against JSON data through TemplateUtils, then splits it as a URI into
 * a TriggerConfig.Action with scheme, name, host and query parameters.
 */
package app.action;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.template.TemplateUtils;

import org.json.JSONObject;

public class ActionParser {

    public static TriggerConfig.Action parseAction(String actionOrigin, JSONObject sourceData) {
        if (TextUtils.isEmpty(actionOrigin)) {
            return null;
        }
        TriggerConfig.Action action = new TriggerConfig.Action();
        String resolved = TemplateUtils.resolve(actionOrigin, sourceData);
        Uri uri = Uri.parse(resolved);
        if (uri != null) {
            action.setOrigin(resolved);
            String scheme = uri.getScheme();
            if (!TextUtils.isEmpty(scheme)){
                action.setScheme(scheme);
            }
            String name = uri.getAuthority();
            action.setName(TextUtils.isEmpty(name) ? uri.getPath() : name);
            action.setHost(action.getScheme() + "://" + action.getName());

            Map<String, String> params = new HashMap<>();
            Set<String> queryParameterNames = uri.getQueryParameterNames();
            if (queryParameterNames != null && queryParameterNames.size() > 0) {
                for (String key : queryParameterNames) {
                    params.put(key, TemplateUtils.resolve(uri.getQueryParameter(key), sourceData));
                }
            }
            action.setParams(params);
        } else {
            return null;
        }
        return action;
    }

}
