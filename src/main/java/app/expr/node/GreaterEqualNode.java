/*
 * Greater-or-equal node computed as the negation of LessThan: for 5 and 3, LessThan gives false,
 * so the result is true.
 */
package app.expr.node;

import app.expr.calc.LessThan;

import com.bytedance.adsdk.expr.token.Operator;

import java.util.Map;

import org.json.JSONObject;

public class GreaterEqualNode extends BinaryOpNode {

    public GreaterEqualNode() {
        super(Operator.GT_EQ);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> variableValues) {
        Object left = this.left.evaluate(variableValues);
        // A null operand gives null rather than a boolean.
        if (left == null) {
            return null;
        }
        Object right = this.right.evaluate(variableValues);
        if (right == null) {
            return null;
        }
        // Only the right operand is cast to Number; the left is passed as evaluated, and the
        // result is cast to Boolean before negation.
        boolean b = (Boolean) LessThan.compute(left, (Number) right);
        return !b;
    }
}
