package app.crypto;

/**
 * Encrypts an outgoing request body.
 */
public interface Encryptor {
    byte[] encrypt(byte[] data);
}
