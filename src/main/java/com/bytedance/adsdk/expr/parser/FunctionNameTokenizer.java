/*
 * Recognises a letter/digit run immediately followed by '(' as a function call, pushing a call
 * node and consuming the name and the parenthesis.
 */
package com.bytedance.adsdk.expr.parser;

import app.expr.model.ExprNode;
import app.expr.node.FunctionCallNode;
import app.parser.TokenParser;

import util.CharUtils;

import java.util.Deque;

/**
 * 方法名称
 */
public class FunctionNameTokenizer extends BaseTokenizer{
    @Override
    public int tokenize(String input, int current, Deque<ExprNode> prevTokenList, TokenParser target) {
        final int start = current;
        char ch = charAt(current, input);
        while (CharUtils.isLetter(ch) || CharUtils.isDigit(ch)) {
            ch = charAt(++current, input);
        }
        // Without '(' right after the run, as in "abc + 1" or "abc (", nothing is consumed and the
        // next tokenizer restarts at start.
        if (ch != '(') {
            // 回归给下一个处理
            return target.parse(input, start, prevTokenList);
        }
        // current++ steps over the '(' so the returned position is just after it; "max(1)" from 0
        // gives name "max" and returns 4.
        prevTokenList.push(new FunctionCallNode(input.substring(start, current++)));
        return current;
    }
}
