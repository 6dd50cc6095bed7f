package com.bytedance.adsdk.lottie;

import org.json.JSONArray;

import java.util.List;

/**
 * An image asset. One that carries text runs ("tc") is drawn as text: its size is the text box
 * and "rel" is the text the runs slice.
 */
public class LottieImageAsset {
    public final int width;
    public final int height;
    private final String id;
    public final String fileName;
    public final String dirName;
    public final String rel;
    public final List<TextDocument.TextRun> textRuns;
    public final String el;
    public final int[][] inel;
    public final JSONArray lel;
    public final String md5;
    public final String ugenVersion;

    public LottieImageAsset(int width, int height, String id, String fileName, String dirName, String rel,
                     List<TextDocument.TextRun> textRuns, String el, int[][] inel, JSONArray lel,
                     String md5, String ugenVersion) {
        this.width = width;
        this.height = height;
        this.id = id;
        this.fileName = fileName;
        this.dirName = dirName;
        this.rel = rel;
        this.textRuns = textRuns;
        this.el = el;
        this.inel = inel;
        this.lel = lel;
        this.md5 = md5;
        this.ugenVersion = ugenVersion;
    }

    public String getId() {
        return id;
    }

    /**
     * The text this asset shows, or null if it has no text runs.
     */
    public TextDocument getTextDocument() {
        return textRuns == null ? null : new TextDocument(width, height, rel, textRuns);
    }
}
