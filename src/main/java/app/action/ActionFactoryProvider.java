/*
 * Supplies a list of action factories, for example so they can be registered by name.
 */
package app.action;

import java.util.List;

public interface ActionFactoryProvider {

    List<ActionFactory> getActionFactories();

}
