/*
 * Returns the indicator drawable a CompoundButton draws, by delegating to the widget's own getter.
 */
package app.ui.util;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public class CompoundButtonUtils {
    public static Drawable getButtonDrawable(CompoundButton compoundButton){
        return compoundButton.getButtonDrawable();
    }
}
