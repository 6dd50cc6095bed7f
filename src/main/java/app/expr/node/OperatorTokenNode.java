package app.expr.node;

import app.expr.type.ExprType;

import com.bytedance.adsdk.expr.token.Operator;

import java.util.Map;

import app.expr.model.ExprNode;

import org.json.JSONObject;

public class OperatorTokenNode implements ExprNode {
    private final Operator token;

    public OperatorTokenNode(Operator token) {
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
        return this.token.getSymbol();
    }

    public String toString() {
        return this.describe();
    }

}
