package com.bytedance.adsdk.expr.token;

import app.expr.type.ExprType;

import symbol.Token;

/**
 * Binary operators. The number is the binding strength: a higher one binds tighter.
 */
public enum Operator implements Token {
    PLUS("+", 5), MINUS("-", 5),
    MULTI("*", 6), DIVISION("/", 6), MOD("%", 6),
    EQ("==", 3), NOT_EQ("!=", 3),
    GT(">", 4), GT_EQ(">=", 4), LT("<", 4), LT_EQ("<=", 4),
    DOUBLE_BAR("||", 1);

    private final String symbol;

    private final int precedence;

    Operator(String symbol, int precedence) {
        this.symbol = symbol;
        this.precedence = precedence;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getPrecedence() {
        return precedence;
    }

    /**
     * The operator written as symbol, or null if none is.
     */
    public static Operator fromSymbol(String symbol) {
        for (Operator o : values()) {
            if (o.symbol.equals(symbol)) {
                return o;
            }
        }
        return null;
    }

    public static boolean isOperator(ExprType type) {
        return type instanceof Operator;
    }
}
