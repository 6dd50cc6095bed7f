/*
 * Supplies rectangular, single-colour dot drawables to IndicatorView, so dots keep the dotWidth by
 * dotHeight size set on the indicator, 40 by 20 by default.
 */
package app.indicator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class RectIndicator extends IndicatorView {

    public RectIndicator(Context context) {
        super(context);
    }

    @Override
    public Drawable createDotDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        return drawable;
    }
}
