/*
 * Inequality node that always evaluates both children and returns the inverse of the equality
 * rules, including its null handling.
 */
package app.expr.node;

import app.expr.calc.NumberEquality;

import com.bytedance.adsdk.expr.token.Operator;

import java.util.Map;

import org.json.JSONObject;

public class NotEqualNode extends BinaryOpNode {
    public NotEqualNode() {
        super(Operator.NOT_EQ);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> variableValues) {
        Object left = this.left.evaluate(variableValues);

        Object right = this.right.evaluate(variableValues);

        // Two nulls count as equal, so the result is false; a single null gives true.
        if (left == null && right == null) {
            return Boolean.FALSE;
        } else if (left == null && right != null) {
            return Boolean.TRUE;
        } else if (left != null && right == null) {
            return Boolean.TRUE;
        }


        boolean result = false;
        // Mixed values use equals() and two numbers use NumberEquality.compute; the negation below
        // turns 1 and 1 into false.
        if (!(left instanceof Number) || !(right instanceof Number)) {
            result = left.equals(right);
        } else {
            result = NumberEquality.compute((Number) left, (Number) right);
        }
        return !result;
    }
}
