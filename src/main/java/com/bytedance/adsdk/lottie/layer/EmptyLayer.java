/*
 * A transform layer with no visible content of its own: it reports empty bounds and its drawing is
 * only what the parent transform layer draws.
 */
package com.bytedance.adsdk.lottie.layer;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.bytedance.adsdk.lottie.LottieDrawable;

public class EmptyLayer extends TransformLayer {
    EmptyLayer(LottieDrawable lottieDrawable, LayerModel model) {
        super(lottieDrawable, model);
    }

    @Override public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        // Overwrites whatever the parent computed, so this layer never adds area to any bounds
        // union.
        outBounds.set(0, 0, 0, 0);
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        super.draw(canvas, parentMatrix, parentAlpha);
    }
}
