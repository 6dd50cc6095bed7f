/*
 * Interface with no members; AppConfig.getMarker returns this type but always returns null.
 */
package app.log;

public interface Marker {
}
