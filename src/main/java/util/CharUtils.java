package util;

/**
 * Character classes of the expression tokenizers. The end-of-input mark 0x1a is in none of them.
 */
public class CharUtils {

    public static boolean isWhitespace(char ch) {
        return Character.isWhitespace(ch);
    }

    public static boolean isLetter(char ch) {
        return Character.isLetter(ch);
    }

    public static boolean isDigit(char ch) {
        return ch >= '0' && ch <= '9';
    }

    public static boolean isOperatorChar(char ch) {
        return "+-*/%=!<>|".indexOf(ch) >= 0;
    }
}
