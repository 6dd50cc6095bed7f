/*
 * Contract for parsing code from a start index onto an ExprNode stack.
 */
package app.parser;

import app.expr.model.ExprNode;

import java.util.Deque;

public interface TokenParser {

    int parse(String code, int startIndex, Deque<ExprNode> nodeStack);
}
