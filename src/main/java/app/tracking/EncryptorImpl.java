/*
 * Encryptor using AES/CBC/PKCS5Padding. The constructor hashes the passphrase once into a 32-byte
 * SHA-256 key, which selects AES-256. Each encrypt call draws a fresh IV, so equal inputs give
 * different outputs.
 */
package app.tracking;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.crypto.Encryptor;

/**
 * AES/CBC with a key derived (SHA-256) from a passphrase; the random 16-byte IV leads the output.
 */
public class EncryptorImpl implements Encryptor {
    private final byte[] key;

    /**
     * A null passphrase throws NullPointerException, which the catch rethrows as
     * IllegalStateException.
     */
    public EncryptorImpl(String passphrase) {
        try {
            key = MessageDigest.getInstance("SHA-256").digest(passphrase.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public byte[] encrypt(byte[] data) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(data);
            // Output is 16 bytes of IV plus the padded ciphertext: a 20-byte input pads to 32,
            // giving 48 bytes.
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return out;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
