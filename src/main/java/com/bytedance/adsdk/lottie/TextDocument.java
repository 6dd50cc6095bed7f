package com.bytedance.adsdk.lottie;

import java.util.List;

/**
 * Text laid out in a box of width x height dp, as runs that each take a slice of the text.
 */
public class TextDocument {
    private final float width;
    private final float height;
    private final String text;
    private final List<TextRun> textRuns;

    public TextDocument(float width, float height, String text, List<TextRun> textRuns) {
        this.width = width;
        this.height = height;
        this.text = text;
        this.textRuns = textRuns;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public String getText() {
        return text;
    }

    public List<TextRun> getTextRuns() {
        return textRuns;
    }

    /**
     * The slice of text from start of length chars, and how it is styled. Sizes are in dp.
     */
    public static class TextRun {
        public int start;
        public int length;
        public int fontWeight;
        public int textSize;
        public int marginBottom;
        public String textColor;
        public String color;
        public String backgroundColor;
        public String alignment;
    }
}
