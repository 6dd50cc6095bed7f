package app.expr.calc;

/**
 * Number promotion shared by the calculations: int, then long, then float, then double.
 */
final class Numbers {
    static final int INT = 0;
    static final int LONG = 1;
    static final int FLOAT = 2;
    static final int DOUBLE = 3;

    private Numbers() {
    }

    static int kind(Number a, Number b) {
        return Math.max(kind(a), kind(b));
    }

    private static int kind(Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return INT;
        }
        if (n instanceof Long) {
            return LONG;
        }
        return n instanceof Float ? FLOAT : DOUBLE;
    }

    /**
     * A float widens through its decimal text, so 0.1f meets the 0.1 read from JSON.
     */
    static double toDouble(Number n) {
        return n instanceof Float ? Double.parseDouble(n.toString()) : n.doubleValue();
    }

    /**
     * Numeric text, as JSON data often holds, is read as a number; anything else must be one.
     */
    static Number toNumber(Object o) {
        return o instanceof String ? Double.valueOf(((String) o).trim()) : (Number) o;
    }
}
