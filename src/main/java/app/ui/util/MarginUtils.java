/*
 * Reads the start and end margins of a MarginLayoutParams, which map to left or right according to
 * the resolved layout direction.
 */
package app.ui.util;

import android.view.ViewGroup;

public class MarginUtils {
    public static int getStartMargin(ViewGroup.MarginLayoutParams layoutParams) {
        return layoutParams.getMarginStart();
    }

    public static int getEndMargin(ViewGroup.MarginLayoutParams layoutParams) {
        return layoutParams.getMarginEnd();
    }
}
