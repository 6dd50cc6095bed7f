/*
 * Contract for every expression-tree node: a result type, evaluation against named JSON objects,
 * and a text form.
 */
package app.expr.model;

import app.expr.type.ExprType;

import java.util.Map;

import org.json.JSONObject;

public interface ExprNode {

    ExprType getType();

    Object evaluate(Map<String, JSONObject> variables);

    String describe();
}
