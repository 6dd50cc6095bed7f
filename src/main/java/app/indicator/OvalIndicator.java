/*
 * Supplies oval, single-colour dot drawables to IndicatorView; because the base class makes oval
 * dots square, each dot shows as a filled circle.
 */
package app.indicator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class OvalIndicator extends IndicatorView {

    public OvalIndicator(Context context) {
        super(context);
    }

    @Override
    public Drawable createDotDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

}
