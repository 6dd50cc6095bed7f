/*
 * Rotates pager pages about a vertical axis through their inner edge.
 */
package app.transition;

import android.view.View;

public class RotateTransformer implements androidx.viewpager.widget.ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        float pivotX;
        if (position < 0) {
            pivotX = view.getWidth();
        } else {
            pivotX = 0;
        }
        float pivotY = view.getHeight() * 0.5f;

        view.setPivotX(pivotX);
        view.setPivotY(pivotY);
        // At position -0.5 a page turns -45 degrees about its right edge; at 0.5 it turns 45
        // degrees about its left edge.
        view.setRotationY(90f * position);
    }
}
