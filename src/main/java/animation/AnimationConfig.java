/*
 * Parses a JSON animation description into a group-level config (ordering, loop count, duration,
 * start delay, loop mode) plus a list of per-property AnimatorItem objects. fromString parses text
 * and hands the object to fromJson, which calls fromJsonWithTarget with no target overrides. That
 * method fills the group fields and builds each item through AnimatorItem.fromJson. Start delays,
 * the target color of a color animation and keyframe values are resolved as template expressions
 * against the ChildView's data. Malformed numbers fall back to 0 instead of failing the whole
 * parse.
 */
package animation;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.template.TemplateUtils;
import app.ui.util.AndroidUtils;
import app.ui.util.GradientParser;
import app.ui.util.JsonUtils;
import app.ui.util.NumberParser;

import com.bytedance.adsdk.ugeno.container.ChildView;

public class AnimationConfig {

    private String ordering;
    /**
     * -1 stands for "infinite"; otherwise this holds the parsed float, and it is 0 when "loop" is
     * missing or not a number.
     */
    private float loop;
    private long duration;
    private long startDelay;
    private String loopMode;
    /**
     * Stays null when the JSON has no "animators" array; an empty array gives an empty list.
     */
    private List<AnimatorItem> animators;

    public void setAnimators(List<AnimatorItem> animators) {
        this.animators = animators;
    }

    /**
     * Returns null for null or empty text and for text that is not a JSON object, printing the
     * exception instead of throwing it. Once parsing succeeds, object must be non-null, since its
     * data is read for the start delay.
     */
    public static AnimationConfig fromString(String json, ChildView object) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return AnimationConfig.fromJson(new JSONObject(json), object);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static AnimationConfig fromJson(JSONObject json, ChildView object) {
        return AnimationConfig.fromJsonWithTarget(json, null, object);
    }

    /**
     * Returns null only for a null json. object must be non-null, because object.getData() is read
     * unconditionally. When targetProps is given, each animator's JSON is passed with it to
     * JsonUtils.copyJsonObject before that animator is parsed.
     */
    public static AnimationConfig fromJsonWithTarget(JSONObject json, JSONObject targetProps, ChildView object) {
        if (json == null) {
            return null;
        }
        AnimationConfig config = new AnimationConfig();
        config.setOrdering(json.optString("ordering"));
        String loop = json.optString("loop");
        // optString returns the empty string for a missing key, and Float.parseFloat throws on it.
        // So "infinite" gives -1, "2.5" gives 2.5, and "" or "twice" gives 0.
        if (TextUtils.equals("infinite", loop)) {
            config.setLoop(-1);
        } else {
            try {
                float number = Float.parseFloat(loop);
                config.setLoop(number);
            } catch (NumberFormatException e) {
                config.setLoop(0);
            }

        }
        // optLong falls back to 0 both when "duration" is missing and when its value cannot be
        // read as a number.
        config.setDuration(json.optLong("duration", 0L));
        String startDelayEx = json.optString("startDelay");
        // The delay may be a template expression. It is resolved against object.getData() first,
        // and anything unparseable becomes 0.
        long startDelay = NumberParser.parseLong(TemplateUtils.resolve(startDelayEx, object.getData()), 0L);
        config.setStartDelay(startDelay);

        config.setLoopMode(json.optString("loopMode"));
        JSONArray animatorJsArr = json.optJSONArray("animators");
        if (animatorJsArr != null) {
            List<AnimatorItem> animators = new ArrayList<>();
            for (int i = 0; i < animatorJsArr.length(); i++) {
                // optJSONObject gives null for a non-object entry, and AnimatorItem.fromJson
                // returns null for it. So without targetProps the list can hold null elements,
                // keeping the array's length and order.
                JSONObject animator = animatorJsArr.optJSONObject(i);
                if (targetProps != null) {
                    JsonUtils.copyJsonObject(targetProps, animator);
                }
                animators.add(AnimatorItem.fromJson(animator, object));
            }
            config.setAnimators(animators);
        }
        return config;
    }

    /**
     * A String is resolved as a template expression against properties, then parsed with 0.0 as
     * the fallback. Double, Long and Integer are widened, and any other type, including null,
     * gives 0. For example, Integer 3 gives 3.0.
     */
    public static double parseNumber(Object o, JSONObject properties) {
        double number = 0;
        if (o instanceof String) {
            String s = (String) o;
            String expression = TemplateUtils.resolve(s, properties);
            number = NumberParser.parseDouble(expression, 0.0);
        } else if (o instanceof Double) {
            number = (double) o;
        } else if (o instanceof Long) {
            number = ((Long) o).doubleValue();
        } else if (o instanceof Integer) {
            number = ((Integer) o).doubleValue();
        }
        return number;
    }


