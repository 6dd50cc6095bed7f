/*
 * Creates a ValueHolder for the requested Class type.
 */
package registry;

public interface ValueFactory {

    ValueHolder createValue(Class<?> type);
}
