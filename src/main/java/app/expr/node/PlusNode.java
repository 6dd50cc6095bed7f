/*
 * Plus node that adds two numbers, or concatenates their text when either value is a String.
 */
package app.expr.node;

import app.expr.calc.Addition;

import com.bytedance.adsdk.expr.token.Operator;

import java.util.Map;

import org.json.JSONObject;

public class PlusNode extends BinaryOpNode {

    /**
     * One StringBuilder per thread, reused across evaluations so that threads never share a
     * builder.
     */
    private static final ThreadLocal<StringBuilder> builderCache = new ThreadLocal() {
        public StringBuilder createBuilder() {
            return new StringBuilder();
        }

        public StringBuilder initialValue() {
            return this.createBuilder();
        }
    };

    public PlusNode() {
        super(Operator.PLUS);
    }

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

        // If neither value is a String, both are cast to Number for Addition.compute.
        if (!(left instanceof String) && !(right instanceof String)) {
            return Addition.compute((Number) left, (Number) right);
        } else {
            StringBuilder builder = builderCache.get();
            // Appending uses each value's string form, so 'a' plus 1 gives "a1".
            builder.append(left);
            builder.append(right);
            String result = builder.toString();
            // Clearing the builder after copying the result leaves it empty for the next call on
            // this thread; without this step, results would pile up.
            builder.setLength(0);
            return result;
        }
    }
}
