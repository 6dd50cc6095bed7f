/*
 * Shared base for two-operand operator nodes. It holds the operator and both children, which are
 * set after construction, and always reports the operator-result type.
 */
package app.expr.node;

import app.expr.type.ExprType;

import com.bytedance.adsdk.expr.token.TokenType;
import com.bytedance.adsdk.expr.token.Operator;

import app.expr.model.ExprNode;

public abstract class BinaryOpNode implements ExprNode {

    protected ExprNode left;

    protected ExprNode right;

    protected Operator operator;

    protected BinaryOpNode(Operator operator) {
        this.operator = operator;
    }

    public void setRight(ExprNode right) {
        this.right = right;
    }

    public void setLeft(ExprNode left) {
        this.left = left;
    }

    public ExprType getType() {
        return TokenType.OPERATOR_RESULT;
    }

    /**
     * Joins the children's texts around the operator symbol with no spaces, so a, + and 1 give
     * a+1; both children must be set before this is called.
     */
    public String describe() {
        return left.describe() + operator.getSymbol() + right.describe();
    }

    public String toString() {
        return this.describe();
    }
}
