/*
 * Whole values compare as longs and all others as doubles, with floats widened through their text.
 */
package app.expr.calc;

/**
 * Compares by value, so 1 equals 1.0.
 */
public class NumberEquality {

    public static boolean compute(Number a, Number b) {
        if (Numbers.kind(a, b) <= Numbers.LONG) {
            return a.longValue() == b.longValue();
        }
        return Numbers.toDouble(a) == Numbers.toDouble(b);
    }
}
