/*
 * Token categories such as variable, property, method, string, number and enum, sharing the Token
 * interface with the other token enums.
 */
package com.bytedance.adsdk.expr.token;

import symbol.Token;

public enum TokenType implements Token{
    OPERATOR_RESULT,

    /**
     * 括号表达式
     */
    BRACKET,

    /**
     * 变量
     */
    VARIABLE,

    /**
     * 属性
     */
    PROPERTY,

    /**
     * 方法
     */
    METHOD,

    /**
     * 字符串
     */
    STRING,

    /**
     * 数字
     */
    NUMBER,

    /**
     * 类型
     */
    TYPE,

    TYPE_ENUM,

    /**
     * 枚举值类型
     */
    ENUM,

    CONSTANT

}
