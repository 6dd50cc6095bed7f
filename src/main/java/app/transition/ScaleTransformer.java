/*
 * Shrinks and fades pager pages as they move off centre, pivoting on the edge nearest the centre
 * page.
 */
package app.transition;

import android.view.View;

public class ScaleTransformer implements androidx.viewpager.widget.ViewPager.PageTransformer {
    final float minScale = 0.8f;
    final float alphaFactor = 0.5f;

    @Override
    public void transformPage(View view, float position) {

        // Both branches equal 1 minus a factor times the distance: at ±0.5, scale 0.9 and alpha
        // 0.75; at ±1, scale 0.8 and alpha 0.5.
        float scale = position < 0 ? 1 + (1 - minScale) * position : 1 - (1 - minScale) * position;
        float alpha = position < 0 ? 1 + alphaFactor * position : 1 - alphaFactor * position;
        int pivotX = position < 0 ? view.getWidth() : 0;

        view.setPivotX(pivotX);
        view.setPivotY(view.getHeight() / 2);
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setAlpha(Math.abs(alpha));
    }

}
