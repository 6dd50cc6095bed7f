package com.bytedance.adsdk.lottie;

/**
 * What the layers of one animation share.
 */
public class LottieDrawable {
    private final FontProvider fontProvider = new FontProvider();

    public FontProvider getFontProvider() {
        return fontProvider;
    }
}
