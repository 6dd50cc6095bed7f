/*
 * Interface with no members; AppConfig.getHook returns this type but always returns null.
 */
package app.log;

public interface Hook {
}
