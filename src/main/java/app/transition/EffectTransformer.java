/*
 * Turns a horizontal pager's swipe into a vertical slide, with an optional cube-like fold.
 */
package app.transition;

import android.text.TextUtils;
import android.view.View;

public class EffectTransformer implements androidx.viewpager.widget.ViewPager.PageTransformer {

    private String effectType;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else {
            page.setAlpha(1f);
            // Cancelling the horizontal offset makes pages slide vertically: at position 0.5 on a
            // 1000 by 800 page, translation is -500 across and 400 down.
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(page.getHeight() * position);
        }
        if (TextUtils.equals(this.effectType, "cube")) {
            // In "cube" mode, pages before the current one pivot on their bottom edge and the
            // others on their top edge.
            final int pivotYMin = position < 0 ? page.getHeight() : 0;
            page.setPivotX(page.getWidth() * 0.5F);
            page.setPivotY(pivotYMin);
            page.setRotationX(position * -90);
        }
    }

    public void setEffectType(String effectType) {
        this.effectType = effectType;
    }
}
