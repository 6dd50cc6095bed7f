/*
 * Base for a chain of tokenizers: each tokenize call looks at input from current. It either pushes
 * one node onto prevTokenList and returns the position after what it consumed, or passes the same
 * position on to target. The helpers give bounds-safe character reads and scans over whitespace
 * and over letter/digit runs.
 */
package com.bytedance.adsdk.expr.parser;

import app.expr.model.ExprNode;
import app.parser.TokenParser;

import util.CharUtils;

import java.util.Deque;

public abstract class BaseTokenizer {

    /**
     * 预期或下一个字符，越界时返回 0x1a
     */
    protected char charAt(int current, String input) {
        if (current >= input.length()) {
            // Reading past the end yields this sentinel instead of an exception, so scanning loops
            // need no separate length check.
            return (char) 0x1a;
        } else {
            return input.charAt(current);
        }
    }

    /**
     *
     * @param input 输入
     * @param current 当前处理位置
     * @param prevTokenList 之前节点列表
     * @param target 下一个节点处理
     * @return 返回处理后的位置
     */
    public abstract int tokenize(String input, int current, Deque<ExprNode> prevTokenList, TokenParser target);


    /**
     * 跳过空白
     */
    protected int skipWhitespace(int current, String input) {
        char ch = charAt(current, input);
        while (CharUtils.isWhitespace(ch)) {
            current++;
            ch = charAt(current, input);
        }
        return current;
    }

    /**
     * 跳过标识符
     */
    protected int getIdentifier(int current, String input) {
        int i = 0;
        while (true) {
            char ch = charAt(i + current, input);
            if (!CharUtils.isLetter(ch) && !CharUtils.isDigit(ch)) {
                // Returns the first position that is not a letter or digit, or current itself if
                // the first character fails; e.g. "ab1+" from 0 gives 3.
                return (current + i);
            }
            i++;
        }
    }
}
