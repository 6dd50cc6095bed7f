/*
 * Equality node that always evaluates both children, then applies null rules, a numeric comparison
 * when both values are numbers, and equals() otherwise.
 */
package app.expr.node;

import app.expr.calc.NumberEquality;

import com.bytedance.adsdk.expr.token.Operator;

import java.util.Map;

import org.json.JSONObject;

public class EqualNode extends BinaryOpNode {

    public EqualNode() {
        super(Operator.EQ);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> variableValues) {
        Object left = this.left.evaluate(variableValues);

        Object right = this.right.evaluate(variableValues);

        // Two nulls count as equal; a single null makes the values unequal.
        if (left == null && right == null) {
            return Boolean.TRUE;
        } else if (left == null && right != null) {
            return Boolean.FALSE;
        } else if (left != null && right == null) {
            return Boolean.FALSE;
        }


        boolean result = false;
        // Mixed values such as "1" and 1 go to equals() and come out unequal; only two Number
        // values go to NumberEquality.compute.
        if (!(left instanceof Number) || !(right instanceof Number)) {
            result = left.equals(right);
        } else {
            result = NumberEquality.compute((Number) left, (Number) right);
        }
        return result;
    }
}
