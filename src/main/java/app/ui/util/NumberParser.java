/*
 * Turns text into int, long, float, double or boolean values, falling back to the caller's default
 * instead of throwing. Numeric parsers trim first, so " 42 " gives 42. A null value fails at trim
 * and lands in the catch with every other bad input.
 */
package app.ui.util;

/**
 * Parses numbers and booleans from attribute strings; null or malformed input gives the default.
 */
public class NumberParser {

    public static int parseInt(String value, int defaultValue) {
        try {
            // Integer.parseInt rejects decimals, so "4.2" throws NumberFormatException and the
            // default comes back.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long parseLong(String value, long defaultValue) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static float parseFloat(String value, float defaultValue) {
        try {
            return Float.parseFloat(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static float parseFloatOrDefault(String value, float defaultValue) {
        // Gives the same result as parseFloat, to which it only delegates.
        return parseFloat(value, defaultValue);
    }

    public static double parseDouble(String value, double defaultValue) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Only "true" and "false" (any case) are read; anything else gives the default.
     */
    public static boolean parseBoolean(String value, boolean defaultValue) {
        // equalsIgnoreCase is called on the literal, so a null value compares false and reaches
        // the default. Nothing is trimmed here, so " true" also gives the default.
        if ("true".equalsIgnoreCase(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value)) {
            return false;
        }
        return defaultValue;
    }
}
