package app.tracking;

/**
 * Empty type. AppConfig.getSigner always returns null.
 */
public interface Signer {
}
