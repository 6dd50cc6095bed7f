/*
 * Empty interface with no methods, returned by ValueFactory.createValue.
 */
package registry;

public interface ValueHolder {
}
