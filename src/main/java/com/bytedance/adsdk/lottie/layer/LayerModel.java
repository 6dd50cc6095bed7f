/*
 * Immutable description of one parsed layer: its owning composition, identity and parent link, the
 * asset it refers to, its box size and its frame window. BaseLayer reads composition and refId
 * from it to find the layer's image asset, and it uses width and height as the box it maps to
 * bounds.
 */
package com.bytedance.adsdk.lottie.layer;

import com.bytedance.adsdk.lottie.LottieComposition;

/**
 * A parsed layer.
 */
public class LayerModel {

    /**
     * Layer kinds, in the order of their "ty" numbers.
     */
    public enum LayerType {
        /**
         * Declaration order must match the ty numbers. Reordering or inserting a constant shifts
         * every later kind; for example, TEXT would stop being 5.
         */
        PRE_COMP, SOLID, IMAGE, NULL, SHAPE, TEXT, UNKNOWN
    }

    public final LottieComposition composition;
    public final String name;
    private final long id;
    private final LayerType type;
    public final long parentId;
    public final String refId;
    public final int width;
    public final int height;
    public final float inFrame;
    public final float outFrame;
    public final float startFrame;

    public LayerModel(LottieComposition composition, String name, long id, LayerType type,
                      long parentId, String refId, int width, int height, float inFrame,
                      float outFrame, float startFrame) {
        this.composition = composition;
        this.name = name;
        this.id = id;
        this.type = type;
        this.parentId = parentId;
        this.refId = refId;
        this.width = width;
        this.height = height;
        this.inFrame = inFrame;
        this.outFrame = outFrame;
        this.startFrame = startFrame;
    }

    public LayerType getLayerType() {
        return type;
    }

    public long getId() {
        return id;
    }
}
