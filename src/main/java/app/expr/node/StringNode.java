/*
 * Literal string node that returns its stored text on every evaluation.
 */
package app.expr.node;

import app.expr.type.ExprType;

import com.bytedance.adsdk.expr.token.TokenType;

import java.util.Map;

import app.expr.model.ExprNode;

import org.json.JSONObject;

public class StringNode implements ExprNode {
    private final String value;

    public StringNode(String value) {
        this.value = value;
    }

    public ExprType getType() {
        return TokenType.STRING;
    }

    public Object evaluate(Map<String, JSONObject> variableValues) {
        return this.value;
    }

    public String describe() {
        // Wraps the text in single quotes without escaping, so a value of it's renders as 'it's'.
        return "'" + this.value + "'";
    }

    public String toString() {
        return this.describe();
    }
}
