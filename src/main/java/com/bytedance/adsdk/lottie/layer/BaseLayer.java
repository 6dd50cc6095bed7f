package com.bytedance.adsdk.lottie.layer;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.bytedance.adsdk.lottie.LottieDrawable;
import com.bytedance.adsdk.lottie.LottieImageAsset;
import com.bytedance.adsdk.lottie.TextDocument;
import com.bytedance.adsdk.lottie.LottieComposition;

/**
 * A layer of a composition. The text document is that of the image asset the layer refers to,
 * if it has one.
 */
public abstract class BaseLayer {
    protected final LottieDrawable lottieDrawable;
    protected final LayerModel layerModel;
    protected TextDocument textDocument;
    private int alpha = 255;

    BaseLayer(LottieDrawable lottieDrawable, LayerModel layerModel) {
        this.lottieDrawable = lottieDrawable;
        this.layerModel = layerModel;
        LottieComposition composition = layerModel.composition;
        LottieImageAsset image = composition == null || composition.images == null
                ? null : composition.images.get(layerModel.refId);
        if (image != null) {
            textDocument = image.getTextDocument();
        }
    }

    /**
     * The base layer has no content of its own; it only takes on the parent's alpha.
     */
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        updateAlpha(parentAlpha);
    }

    /**
     * The layer's box (its "w" and "h") mapped through parentMatrix.
     */
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        outBounds.set(0, 0, layerModel.width, layerModel.height);
        parentMatrix.mapRect(outBounds);
    }

    protected void updateAlpha(int parentAlpha) {
        alpha = Math.max(0, Math.min(255, parentAlpha));
    }

    protected float getAlphaFraction() {
        return alpha / 255f;
    }
}
