/*
 * Literal number node that parses its text once at construction and returns that same Number on
 * every evaluation.
 */
package app.expr.node;

import app.expr.type.ExprType;

import com.bytedance.adsdk.expr.token.TokenType;

import java.util.Map;

import app.expr.model.ExprNode;

import org.json.JSONObject;

public class NumberNode implements ExprNode {

    private Number value;

    public NumberNode(String s) {
        // Text without a dot becomes an Integer, falling back to Long when it overflows int;
        // 3000000000 becomes a Long, and text that is not numeric throws from Long.valueOf.
        int dot = s.indexOf('.');
        if (dot < 0) {
            try {
                value = Integer.valueOf(s);
            } catch (NumberFormatException e) {
                value = Long.valueOf(s);
            }
        } else {
            // Text with a dot becomes a Float, switching to Double when float overflows to
            // infinity; 1.0e39 is above the float range and is stored as a Double.
            value = Float.valueOf(s);

            if (Float.isInfinite(value.floatValue())) {
                value = Double.valueOf(s);
            }
        }
    }

    public ExprType getType() {
        return TokenType.NUMBER;
    }

    public Object evaluate(Map<String, JSONObject> variableValues) {
        return this.value;
    }

    public String describe() {
        return this.value.toString();
    }

    public String toString() {
        return this.describe();
    }
}
