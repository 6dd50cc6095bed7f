/*
 * Adds in the wider type of the two operands, so 2 + 3L gives the long 5 and 1 + 0.5f gives the
 * float 1.5.
 */
package app.expr.calc;

public class Addition {

    public static Number compute(Number a, Number b) {
        switch (Numbers.kind(a, b)) {
            case Numbers.INT:
                return a.intValue() + b.intValue();
            case Numbers.LONG:
                return a.longValue() + b.longValue();
            case Numbers.FLOAT:
                return a.floatValue() + b.floatValue();
            default:
                return Numbers.toDouble(a) + Numbers.toDouble(b);
        }
    }
}
