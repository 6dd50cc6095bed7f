/*
 * Keeps a process-wide map from widget name to WidgetFactory, filled by registerAll and read by
 * getComponent. It is a plain static HashMap with no synchronization.
 */
package animation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComponentRegistry {
    private static Map<String, WidgetFactory> components = new HashMap<>();

    public static WidgetFactory getComponent(String name) {
        return components.get(name);
    }

    /**
     * Null lists and null entries are skipped; a later factory with the same widget name replaces
     * the earlier one.
     */
    public static void registerAll(List<WidgetFactory> sets) {
        if (sets != null && sets.size() > 0) {
            for (WidgetFactory component : sets) {
                if (component != null) {
                    components.put(component.getWidgetName(), component);
                }
            }
        }
    }
}
