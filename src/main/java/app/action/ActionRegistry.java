/*
 * Keeps one process-wide map from factory name to ActionFactory, filled by register and read by
 * getAction.
 */
package app.action;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActionRegistry {

    private static Map<String, ActionFactory> actions;

    static {
        actions = new HashMap<>();
    }

    public static ActionFactory getAction(String schemaName){
        return actions.get(schemaName);
    }

    public static void register(List<ActionFactory> providers) {
        if (providers != null && providers.size() > 0) {
            for (ActionFactory provider : providers) {
                if (provider != null) {
                    // A later factory with the same name replaces the earlier one, and null
                    // entries are skipped.
                    actions.put(provider.getName(), provider);
                }
            }
        }
    }
}
