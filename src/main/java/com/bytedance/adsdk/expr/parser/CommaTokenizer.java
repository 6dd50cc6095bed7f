/*
 * Emits a comma token when the current character is ',' and consumes it; any other character goes
 * unchanged to the next tokenizer.
 */
package com.bytedance.adsdk.expr.parser;

import app.expr.model.ExprNode;
import app.expr.node.FunctionTokenNode;
import app.parser.TokenParser;

import com.bytedance.adsdk.expr.token.Punctuation;

import java.util.Deque;

public class CommaTokenizer extends BaseTokenizer {
    @Override
    public int tokenize(String input, int current, Deque<ExprNode> prevTokenList, TokenParser target) {
        char ch = charAt(current, input);
        if (',' != ch) {
            // 回归给下一个处理
            return target.parse(input, current, prevTokenList);
        }
        // Commas stay as tokens so the closing-parenthesis handler can split function arguments at
        // them.
        prevTokenList.push(new FunctionTokenNode(Punctuation.COMMA));
        return current + 1;
    }
}
