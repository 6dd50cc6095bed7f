package app.net;

/**
 * Turns a request body into the bytes that are sent, for example by compressing it.
 */
public interface BodyEncoder {
    byte[] encode(byte[] body);
}
