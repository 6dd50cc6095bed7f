/*
 * Holds star-rating attributes parsed from key and value strings and pushes them into a
 * StarRatingView, which it creates with itself as the view's listener. setAttribute only records
 * values, and applyAttributes hands them to setRating. applyAttributes must therefore run after
 * the attributes are set and after the view exists.
 */
package app.rating;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bytedance.adsdk.ugeno.container.ChildView;

import app.ui.util.GradientParser;
import app.ui.util.NumberParser;

public class StarRatingWidget extends ChildView {

    private static final int defaultHighLightColor = Color.parseColor("#FFC642");
    private static final int defaultLowLightColor = Color.parseColor("#e3e3e4");

    private int highLightColor = defaultHighLightColor;
    private int lowLightColor = defaultLowLightColor;
    private float score = 4;
    private float size = 20;
    private float gap;

    public StarRatingWidget(Context context) {
        super(context);
    }

    public StarRatingView createStarView() {
        StarRatingView starView = new StarRatingView(context);
        starView.setListener(this);
        return starView;
    }

    @Override
    public View onCreateView() {
        return createStarView();
    }

    @Override
    public void setAttribute(String key, String value) {
        super.setAttribute(key, value);
        // Both camel-case spellings of each colour key are accepted; other keys are left to the
        // parent class alone.
        switch (key) {
            case "lowLightColor":
            case "lowlightColor":
                lowLightColor = GradientParser.parseColor(value, defaultLowLightColor);
                break;
            case "highLightColor":
            case "highlightColor":
                highLightColor = GradientParser.parseColorOrBlack(value);
                break;
            case "size":
                size = NumberParser.parseFloat(value, 20);
                break;
            case "score":
                score = NumberParser.parseFloat(value, 4);
                break;
            case "gap":
                gap = NumberParser.parseFloat(value, 0);
                break;
        }
    }

    @Override
    public void applyAttributes() {
        // The gap attribute takes effect only when isV3() is true; otherwise a fixed gap of 5
        // pixels is used.
        super.applyAttributes();
        ((StarRatingView) view).setRating(score, highLightColor, lowLightColor, size, isV3() ? (int) gap : 5);
    }
}
