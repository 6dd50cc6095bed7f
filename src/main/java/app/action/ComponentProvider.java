/*
 * Supplies a list of component factories, for example so they can be registered by name.
 */
package app.action;

import java.util.List;

public interface ComponentProvider {

    List<ComponentFactory> getComponents();

}
