/*
 * Plain holder for one parsed animation: per-property keyframes, timing, repeat, pivot, easing and
 * an optional effect description. AnimationUtils.parseAnimationModel() fills it and
 * AnimationPlayer reads it to build a ValueAnimator; no field is checked or converted here.
 */
package app.ui.animation;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class AnimationModel {
    /**
     * Property name to its keyframes keyed by offset; the TreeMap keeps offsets in ascending
     * order. Null when the JSON had no keyframes.
     */
    private Map<String, TreeMap<Float, String>> keyFrames;
    private long duration;
    /**
     * Number of plays, not repeats; AnimationUtils.toRepeatCount converts it.
     */
    private int playCount;
    /**
     * "alternate" maps to reverse repeat mode; any other value restarts.
     */
    private String playDirection;
    private long delay;
    /**
     * Null unless transformOrigin parsed as a two-entry array.
     */
    private Pivot transformOrigin;
    private String timingFunction;
    private JSONObject effect;

    public String getTimingFunction() {
        return timingFunction;
    }

    public JSONObject getEffect() {
        return effect;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setTransformOrigin(Pivot transformOrigin) {
        this.transformOrigin = transformOrigin;
    }

    public void setKeyFrames(Map<String, TreeMap<Float, String>> keyFrames) {
        this.keyFrames = keyFrames;
    }

    public void setPlayDirection(String playDirection) {
        this.playDirection = playDirection;
    }

    public void setEffect(JSONObject effect) {
        this.effect = effect;
    }

    public int getPlayCount() {
        return playCount;
    }

    public Map<String, TreeMap<Float, String>> getKeyFrames() {
        return keyFrames;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void setTimingFunction(String timingFunction) {
        this.timingFunction = timingFunction;
    }

    public long getDelay() {
        return delay;
    }

    public Pivot getTransformOrigin() {
        return transformOrigin;
    }

    public long getDuration() {
        return duration;
    }

    public String getPlayDirection() {
        return playDirection;
    }

    @Override
    public String toString() {
        return "AnimationModel{" +
                "mKeyFramesMap=" + keyFrames +
                ", mDuration=" + duration +
                ", mPlayCount=" + playCount +
                ", mPlayDirection=" + playDirection +
                ", mDelay=" + delay +
                ", mTransformOrigin='" + transformOrigin +
                "', mTimingFunction='" + timingFunction +
                "'}";
    }

    /**
     * Raw origin strings such as "left" or "50%", resolved to pixels against the view size by
     * AnimationUtils.parseOffset().
     */
    public static class Pivot {
        public String xOrigin, yOrigin;
    }
}
