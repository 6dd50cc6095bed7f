package model;

/**
 * A named span of the timeline, in frames.
 */
public class Marker {
    public final String name;
    public final float startFrame;
    public final float durationFrames;

    public Marker(String name, float startFrame, float durationFrames) {
        this.name = name;
        this.startFrame = startFrame;
        this.durationFrames = durationFrames;
    }
}
