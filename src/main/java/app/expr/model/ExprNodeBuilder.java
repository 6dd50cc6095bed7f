/*
 * Extends the node contract with setters that attach right, left and argument children.
 */
package app.expr.model;

public interface ExprNodeBuilder extends ExprNode {
    void setRight(ExprNode exprNode);

    void setLeft(ExprNode exprNode);

    void setArgument(ExprNode exprNode);
}
