package symbol;

import app.expr.type.ExprType;

/**
 * A lexical token kind; every token kind is also a node type.
 */
public interface Token extends ExprType {
}
