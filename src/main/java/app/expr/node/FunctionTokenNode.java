/*
 * Node for a punctuation token met during parsing. Its type is the token itself, and it has no
 * value of its own.
 */
package app.expr.node;

import app.expr.type.ExprType;

import com.bytedance.adsdk.expr.token.Punctuation;

import java.util.Map;

import app.expr.model.ExprNode;

import org.json.JSONObject;

public class FunctionTokenNode implements ExprNode {
    private Punctuation token;

    public FunctionTokenNode(Punctuation token) {
        this.token = token;
    }

    public ExprType getType() {
        return this.token;
    }

    /**
     * Always throws, so a tree that still holds this node cannot be evaluated.
     */
    public Object evaluate(Map<String, JSONObject> variableValues) {
        throw new UnsupportedOperationException();
    }

    public String describe() {
        // Returns the token's symbol so parse trees and errors can print it.
        return this.token.getSymbol();
    }

    public String toString() {
        return this.describe();
    }
}
