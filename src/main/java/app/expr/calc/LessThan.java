/*
 * Whole operands compare as longs, so 4L < 5 is true; anything else compares as doubles.
 */
package app.expr.calc;

public class LessThan {

    public static Object compute(Object left, Number right) {
        Number a = Numbers.toNumber(left);
        if (Numbers.kind(a, right) <= Numbers.LONG) {
            return a.longValue() < right.longValue();
        }
        return Numbers.toDouble(a) < Numbers.toDouble(right);
    }
}
