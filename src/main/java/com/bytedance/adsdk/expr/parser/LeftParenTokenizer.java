/*
 * Pushes a left-parenthesis token for '(' and advances one character; any other character goes to
 * the next tokenizer.
 */
package com.bytedance.adsdk.expr.parser;

import app.expr.model.ExprNode;
import app.expr.node.FunctionTokenNode;
import app.parser.TokenParser;

import com.bytedance.adsdk.expr.token.Punctuation;

import java.util.Deque;

/**
 * 左括号处理器
 * <p>
 * 1，左括号处理，e.g. ( ...
 */
public class LeftParenTokenizer extends BaseTokenizer {
    @Override
    public int tokenize(String input, int current, Deque<ExprNode> prevTokenList, TokenParser target) {
        char ch = charAt(current, input);
        if ('(' != ch) {
            // 回归给下一个处理
            return target.parse(input, current, prevTokenList);
        }
        // The closing-parenthesis handler stops collecting a grouped subexpression at this marker.
        prevTokenList.push(new FunctionTokenNode(Punctuation.LEFT_PAREN));
        return current + 1;
    }
}
