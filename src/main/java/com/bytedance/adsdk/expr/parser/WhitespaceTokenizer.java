/*
 * Skips a run of whitespace and passes the new position to the next tokenizer; it never pushes a
 * node.
 */
package com.bytedance.adsdk.expr.parser;

import app.expr.model.ExprNode;
import app.parser.TokenParser;

import java.util.Deque;

/**
 * 空格处理
 */
public class WhitespaceTokenizer extends BaseTokenizer{
    @Override
    public int tokenize(String input, int current, Deque<ExprNode> prevTokenList, TokenParser target) {
        current = skipWhitespace(current, input);
        return target.parse(input, current, prevTokenList);
    }
}
