/*
 * Token type that the closing-parenthesis handler checks to tell a function-call opener from a
 * plain group.
 */
package com.bytedance.adsdk.expr.token;

import symbol.Token;

public enum  FunctionMarker implements Token{
    METHOD
}
