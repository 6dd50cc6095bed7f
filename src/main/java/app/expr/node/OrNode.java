/*
 * Logical-or node whose result is a Boolean built from ExprUtils.isTrue on each child's value.
 */
package app.expr.node;

import app.expr.util.ExprUtils;

import com.bytedance.adsdk.expr.token.Operator;

import java.util.Map;

import org.json.JSONObject;

public class OrNode extends BinaryOpNode {
    public OrNode() {
        super(Operator.DOUBLE_BAR);
    }

    public Object evaluate(Map<String, JSONObject> variableValues) {
        // Because || short-circuits, the right child is evaluated only when the left value is not
        // judged true.
        return ExprUtils.isTrue(this.left.evaluate(variableValues)) || ExprUtils.isTrue(this.right.evaluate(variableValues));
    }

    public String toString() {
        return this.describe();
    }
}
