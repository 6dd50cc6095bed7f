/*
 * Turns operator characters into operator nodes, trying the two-character symbol first so that it
 * wins over its one-character prefix. Characters that are not operator characters go to the next
 * tokenizer.
 */
package com.bytedance.adsdk.expr.parser;

import app.expr.model.ExprNode;
import app.expr.node.OperatorTokenNode;
import app.parser.TokenParser;

import util.CharUtils;

import com.bytedance.adsdk.expr.token.Operator;

import java.util.Deque;

public class OperatorTokenizer extends BaseTokenizer{
    @Override
    public int tokenize(String input, int current, Deque<ExprNode> prevTokenList, TokenParser target) {
        char ch = charAt(current, input);
        if (!CharUtils.isOperatorChar(ch)) {
            // 回归给下一个处理
            return target.parse(input, current, prevTokenList);
        }
        // 先匹配两个字符的操作符，再匹配单个字符的操作符
        String second = String.valueOf(ch);
        // ++current moves to the second character, so a two-character match returns current + 1
        // and a single match returns current.
        String first = String.valueOf(new char[] {ch, charAt(++current, input)});
        Operator operator = Operator.fromSymbol(first);
        if (operator != null) {
            prevTokenList.push(new OperatorTokenNode(operator));
            return current + 1;
        }
        operator = Operator.fromSymbol(second);
        if (operator != null) {
            prevTokenList.push(new OperatorTokenNode(operator));
            return current;
        }
        throw new IllegalArgumentException("Unrecognized:" + second + "examine:" + input.substring(0, current - 1));
    }
}
