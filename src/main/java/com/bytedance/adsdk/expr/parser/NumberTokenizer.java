/*
 * Reads integer and decimal literals, with an optional leading minus, into number nodes. A '-'
 * counts as a sign only when no node precedes it or the previous node's type is an operator.
 * Otherwise this tokenizer passes it on unchanged for another tokenizer to handle.
 */
package com.bytedance.adsdk.expr.parser;

import app.expr.model.ExprNode;
import app.expr.node.NumberNode;
import app.parser.TokenParser;

import util.CharUtils;

import com.bytedance.adsdk.expr.token.Operator;

import java.util.Deque;

/**
 * 数字，包括负数处理器
 * <p>
 * 注意，只有前一个节点为运算符或没有前节点时才能出现负数。
 */
public class NumberTokenizer extends BaseTokenizer{


    /**
     * 注意，只有前一个节点为运算符或没有前节点时才能出现负数。
     */
    private boolean isNumberStart(String input, int current, Deque<ExprNode> prevTokenList) {
        final char firstChar = charAt(current, input);
        if ('-' == firstChar) {
            // After an operand such as a variable or number, the '-' is not a sign, so this
            // returns false and the chain continues.
            if (prevTokenList.peek() != null && !Operator.isOperator(prevTokenList.peek().getType())) {
                return false;
            }
            final char secondChar = charAt(current + 1, input);
            if (CharUtils.isDigit(secondChar)) {
                return true;
            }
            // A '-' in sign position followed by a non-digit, e.g. "-x" or "- 1", is rejected with
            // an exception instead of being passed on.
            throw new IllegalArgumentException("Unrecognized - symbol, not a negative number or operator, problem range:" + input.substring(0, current));
        }
        return CharUtils.isDigit(firstChar);
    }

    @Override
    public int tokenize(String input, int current, Deque<ExprNode> prevTokenList, TokenParser target) {
        final int start = current;
        if (!isNumberStart(input, current, prevTokenList)) {
            // 回归给下一个处理
            return target.parse(input, start, prevTokenList);
        }
        // 此时的current总是指向第一个字符
        if (charAt(current, input) == '-') {
            // Skips the sign for scanning only; start still points at it, so "-3.5" is pushed with
            // its minus.
            current += 1;
        }
        boolean dec = false;
        char ch = charAt(current, input);
        while (true) {
            // dec allows a single '.'; "1.2.3" throws at the second dot, while a trailing dot as
            // in "5." is kept in the value.
            if (CharUtils.isDigit(ch) || (!dec && ch == '.')) {
                if (ch == '.') {
                    dec = true;
                }
                ch = charAt(++current, input);
                continue;
            } else if (ch == '.') {
                throw new IllegalArgumentException("Illegal negative number format, problem interval:"+ input.substring(start, current));
            }
            break;
        }
        final String value = input.substring(start, current);
        prevTokenList.push(new NumberNode(value));
        return current;
    }
}
