package com.bytedance.adsdk.lottie.layer;

import com.bytedance.adsdk.lottie.LottieDrawable;

/**
 * A layer that draws nothing itself.
 */
public class TransformLayer extends BaseLayer {
    TransformLayer(LottieDrawable lottieDrawable, LayerModel layerModel) {
        super(lottieDrawable, layerModel);
    }
}
