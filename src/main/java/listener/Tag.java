/*
 * Interface with no members, usable only as a type marker.
 */
package listener;

public interface Tag {
}
