package com.bytedance.adsdk.lottie;

/**
 * Supplies the text shown for a text document. Override getText to replace it; by default the
 * document's own text is shown.
 */
public class FontProvider {

    public String getText(String original) {
        return original;
    }
}
