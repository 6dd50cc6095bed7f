/*
 * Subtraction node that evaluates left then right and passes both, cast to Number, to
 * Subtraction.compute.
 */
package app.expr.node;

import app.expr.calc.Subtraction;

import com.bytedance.adsdk.expr.token.Operator;

import java.util.Map;

import org.json.JSONObject;

public class MinusNode extends BinaryOpNode {
    public MinusNode() {
        super(Operator.MINUS);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> variableValues) {
        Object left = this.left.evaluate(variableValues);
        // A null left value returns at once, so the right child is skipped; a null right value
        // also gives null.
        if (left == null) {
            return null;
        }
        Object right = this.right.evaluate(variableValues);
        if (right == null) {
            return null;
        }
        return Subtraction.compute((Number) left, (Number) right);
    }
}
