/*
 * Leaf of an expression tree for the boolean and null literals. It reports the constant type and
 * evaluates without reading the variables.
 */
package node;

import app.expr.model.ExprNode;
import app.expr.type.ExprType;

import com.bytedance.adsdk.expr.token.Keyword;
import com.bytedance.adsdk.expr.token.TokenType;

import java.util.Map;

import org.json.JSONObject;

/**
 * The literal true, false or null, in any letter case.
 */
public class KeywordNode implements ExprNode {
    private final String id;

    public KeywordNode(String id) {
        this.id = id;
    }

    @Override
    public ExprType getType() {
        return TokenType.CONSTANT;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> variables) {
        // Keyword.parse decides the literal; any keyword other than TRUE or FALSE, the null
        // keyword included, evaluates to null.
        switch (Keyword.parse(id)) {
            case TRUE:
                return Boolean.TRUE;
            case FALSE:
                return Boolean.FALSE;
            default:
                return null;
        }
    }

    @Override
    public String describe() {
        // Describes itself by its source text, in its original letter case.
        return id;
    }

    @Override
    public String toString() {
        return describe();
    }
}
