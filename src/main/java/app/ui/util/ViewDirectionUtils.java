/*
 * Returns the view's resolved layout direction, left-to-right or right-to-left.
 */
package app.ui.util;

import android.view.View;

public class ViewDirectionUtils {
    public static int getViewLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
