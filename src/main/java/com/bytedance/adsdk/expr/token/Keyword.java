/*
 * The literal keywords true, false and null, looked up case-insensitively.
 */
package com.bytedance.adsdk.expr.token;

import symbol.Token;

import java.util.HashMap;
import java.util.Map;

public enum Keyword implements Token{

    TRUE,
    FALSE,
    NULL;


    private static final Map<String, Keyword> byName = new HashMap<String, Keyword>(128);
    static {
        for (Keyword item : values()) {
            byName.put(item.name().toLowerCase(), item);
        }
    }

    public static Keyword parse(String identifier) {
        // Returns null for any name that is not a keyword; IdentifierTokenizer then makes a
        // variable node.
        return byName.get(identifier.toLowerCase());
    }

}
