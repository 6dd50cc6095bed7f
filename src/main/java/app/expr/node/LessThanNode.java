/*
 * Less-than node that evaluates left then right, returns null if either is null, and otherwise
 * delegates to LessThan.compute.
 */
package app.expr.node;

import app.expr.calc.LessThan;

import com.bytedance.adsdk.expr.token.Operator;

import java.util.Map;

import org.json.JSONObject;

public class LessThanNode extends BinaryOpNode {
    public LessThanNode() {
        super(Operator.LT);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> variableValues) {
        Object left = this.left.evaluate(variableValues);
        if (left == null) {
            return null;
        }
        Object right = this.right.evaluate(variableValues);
        if (right == null) {
            return null;
        }
        // Only the right operand is cast to Number; the left value is passed unchanged.
        return LessThan.compute(left, (Number) right);
    }

}
