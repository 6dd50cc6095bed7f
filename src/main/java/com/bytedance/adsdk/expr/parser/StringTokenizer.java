/*
 * Reads a single-quoted string literal with no escape handling and pushes its contents without the
 * quotes; any other starting character goes to the next tokenizer.
 */
package com.bytedance.adsdk.expr.parser;

import app.expr.model.ExprNode;
import app.expr.node.StringNode;
import app.parser.TokenParser;

import com.bytedance.adsdk.engine.error.ExpressionException;

import java.util.Deque;

public class StringTokenizer extends BaseTokenizer{
    @Override
    public int tokenize(String input, int current, Deque<ExprNode> prevTokenList, TokenParser target) {
        char ch = charAt(current, input);
        if ('\'' != ch) {
            // 回归给下一个处理
            return target.parse(input, current, prevTokenList);
        }
        current++;
        int start = current;
        final int len = input.length();
        // The scan ends at the next quote, so a literal cannot contain one; "'ab'c" from 0 gives
        // "ab" and returns 4.
        while (current < len && charAt(current, input) != '\'') {
            current++;
        }
        ch = charAt(current, input);
        // Reaching the end without a closing quote throws, reporting the text from the opening
        // quote on.
        if (ch != '\'') {
            throw new ExpressionException("String expression not surrounded by '", input.substring(start - 1));
        }
        final String value = input.substring(start, current);
        prevTokenList.push(new StringNode(value));
        return current + 1;
    }
}
