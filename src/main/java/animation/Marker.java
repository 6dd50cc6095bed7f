/*
 * Empty marker interface that declares no methods at all.
 */
package animation;

public interface Marker {


}
