/*
 * Keeps one process-wide map from factory name to ComponentFactory, filled by register and read by
 * get.
 */
package app.action;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComponentRegistry {

    private static Map<String, ComponentFactory> components;

    static {
        components = new HashMap<>();
    }

    public static ComponentFactory get(String schemaName){
        // Returns null for a name that was never registered.
        return components.get(schemaName);
    }

    public static void register(List<ComponentFactory> providers) {
        if (providers != null && providers.size() > 0) {
            for (ComponentFactory provider : providers) {
                if (provider != null) {
                    // A later factory with the same name replaces the earlier one, and null
                    // entries are skipped.
                    components.put(provider.getName(), provider);
                }
            }
        }
    }
}
