package app.expr.type;

/**
 * Kind of an expression node. The token enums (operators, punctuation, keywords, token types)
 * implement it, so a node's getType() can be compared with their constants.
 */
public interface ExprType {
}
