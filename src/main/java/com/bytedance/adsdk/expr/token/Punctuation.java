/*
 * Punctuation token types, each holding its source symbol. The tokenizers compare node types
 * against LEFT_PAREN and COMMA to group expressions and split arguments.
 */
package com.bytedance.adsdk.expr.token;

import symbol.Token;

import java.util.HashMap;
import java.util.Map;

public enum  Punctuation implements Token {
    // parenthesis
    LEFT_PAREN("("), RIGHT_PAREN(")"),
    // brackets
    LEFT_BRACKET("["), RIGHT_BRACKET("]"),
    // comma
    COMMA(",");


    private final static Map<String, Punctuation> bySymbol;

    static {
        bySymbol = new HashMap<String, Punctuation>(128);
        for (Punctuation item : bySymbol.values()) {
            bySymbol.put(item.getSymbol(), item);
        }
    }

    private final String symbol;

    private Punctuation(String symbol) {
        this.symbol = symbol;
    }

    /**
     * True for any Punctuation constant; false for other token kinds and for null, since
     * instanceof is false on null.
     */
    public static boolean isPunctuation(Token type) {
        return (type instanceof Punctuation);
    }
    public String getSymbol() {
        return this.symbol;
    }
}
