/*
 * Turns a flat list of parsed expression nodes into a tree of binary operator nodes, and decides
 * whether a result counts as true. buildTree makes one operator-precedence pass with an operand
 * stack and an operator stack; reduce pops two operands into the node that create makes for an
 * operator. Malformed input is rejected with an IllegalArgumentException that quotes the text read
 * so far.
 */
package app.expr.util;

import app.expr.model.ExprNode;
import app.expr.node.BinaryOpNode;
import app.expr.node.DivisionNode;
import app.expr.node.EqualNode;
import app.expr.node.FunctionCallNode;
import app.expr.node.GreaterEqualNode;
import app.expr.node.GreaterThanNode;
import app.expr.node.LessEqualNode;
import app.expr.node.LessThanNode;
import app.expr.node.MinusNode;
import app.expr.node.ModNode;
import app.expr.node.MultiplyNode;
import app.expr.node.NotEqualNode;
import app.expr.node.NumberNode;
import app.expr.node.OrNode;
import app.expr.node.PlusNode;
import app.expr.type.ExprType;

import com.bytedance.adsdk.expr.token.Operator;
import com.bytedance.adsdk.expr.token.Punctuation;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class ExprUtils {

    /**
     * Builds one tree from nodes in source order, where operands and operators alternate.
     * Operators of equal precedence group from the left. pos is where expr has been read to, for
     * the error message.
     */
    public static ExprNode buildTree(List<ExprNode> tokens, String expr, int pos) {
        if (tokens.isEmpty()) {
            throw error("Empty expression", expr, pos);
        }
        if (tokens.get(0).getType() == Operator.MINUS) {
            // NumberTokenizer leaves "-" after "(" or "," as an operator, so "(-2)" and "f(1, -2)"
            // arrive as [-, 2]; they are read as 0 - 2.
            tokens = new ArrayList<>(tokens);
            tokens.add(0, new NumberNode("0"));
        }
        Deque<ExprNode> operands = new ArrayDeque<>();
        Deque<Operator> operators = new ArrayDeque<>();
        for (int i = 0; i < tokens.size(); i++) {
            ExprNode node = tokens.get(i);
            ExprType type = node.getType();
            if (type instanceof Punctuation || node instanceof FunctionCallNode && !((FunctionCallNode) node).isClosed()) {
                throw error("Unclosed ( or misplaced ,", expr, pos);
            }
            // Valid input alternates operand, operator, operand, so even indexes must hold
            // operands and odd ones operators; [1, +, +] fails at index 2 with "Missing operand".
            boolean operatorExpected = i % 2 == 1;
            if (Operator.isOperator(type) != operatorExpected) {
                throw error(operatorExpected ? "Missing operator" : "Missing operand", expr, pos);
            }
            if (!operatorExpected) {
                operands.push(node);
                continue;
            }
            Operator operator = (Operator) type;
            // Stacked operators of equal or higher precedence are reduced first, so equal
            // precedence groups to the left: in a - b - c the first - is reduced before the second
            // is pushed, giving (a - b) - c.
            while (!operators.isEmpty() && operators.peek().getPrecedence() >= operator.getPrecedence()) {
                reduce(operands, operators.pop());
            }
            operators.push(operator);
        }
        // An even count means the list ends with an operator, as in [1, +]; the loop accepts both
        // slots there, so this check catches it.
        if (tokens.size() % 2 == 0) {
            throw error("Missing operand", expr, pos);
        }
        // Because higher-or-equal operators were reduced before each push, the stack rises
        // strictly in precedence from bottom to top, and popping reduces the tightest-binding
        // operators first.
        while (!operators.isEmpty()) {
            reduce(operands, operators.pop());
        }
        // With n operands and n - 1 operators, each reduce removes one operand net, so exactly the
        // root remains.
        return operands.pop();
    }

    /**
     * Right is popped before left because the later operand is on top of the stack; swapping the
     * two pops would turn a - b into b - a.
     */
    private static void reduce(Deque<ExprNode> operands, Operator operator) {
        BinaryOpNode node = create(operator);
        node.setRight(operands.pop());
        node.setLeft(operands.pop());
        operands.push(node);
    }

    private static BinaryOpNode create(Operator operator) {
        switch (operator) {
            case PLUS:
                return new PlusNode();
            case MINUS:
                return new MinusNode();
            case MULTI:
                return new MultiplyNode();
            case DIVISION:
                return new DivisionNode();
            case MOD:
                return new ModNode();
            case EQ:
                return new EqualNode();
            case NOT_EQ:
                return new NotEqualNode();
            case GT:
                return new GreaterThanNode();
            case GT_EQ:
                return new GreaterEqualNode();
            case LT:
                return new LessThanNode();
            case LT_EQ:
                return new LessEqualNode();
            // Every operator not listed above becomes an OrNode.
            default:
                return new OrNode();
        }
    }

    private static IllegalArgumentException error(String msg, String expr, int pos) {
        // pos is clamped to the text length, so a position past the end quotes the whole
        // expression instead of throwing.
        return new IllegalArgumentException(msg + ", problem range:" + expr.substring(0, Math.min(pos, expr.length())));
    }

    /**
     * null, false, zero and "" are false; any other value is true.
     */
    public static boolean isTrue(Object value) {
        if (value == null) {
            return false;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // Numbers are tested through doubleValue, so 0, 0L and 0.0 are all false, while NaN is
        // true because NaN != 0.
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        if (value instanceof String) {
            return !((String) value).isEmpty();
        }
        // Any other object, such as a list or a map, counts as true even when empty.
        return true;
    }
}
