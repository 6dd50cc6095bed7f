/*
 * Parses one trigger definition into a trigger Action plus its handler Actions: the JSON object
 * holds an "on" action string and a "handlers" array of action strings, and ActionParser resolves
 * each string against a template data object. Action holds the URI parts of one action string.
 */
package app.action;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TriggerConfig {

    private Action trigger;

    private List<Action> handlers;

    public static TriggerConfig parse(JSONObject value, JSONObject T) {
        if (value == null) {
            return null;
        }
        TriggerConfig triggerConfig = new TriggerConfig();
        // A missing "on" key yields an empty string, so the trigger is null while the handlers may
        // still parse.
        String triggerOrigin = value.optString("on");
        JSONArray actionOrigins = value.optJSONArray("handlers");
        triggerConfig.trigger = ActionParser.parseAction(triggerOrigin, T);
        if (actionOrigins != null && actionOrigins.length() > 0) {
            List<Action> actions = new ArrayList<>();
            for (int i = 0; i < actionOrigins.length(); i++) {
                Action action = ActionParser.parseAction(actionOrigins.optString(i), T);
                if (action != null) {
                    actions.add(action);
                }
            }
            triggerConfig.handlers = actions;
        }else {
            // A missing or empty handlers array makes the whole config null, even when "on"
            // parsed.
            return null;
        }
        return triggerConfig;
    }

    public Action getTrigger() {
        return trigger;
    }

    public List<Action> getHandlers() {
        return handlers;
    }

    public static class Action {
        private String scheme = "global";
        private String name;
        private Map<String, String> params;
        private String host;
        private String origin;
        private Map<String, Object> extra;

        public void setOrigin(String origin){
            this.origin = origin;
        }

        public String getScheme() {
            return scheme;
        }

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }

        public void setParams(Map<String, String> params) {
            this.params = params;
        }

        public String getOrigin() {
            return origin;
        }

        public String getName() {
            return name;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Map<String, String> getParams() {
            return params;
        }

        public String getHost() {
            return host;
        }

        @Override
        public String toString() {
            return "Action{" +
                    "scheme='" + scheme + '\'' +
                    ", name='" + name + '\'' +
                    ", params=" + params +
                    ", host='" + host + '\'' +
                    ", origin='" + origin + '\'' +
                    ", extra=" + extra +
                    '}';
        }
    }

}
