/*
 * Less-or-equal node computed as the negation of GreaterThan: for 2 and 2, GreaterThan gives
 * false, so the result is true.
 */
package app.expr.node;

import app.expr.calc.GreaterThan;

import com.bytedance.adsdk.expr.token.Operator;

import java.util.Map;

import org.json.JSONObject;

public class LessEqualNode extends BinaryOpNode {
    public LessEqualNode() {
        super(Operator.LT_EQ);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> variableValues) {
        Object left = this.left.evaluate(variableValues);
        // A null operand gives null, and the right side is then not evaluated.
        if (left == null) {
            return null;
        }
        Object right = this.right.evaluate(variableValues);
        if (right == null) {
            return null;
        }
        // The right operand must be a Number, and the result is cast to Boolean before negation.
        boolean b = (Boolean) GreaterThan.compute(left, (Number) right);
        return !b;
    }
}
