package app.expr.calc;

/**
 * Whole numbers divide as whole numbers (7 / 2 is 3); a whole zero divisor throws
 * ArithmeticException.
 */
public class Division {

    public static Number compute(Number a, Number b) {
        switch (Numbers.kind(a, b)) {
            case Numbers.INT:
                return a.intValue() / b.intValue();
            case Numbers.LONG:
                return a.longValue() / b.longValue();
            case Numbers.FLOAT:
                return a.floatValue() / b.floatValue();
            default:
                return Numbers.toDouble(a) / Numbers.toDouble(b);
        }
    }
}
