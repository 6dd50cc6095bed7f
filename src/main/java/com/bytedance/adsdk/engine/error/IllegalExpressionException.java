package com.bytedance.adsdk.engine.error;

/**
 * An expression that could not be parsed; the cause tells why.
 */
public class IllegalExpressionException extends ExpressionException {

    public IllegalExpressionException(String expression, Throwable cause) {
        super("Illegal expression", expression);
        initCause(cause);
    }
}
