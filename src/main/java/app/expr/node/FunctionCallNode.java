/*
 * Node for a named function call. Its parameters are set once the call is closed. Evaluation
 * evaluates each argument in order and records the name and values in a MethodResult. It then
 * passes the values and the default_key JSON object to the operator that OperatorFactory creates
 * for the name.
 */
package app.expr.node;

import app.expr.type.ExprType;

import com.bytedance.adsdk.expr.token.FunctionMarker;

import java.util.Map;

import app.expr.model.ExprNode;
import app.expr.result.MethodResult;
import app.operator.OperatorFactory;

import org.json.JSONObject;

public class FunctionCallNode implements ExprNode {

    private String name;

    /**
     * Stays null until setParams is called, which is what isClosed tests.
     */
    private ExprNode[] params;

    private MethodResult result;

    public FunctionCallNode(String name) {
        this.name = name;
    }

    public void setParams(ExprNode[] params) {
        this.params = params;
    }

    /**
     * False until the closing ")" has set the arguments.
     */
    public boolean isClosed() {
        return params != null;
    }

    @Override
    public ExprType getType() {
        return FunctionMarker.METHOD;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> o) {
        result = new MethodResult();
        result.setMethodName(name);
        // params must be set before evaluation; a null slot leaves a null argument in place, so
        // argument positions keep their order.
        Object[] args = new Object[params.length];
        for (int i = 0; i < params.length; i++) {
            if (params[i] != null) {
                args[i] = params[i].evaluate(o);
            }
        }
        result.setArgs(args);
        // The operator gets the map entry stored under default_key, the same entry VariableNode
        // reads.
        return OperatorFactory.create(name).invoke(o.get("default_key"), args);
    }

    @Override
    public String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append(name);
        sb.append("(");
        // Every slot, including null ones, is followed by a comma, so f with arguments a and b
        // renders as f(a,b,).
        if (params != null && params.length > 0) {
            for (int i = 0; i < params.length; i++) {
                if (params[i] != null) {
                    sb.append(params[i].describe());
                }
                sb.append(",");
            }
        }
        sb.append(")");
        return sb.toString();
    }
}
