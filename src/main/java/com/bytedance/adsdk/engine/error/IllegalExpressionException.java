package com.bytedance.adsdk.hh.aq;

import com.bytedance.adsdk.engine.error.ExpressionException;

/**
 * An expression that could not be parsed; the cause tells why.
 */
public class hh extends ExpressionException {

    public hh(String expression, Throwable cause) {
        super("Illegal expression", expression);
        initCause(cause);
    }
}
