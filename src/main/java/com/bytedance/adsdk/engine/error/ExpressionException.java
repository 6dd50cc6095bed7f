package com.bytedance.adsdk.engine.error;

/**
 * A malformed expression; fragment is the part of the text where the fault was found.
 */
public class ExpressionException extends RuntimeException {

    public ExpressionException(String msg, String fragment) {
        super(msg + ": " + fragment);
    }
}
