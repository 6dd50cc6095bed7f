/*
 * Division node that evaluates the left child, then the right, and passes both as numbers to
 * Division.compute.
 */
package app.expr.node;

import app.expr.calc.Division;

import com.bytedance.adsdk.expr.token.Operator;

import java.util.Map;

import org.json.JSONObject;

public class DivisionNode extends BinaryOpNode {

    public DivisionNode() {
        super(Operator.DIVISION);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> variableValues) {
        Object left = this.left.evaluate(variableValues);
        // A null operand gives null, and the right child is not evaluated when the left is null.
        if (left == null) {
            return null;
        }
        Object right = this.right.evaluate(variableValues);
        if (right == null) {
            return null;
        }

        // Operands that are not numbers fail this cast with ClassCastException.
        return Division.compute((Number) left, (Number) right);
    }
}
