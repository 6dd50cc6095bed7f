/*
 * Exposes the list of WidgetFactory instances that its implementor provides.
 */
package animation;

import java.util.List;

public interface WidgetSource {

    List<WidgetFactory> getWidgetFactories();
}
