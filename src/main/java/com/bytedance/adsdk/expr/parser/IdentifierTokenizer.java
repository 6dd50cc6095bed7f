/*
 * Reads identifiers that start with a letter or '$' and may then contain letters, digits and . [ ]
 * _ - $, so a path such as a.b[0] becomes one token. A name that matches a keyword becomes a
 * keyword node; any other name becomes a variable node.
 */
package com.bytedance.adsdk.expr.parser;

import app.expr.model.ExprNode;
import node.KeywordNode;
import app.expr.node.VariableNode;
import app.parser.TokenParser;

import util.CharUtils;

import com.bytedance.adsdk.expr.token.Keyword;

import java.util.Deque;

/**
 * 标识符处理
 * <p>
 * 1，标识符头字符必须为字母或$，其他符号为标识符内部自由字符
 */
public class IdentifierTokenizer extends BaseTokenizer{

    private int readIdentifier(String input, int current, Deque<ExprNode> prevTokenList) {
        final int start = current;
        char ch;
        int i = 0;
        while (true) {
            ch = charAt(i++ + current, input);
            // The scan stops only at a character outside this set; because '-' is allowed, "a-b"
            // is read as one identifier.
            if (CharUtils.isLetter(ch) || CharUtils.isDigit(ch) ||
                    '.' == ch || '[' == ch || ']' == ch || '_' == ch || '-' == ch || '$' == ch) {
                continue;
            }
            // i has already moved past the failing character, so i - 1 is the length; "ab+" from 0
            // stops with i=3 and sets current to 2.
            current += i - 1;
            break;
        }
        final String id = input.substring(start, current);
        // result kw or var
        if (Keyword.parse(id) != null) {
            // Keyword.parse lowercases the name, so "True" and "NULL" also become keyword nodes.
            prevTokenList.push(new KeywordNode(id));
        } else {
            prevTokenList.push(new VariableNode(id));
        }
        return current;
    }

    @Override
    public int tokenize(String input, int current, Deque<ExprNode> prevTokenList, TokenParser target) {
        final int start = current;
        char ch = charAt(current, input);
        // 标识符头字符必须为字母或$，其他符号为标识符内部自由字符
        if (CharUtils.isLetter(ch) || '$' == ch) {
           return readIdentifier(input, current, prevTokenList);
        }
        // 回归给下一个处理
        return target.parse(input, start, prevTokenList);
    }
}
