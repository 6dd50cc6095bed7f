package com.bytedance.adsdk.lottie.layer;

import com.bytedance.adsdk.lottie.o0OoOo0_2;

/**
 * A parsed layer.
 */
public class wp {

    /**
     * Layer kinds, in the order of their "ty" numbers.
     */
    public enum aq {
        PRE_COMP, SOLID, IMAGE, NULL, SHAPE, TEXT, UNKNOWN
    }

    public final o0OoOo0_2 composition;
    public final String name;
    private final long id;
    private final aq type;
    public final long parentId;
    public final String refId;
    public final int width;
    public final int height;
    public final float inFrame;
    public final float outFrame;
    public final float startFrame;

    public wp(o0OoOo0_2 composition, String name, long id, aq type, long parentId, String refId,
              int width, int height, float inFrame, float outFrame, float startFrame) {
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

    public aq OooO0OO() {
        return type;
    }

    public long OooOo() {
        return id;
    }
}
