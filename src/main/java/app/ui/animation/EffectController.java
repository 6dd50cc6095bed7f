/*
 * Holds effect values for one view and applies them: corner radius and color go straight into the
 * background drawable, while shine, ripple, rub-in and stretch are stored, exposed through
 * EffectParams, and trigger a redraw.
 */
package app.ui.animation;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class EffectController implements EffectParams {
    private View view;
    private float cornerRadius;
    private float shine;
    private float ripple;
    private float rubIn;
    private float stretch;

    public EffectController(View view) {
        this.view = view;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    /**
     * Only a GradientDrawable background takes the radius; with a null view the value is not
     * stored either.
     */
    public void setCornerRadius(float cornerRadius) {
        if (view == null) {
            return;
        }
        this.cornerRadius = cornerRadius;
        Drawable drawable = view.getBackground();
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setCornerRadius(cornerRadius);
        }
    }

    public void setColor(int color) {
        if (view == null) {
            return;
        }
        Drawable drawable = view.getBackground();
        // When the background is a ColorDrawable it is mutated first, so the color change stays on
        // this view's drawable instead of its shared constant state.
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(color);
        } else if (drawable instanceof ColorDrawable) {
            ((ColorDrawable) drawable.mutate()).setColor(color);
        }
    }

    public void setStretch(float stretch) {
        this.stretch = stretch;
        // postInvalidate() asks for a redraw from any thread, so the next draw sees the new value.
        view.postInvalidate();
    }

    public void setShine(float shine) {
        if (view == null) {
            return;
        }
        this.shine = shine;
        view.postInvalidate();
    }

    public void setRipple(float ripple) {
        if (view == null) {
            return;
        }
        this.ripple = ripple;
        view.postInvalidate();
    }

    public void setRubIn(float rubIn) {
        this.rubIn = rubIn;
        view.postInvalidate();
    }


    @Override
    public float getRipple() {
        return ripple;
    }

    @Override
    public float getRubIn() {
        return rubIn;
    }

    @Override
    public float getShine() {
        return shine;
    }

    @Override
    public float getStretch() {
        return stretch;
    }
}
