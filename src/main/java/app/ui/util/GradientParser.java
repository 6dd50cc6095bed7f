/*
 * Parses CSS-like color and linear-gradient strings into Android color ints and GradientDrawable
 * settings. parseGradient strips the outer parentheses and passes the text before the first comma
 * to parseOrientation. It then cuts out each "color position%" stop in turn, sending the color to
 * parseColorOrBlack and the percent to NumberParser. An error anywhere in a gradient yields null
 * rather than an exception.
 */
package app.ui.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

public class GradientParser {
    public static int withAlpha(int color, int alpha) {
        // The RGB bits are kept and the alpha byte replaced; an alpha outside 0 to 255 becomes
        // opaque, and withAlpha(0x12345678, 0x80) gives 0x80345678.
        int baseColor = color & 0x00ffffff;
        if (alpha < 0 || alpha > 255) {
            alpha = 0xFF;
        }
        int outColor = alpha << 24 | baseColor;
        return outColor;
    }

    public static int parseColorOrBlack(String color) {
        final int defColor = 0xFF000000;
        return parseColor(color, defColor);
    }

    public static int countChar(String source, char ch) {
        if (TextUtils.isEmpty(source)) {
            return 0;
        }
        final int len = source.length();
        int count = 0;
        for (int i = 0; i < len; i++) {
            if (source.charAt(i) == ch) {
                ++count;
            }
        }
        return count;

    }

    public static int parseColor(String color, int defColor) {
        if (TextUtils.isEmpty(color)) {
            return defColor;
        }
        int res = defColor;
        // Unrecognized formats fall through to opaque black, not defColor; defColor is returned
        // only for null or empty text, or for an rgba with other than four parts.
        if (color.equals("transparent")) {
            res = 0x00000000;
        } else if (color.charAt(0) == '#' && color.length() == 4) {
            // Three-digit shorthand is widened by doubling each digit, so "#abc" becomes
            // "#aabbcc".
            StringBuilder newColor = new StringBuilder("#");
            char[] array = color.toCharArray();
            for (int index = 1; index < array.length; index++) {
                newColor.append(array[index]).append(array[index]);
            }
            res = Color.parseColor(newColor.toString());
        } else if (color.charAt(0) == '#' && color.length() == 7) {
            // Color.parseColor throws IllegalArgumentException on bad hex digits, and nothing here
            // catches it.
            res = Color.parseColor(color);
        } else if (color.charAt(0) == '#' && color.length() == 9) {
            res = Color.parseColor(color);
        } else if (color.startsWith("rgba")) {
            color = color.substring(color.indexOf("(") + 1, color.indexOf(")"));
            String[] colorsStr = color.split(",");
            if (colorsStr != null && colorsStr.length == 4) {
                float red = Float.parseFloat(colorsStr[0]);
                float green = Float.parseFloat(colorsStr[1]);
                float blue = Float.parseFloat(colorsStr[2]);
                float alpha = Float.parseFloat(colorsStr[3]);
                //转换
                int intAlpha = (int) (alpha * 255.0f + 0.5f);
                int intColor = 0;
                intColor = intAlpha << 24 | ((int) red) << 16 | ((int) green) << 8 | ((int) blue);
                res = intColor;
            }
        } else {
            res = 0xFF000000;
        }
        return res;
    }


    public static class GradientInfo {
        /**
         * colors and positions are parallel arrays of equal length; each position is a fraction of
         * 1 taken from a stop's percent value.
         */
        public int[] colors;
        public float[] positions;
        public GradientDrawable.Orientation orientation;
    }


    public static GradientDrawable.Orientation parseOrientation(String orientation) {
        try {
            int degree;
            if (orientation.contains("deg")) {
                // The last three characters are dropped as the "deg" suffix, so "90deg" parses as
                // 90.
                int index = orientation.length() - 3;
                orientation = orientation.substring(0, index).trim();
                degree = Integer.parseInt(orientation);
            } else {
                degree = Integer.parseInt(orientation);
            }
            GradientDrawable.Orientation res;
            // Only 45, 90, 135, 180 and 270 map to their own orientation. Any other whole number,
            // 0 and 360 included, gives BOTTOM_TOP, and unparsable or null text gives LEFT_RIGHT
            // through the catch.
            if (degree == 90) {
                res = GradientDrawable.Orientation.LEFT_RIGHT;
            } else if (degree == 180) {
                res = GradientDrawable.Orientation.TOP_BOTTOM;
            } else if (degree == 270) {
                res = GradientDrawable.Orientation.RIGHT_LEFT;
            } else if (degree == 135) {
                res = GradientDrawable.Orientation.TL_BR;
            } else if (degree == 45) {
                res = GradientDrawable.Orientation.BL_TR;
            } else {
                res = GradientDrawable.Orientation.BOTTOM_TOP;
            }
            return res;
        } catch (Exception e) {
            return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }

    public static GradientInfo parseGradient(String gradient) {
        try {
            GradientInfo info = null;
            if (!TextUtils.isEmpty(gradient)) {
                gradient = gradient.substring(gradient.indexOf("(") + 1, gradient.lastIndexOf(")"));
                if (!TextUtils.isEmpty(gradient)) {
                    // Every stop is expected to end with "%", so the number of percent signs sets
                    // how many stops are read.
                    final int count = countChar(gradient, '%');
                    int index = gradient.indexOf(",");
                    String orientation = gradient.substring(0, index);
                    info = new GradientInfo();
                    info.orientation = parseOrientation(orientation);
                    gradient = gradient.substring(index + 1);
                    int[] colors = new int[count];
                    float[] positions = new float[count];
                    for (int i = 0; i < count; i++) {
                        int percentIndex = gradient.indexOf("%");
                        // For "linear-gradient(90deg, #fff 0%, rgba(0,0,0,0.5) 100%)", the first
                        // pass cuts "#fff 0%" and splits it at the space into white at 0. The
                        // second pass cuts "rgba(0,0,0,0.5) 100%" and splits it after ")" into
                        // 0x80000000 at 1.0.
                        String colorString = gradient.substring(0, percentIndex + 1).trim();
                        boolean hasAlpha = colorString.contains("rgba");
                        if (hasAlpha) {
                            // An rgba color contains commas and may contain spaces, so its end is
                            // found at ")" rather than at the first space.
                            index = colorString.indexOf(")");
                        } else {
                            index = colorString.indexOf(" ");
                        }
                        index++;
                        String color = colorString.substring(0, index).trim();
                        int c = parseColorOrBlack(color);
                        String per = colorString.substring(index, colorString.indexOf("%")).trim();
                        float p = NumberParser.parseFloatOrDefault(per, 0.0f);
                        colors[i] = c;
                        positions[i] = p / 100f;
                        // skip past "%" and the following separator
                        if (gradient.length() > percentIndex + 2) {
                            gradient = gradient.substring(percentIndex + 2);
                        } else {
                            // Running out of text ends the loop; after the last stop this is the
                            // normal exit, and any stops not reached keep color 0 and position 0.
                            break;
                        }
                    }
                    // A single stop does not form a gradient, so fewer than two stops gives null.
                    if (count >= 2) {
                        info.colors = colors;
                        info.positions = positions;
                    } else {
                        info = null;
                    }
                }
            }
            return info;
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean isLinearGradient(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        // The prefix test is case-sensitive, and null or empty text gives false.
        if (text.startsWith("linear-gradient")) {
            return true;
        }
        return false;
    }
}
