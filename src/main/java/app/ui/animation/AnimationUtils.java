/*
 * Converts animation JSON and CSS-like strings into Android animation values.
 * parseAnimationModel() is the entry point: it reads the top-level fields, turns the keyframe
 * array into per-property offset maps and the pivot string into a Pivot. The remaining helpers
 * translate play count, direction, origin offsets, easing names and number pairs. Unparsable input
 * falls back to defaults rather than throwing.
 */
package app.ui.animation;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import app.ui.util.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnimationUtils {
    /**
     * Converts a play count into ValueAnimator's repeat count: negative means infinite (-1), 0 is
     * treated as one repeat, and n plays become n - 1 repeats, so playCount 3 gives 2.
     */
    public static int toRepeatCount(int playCount) {
        if (playCount < 0) {
            return -1;
        }
        if (playCount == 0) {
            return 1;
        }
        return playCount - 1;
    }

    public static int toRepeatMode(String playDirection) {
        int repeatMode;
        // playDirection must not be null, as a switch on a null String throws; parseAnimationModel
        // passes an empty string when the key is absent, which falls to RESTART.
        switch (playDirection) {
            case "alternate":
                repeatMode = ValueAnimator.REVERSE;
                break;
            case "normal":
            default:
                repeatMode = ValueAnimator.RESTART;
        }
        return repeatMode;
    }

    /**
     * Resolves one origin value to pixels within size: keywords map to 0, size or size / 2, "n%"
     * scales size, a bare integer is used as is, and empty or unparsable input gives the center.
     * For size 200, "25%" gives 50 and "abc" gives 100.
     */
    public static int parseOffset(String value, int size) {
        int result = size / 2;
        if (TextUtils.isEmpty(value)) {
            return result;
        }
        switch (value) {
            case "top":
            case "left":
                result = 0;
                break;
            case "bottom":
            case "right":
                result = size;
                break;
            case "center":
                result = size / 2;
                break;
            default:
                if (value.endsWith("%")) {
                    float percentage;
                    try {
                        percentage = Float.parseFloat(value.substring(0, value.length() - 1));
                    } catch (NumberFormatException e) {
                        return result;
                    }
                    // The cast truncates toward zero, so 33.5% of 100 gives 33.
                    result = (int) (size * percentage / 100);
                } else {
                    try {
                        result = Integer.parseInt(value);
                    } catch (NumberFormatException e) {
                        return result;
                    }
                }
                break;
        }
        return result;

    }

    public static AnimationModel parseAnimationModel(JSONObject json) {
        if (json == null) {
            return null;
        }
        AnimationModel model = new AnimationModel();
        model.setDelay(json.optLong("delay"));
        model.setDuration(json.optLong("duration"));
        // Missing delay and duration become 0, a missing playCount 1 (one play), and a missing
        // timingFunction linear.
        model.setPlayCount(json.optInt("playCount", 1));
        model.setPlayDirection(json.optString("playDirection"));
        model.setTransformOrigin(parsePivot(json.optString("transformOrigin")));
        model.setTimingFunction(json.optString("timingFunction", "linear"));
        model.setEffect(json.optJSONObject("effect"));
        model.setKeyFrames(parseKeyFrames(json.optJSONArray("keyframes")));
        return model;
    }

    /**
     * Regroups keyframes from frame-major to property-major: [{offset:0, alpha:"0"}, {offset:1,
     * alpha:"1"}] becomes alpha -> {0.0:"0", 1.0:"1"}. Non-object entries are skipped; a null or
     * empty array gives null rather than an empty map.
     */
    public static Map<String, TreeMap<Float, String>> parseKeyFrames(JSONArray jsonArray) {
        if (jsonArray == null || jsonArray.length() <= 0) {
            return null;
        }
        Map<String, TreeMap<Float, String>> map = new HashMap<>();
        JSONObject json;
        for (int i = 0; i < jsonArray.length(); i++) {
            json = jsonArray.optJSONObject(i);
            if (json == null) {
                continue;
            }
            float offset = (float) json.optDouble("offset");
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                TreeMap<Float, String> frames = map.get(name);
                if (TextUtils.equals(name, "offset")) {
                    continue;
                }
                // A repeated offset for the same property overwrites the earlier value.
                if (map.containsKey(name) && frames != null) {
                    frames.put(offset, json.optString(name));
                } else {
                    frames = new TreeMap<>();
                    frames.put(offset, json.optString(name));
                    map.put(name, frames);
                }

            }
        }
        return map;
    }

    public static AnimationModel.Pivot parsePivot(String property) {
        if (TextUtils.isEmpty(property)) {
            return null;
        }
        // Expects a JSON array string with exactly two entries, such as ["left","top"]; anything
        // else yields no pivot.
        JSONArray jsonArray = JsonUtils.parseJsonArray(property, null);
        if (jsonArray == null || jsonArray.length() != 2) {
            return null;
        }
        AnimationModel.Pivot pivot = new AnimationModel.Pivot();
        pivot.xOrigin = jsonArray.optString(0);
        pivot.yOrigin = jsonArray.optString(1);
        return pivot;
    }

    /**
     * 将字符串类型的动画曲线名称转换为Android的插值器对象。
     * <p>
     * 将字符串形式的动画曲线名称（如 "linear", "ease_in",
     * "ease_out", "ease_in_out"）转换为对应的 Android 插值器实例（Interpolator）
     * <p>
     * 返回参数默认返回 LinearInterpolator 实例。
     *
     * @param interpolatorName 动画曲线名称的字符串表示，例如：
     *                         <ul>
     *                           <li><b>linear</b></li>
     *                           <li><b>ease_in</b></li>
     *                           <li><b>ease_out</b></li>
     *                           <li><b>ease_in_out</b></li>
     *                         </ul>
     */
    public static Interpolator parseInterpolator(String interpolatorName) {
        switch (interpolatorName) {
            case "ease_in":
                return new AccelerateInterpolator();
            case "ease_out":
                return new DecelerateInterpolator();
            case "ease_in_out":
                return new AccelerateDecelerateInterpolator();
            case "linear":
            default:
                return new LinearInterpolator();
        }
    }

    /**
     * Reads a two-entry JSON array such as [1.5, 2] into floats; any other shape returns {0, 0}.
     */
    public static float[] parseFloatPair(String property) {
        float[] result = new float[]{0f, 0f};
        JSONArray json = JsonUtils.parseJsonArray(property, null);
        if (json == null || json.length() != 2) {
            return result;
        }
        result[0] = (float) json.optDouble(0);
        result[1] = (float) json.optDouble(1);
        return result;
    }
}
