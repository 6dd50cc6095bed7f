package widget.progress;

import android.content.Context;
import android.view.View;

import com.bytedance.adsdk.ugeno.container.OooO0o_2;

import app.ui.util.AndroidUtils;
import app.ui.util.GradientParser;
import app.ui.util.NumberParser;

/**
 * Maps string attributes onto a ProgressLayout.
 */
public class ProgressWidget extends OooO0o_2 {

    private String text;
    private float progress;
    private int progressBgColor;
    private int progressColor;
    private int textColor;
    private float textSize;

    public ProgressWidget( Context context) {
        super(context);
    }


    public ProgressLayout createLayout() {
        // The layout forwards attach, detach, measure, layout, size and focus callbacks to this
        // widget.
        ProgressLayout layout = new ProgressLayout(hh_3);
        layout.setListener(this);
        return layout;
    }

    @Override
    public View aq() {
        return createLayout();
    }

    @Override
    public void aq(String key, String value) {
        // Base keys are handled first; keys not listed here are ignored.
        super.aq(key, value);
        switch (key) {
            case "text":
                text = value;
                break;
            case "progress":
                progress = NumberParser.parseFloat(value, 0);
                break;
            case "progressBgColor":
                progressBgColor = GradientParser.parseColorOrBlack(value);
                break;
            case "progressColor":
                progressColor = GradientParser.parseColorOrBlack(value);
                break;
            case "textColor":
                textColor = GradientParser.parseColorOrBlack(value);
                break;
            case "textSize":
                textSize = AndroidUtils.dpStringToPx(hh_3, value);
                break;
        }
    }

    /**
     * The cast requires wp_3 to be a ProgressLayout. progressBgColor fills both the layout
     * background and the unfilled bar.
     */
    @Override
    public void hh() {
        super.hh();
        ((ProgressLayout) wp_3).setBackgroundColor(progressBgColor);
        ((ProgressLayout) wp_3).setText(text);
        ((ProgressLayout) wp_3).setProgressBgColor(progressBgColor);
        ((ProgressLayout) wp_3).setProgressColor(progressColor);
        ((ProgressLayout) wp_3).setTextColor(textColor);
        // The bar widths come from the laid-out width, so progress is set once the view has one.
        wp_3.post(() -> ((ProgressLayout) wp_3).setProgress(progress));
    }

}