    public String getOrdering() {
        return ordering;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setOrdering(String ordering) {
        this.ordering = ordering;
    }

    public float getLoop() {
        return loop;
    }

    public void setLoop(float loop) {
        this.loop = loop;
    }

    public long getDuration() {
        return duration;
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    public String getLoopMode() {
        return loopMode;
    }

    public void setLoopMode(String loopMode) {
        this.loopMode = loopMode;
    }

    public List<AnimatorItem> getAnimators() {
        return animators;
    }

    public long getStartDelay() {
        return startDelay;
    }

    /**
     * One animated property parsed from an entry of the "animators" array. A "backgroundColor"
     * item fills colorFrom and colorTo, while other types fill valueFrom and valueTo. values holds
     * optional keyframes and stays null when the "values" array is absent or empty.
     */
    public static class AnimatorItem {
        private long duration;
        private float loop;
        private String loopMode;
        private String type;
        private float valueFrom;
        private float valueTo;
        private int colorFrom;
        private int colorTo;
        private float[] values;
        private String interpolator;
        private long startDelay;
        private String rippleColor;

        /**
         * Returns null for a null json; object must be non-null, since its view and data are read.
         * The loop rule is the same as at group level: "infinite" gives -1 and anything
         * unparseable gives 0.
         */
        public static  AnimatorItem fromJson(JSONObject json, ChildView object) {
            if (json == null) {
                return null;
            }
            AnimatorItem item = new AnimatorItem();
            item.setDuration(json.optLong("duration"));
            String loop = json.optString("loop");
            if (TextUtils.equals("infinite", loop)) {
                item.setLoop(-1);
            } else {
                try {
                    float number = Float.parseFloat(loop);
                    item.setLoop(number);
                } catch (NumberFormatException e) {
                    item.setLoop(0);
                }

            }
            item.setLoopMode(json.optString("loopMode"));
            item.setType(json.optString("type"));
            // rippleColor is stored as raw text and only for the "ripple" type; for every other
            // type it stays null.
            if (TextUtils.equals("ripple", item.getType())) {
                item.setRippleColor(json.optString("rippleColor"));
            }

            // Without a view there is no context, so translateX and translateY fall to the last
            // branch and keep their dp numbers unconverted.
            View view = object.getView();
            Context context = null;
            if (view != null) {
                context = view.getContext();
            }
            // Colors keep their packed ARGB ints in the int fields, as a float would round their low
            // bits. Only valueTo goes through template resolution; valueFrom is parsed as written.
            if (TextUtils.equals("backgroundColor", item.getType())) {
                String vTo = json.optString("valueTo");
                vTo = TemplateUtils.resolve(vTo, object.getData());
                int fColor = GradientParser.parseColorOrBlack(json.optString("valueFrom"));
                int tColor = GradientParser.parseColorOrBlack(vTo);
                item.setColorFrom(fColor);
                item.setColorTo(tColor);
            } else if ((TextUtils.equals("translateX", item.getType())
                    || TextUtils.equals("translateY", item.getType()))
                    && context != null) {
                try {
                    // Both results are stored only after both conversions succeed, so an exception
                    // from either leaves valueFrom and valueTo at 0.
                    float valueFrom = AndroidUtils.dpToPx(context, (float) json.optDouble("valueFrom"));
                    float valueTo = AndroidUtils.dpToPx(context, (float) json.optDouble("valueTo"));
                    item.setValueFrom(valueFrom);
                    item.setValueTo(valueTo);
                } catch (Exception e){

                }
            } else {
                // optDouble returns NaN for a missing key, so an absent "valueFrom" or "valueTo"
                // becomes Float.NaN here rather than 0.
                item.setValueFrom((float) json.optDouble("valueFrom"));
                item.setValueTo((float) json.optDouble("valueTo"));
            }
            item.setInterpolator(json.optString("interpolator"));
            String startDelayEx = json.optString("startDelay");
            // Uses the same template resolution as the group's startDelay, against the same data,
            // with 0 for anything unparseable.
            long startDelay = NumberParser.parseLong(TemplateUtils.resolve(startDelayEx, object.getData()), 0L);
            item.setStartDelay(startDelay);
            JSONArray array = json.optJSONArray("values");
            // Each entry is read with optString, so numeric entries become text and take the same
            // template path as string ones; for example, 10 becomes "10" and then 10.0.
            if (array != null && array.length() > 0) {
                float[] values = new float[array.length()];
                if ((TextUtils.equals("translateX", item.getType())
                        || TextUtils.equals("translateY", item.getType()))
                        && context != null) {
                    for (int i = 0; i < array.length(); i++) {
                      // Translate keyframes are converted from dp to px like valueFrom and
                      // valueTo; every other type keeps the parsed numbers as they are.
                      values[i] = AndroidUtils.dpToPx(context, (float) AnimationConfig.parseNumber(array.optString(i), object.getData()));
                    }
                }else {
                    for (int i = 0; i < array.length(); i++) {
                        values[i] = (float) AnimationConfig.parseNumber(array.optString(i), object.getData());
                    }
                }
                item.setValues(values);
            }
            return item;
        }

        public String getInterpolator() {
            return interpolator;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public float getValueFrom() {
            return valueFrom;
        }

        public void setValueFrom(float valueFrom) {
            this.valueFrom = valueFrom;
        }

        public float getValueTo() {
            return valueTo;
        }

        public void setValueTo(float valueTo) {
            this.valueTo = valueTo;
        }

        public int getColorFrom() {
            return colorFrom;
        }

        public void setColorFrom(int colorFrom) {
            this.colorFrom = colorFrom;
        }

        public int getColorTo() {
            return colorTo;
        }

        public void setColorTo(int colorTo) {
            this.colorTo = colorTo;
        }

        public void setInterpolator(String interpolator) {
            this.interpolator = interpolator;
        }

        public float getLoop() {
            return loop;
        }

        public void setLoop(float loop) {
            this.loop = loop;
        }

        public String getLoopMode() {
            return loopMode;
        }

        public void setLoopMode(String loopMode) {
            this.loopMode = loopMode;
        }

        public void setStartDelay(long startDelay) {
            this.startDelay = startDelay;
        }

        public long getStartDelay() {
            return startDelay;
        }


        public float[] getValues() {
            return values;
        }

        public void setValues(float[] values) {
            this.values = values;
        }

        public String getRippleColor() {
            return rippleColor;
        }

        public void setRippleColor(String rippleColor) {
            this.rippleColor = rippleColor;
        }
    }
}
