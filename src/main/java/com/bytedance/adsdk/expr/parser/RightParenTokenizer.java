/*
 * On ')', pops nodes back to the nearest open function-call node or left parenthesis and combines
 * them into one node. For a call, the collected nodes are split at commas into argument trees,
 * which are set on the call node before it is pushed back. For a plain group, the built tree
 * replaces the parenthesised tokens.
 */
package com.bytedance.adsdk.expr.parser;

import app.expr.model.ExprNode;
import app.expr.node.FunctionCallNode;
import app.parser.TokenParser;

import app.expr.util.ExprUtils;

import com.bytedance.adsdk.expr.token.FunctionMarker;
import com.bytedance.adsdk.expr.token.Punctuation;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

/**
 * 右括号处理器
 * <p>
 * 1，右括号处理，e.g. other ... )
 */
public class RightParenTokenizer extends BaseTokenizer {

    @Override
    public int tokenize(String input, int current, Deque<ExprNode> prevTokenList, TokenParser target) {
        char ch = charAt(current, input);
        if (')' != ch) {
            // 回归给下一个处理
            return target.parse(input, current, prevTokenList);
        }
        // 回溯到未闭合的方法名或左括号，收集其间的节点；已闭合的内层调用只是一个参数节点
        LinkedList<ExprNode> expr = new LinkedList<>();
        ExprNode first;
        do {
            // pollFirst removes from the end that push adds to, so nodes come out newest first;
            // addFirst puts them back in source order.
            first = prevTokenList.pollFirst();
            if (first == null) {
                break;
            } else if (first instanceof FunctionCallNode && !((FunctionCallNode) first).isClosed() || first.getType() == Punctuation.LEFT_PAREN) {
                break;
            } else {
                expr.addFirst(first);
            }
        } while (true);
        // An exhausted stack means the ')' had no opener; the message shows the input before it.
        if (first == null) {
            throw new IllegalArgumentException(input.substring(0, current));
        }
        if (first.getType() == FunctionMarker.METHOD) {
            FunctionCallNode functionNode = (FunctionCallNode) first;
            List<ExprNode> params = new LinkedList<>();
            LinkedList<ExprNode> arg = new LinkedList<>();
            // "f(1, 2)" collects [1, COMMA, 2] and gives params [1, 2]; "f()" collects nothing and
            // gets an empty parameter array.
            for (ExprNode t: expr) {
                if (t.getType() == Punctuation.COMMA) {
                    params.add(ExprUtils.buildTree(arg, input, current));
                    arg.clear();
                } else {
                    arg.addLast(t);
                }
            }
            if (!arg.isEmpty()) {
                params.add(ExprUtils.buildTree(arg, input, current));
            }
            functionNode.setParams(params.toArray(new ExprNode[params.size()]));
            prevTokenList.push(functionNode);
        } else {
            ExprNode result = ExprUtils.buildTree(expr, input, current);
            prevTokenList.push(result);
        }
        // Returns the position past the ')'; the left-parenthesis marker that was polled is not
        // pushed back.
        return current + 1;
    }
}
