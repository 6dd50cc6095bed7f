/*
 * ChildView that collects string attributes for a progress bar and applies them to the
 * ProgressLayout it creates as its view. setAttribute parses each known key into a field after
 * passing it to the base class. applyAttributes then copies the colours and text onto the layout
 * and posts the progress so the bar is sized after layout. The widget registers itself as the
 * layout's listener, so the layout's lifecycle, measure and layout events reach it.
 */
package widget.progress;

import android.content.Context;
import android.view.View;

import com.bytedance.adsdk.ugeno.container.ChildView;

import app.ui.util.AndroidUtils;
import app.ui.util.GradientParser;
import app.ui.util.NumberParser;

public class ProgressWidget extends ChildView {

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
        ProgressLayout layout = new ProgressLayout(context);
        // Passing this widget as the Renderer routes the layout's measure, layout and window
        // callbacks back to it.
        layout.setListener(this);
        return layout;
    }

    @Override
    public View onCreateView() {
        return createLayout();
    }

    @Override
    public void setAttribute(String key, String value) {
        // Every key reaches the base class first; keys not listed below are only handled there.
        super.setAttribute(key, value);
        switch (key) {
            case "text":
                text = value;
                break;
            case "progress":
                // A value that cannot be parsed leaves progress at 0, and progress is read as a
                // percent by setProgress.
                progress = NumberParser.parseFloat(value, 0);
                break;
            case "progressBgColor":
                // Colours are parsed by parseColorOrBlack, so a bad value still gives a usable
                // int.
                progressBgColor = GradientParser.parseColorOrBlack(value);
                break;
            case "progressColor":
                progressColor = GradientParser.parseColorOrBlack(value);
                break;
            case "textColor":
                textColor = GradientParser.parseColorOrBlack(value);
                break;
            case "textSize":
                // The size string is converted from dp to pixels with the widget's context.
                textSize = AndroidUtils.dpStringToPx(context, value);
                break;
        }
    }

    /**
     * The cast requires view to be a ProgressLayout. progressBgColor fills both the layout
     * background and the unfilled bar.
     */
    @Override
    public void applyAttributes() {
        super.applyAttributes();
        ((ProgressLayout) view).setBackgroundColor(progressBgColor);
        ((ProgressLayout) view).setText(text);
        ((ProgressLayout) view).setProgressBgColor(progressBgColor);
        ((ProgressLayout) view).setProgressColor(progressColor);
        ((ProgressLayout) view).setTextColor(textColor);
        // The bar widths come from the laid-out width, so progress is set once the view has one.
        view.post(() -> ((ProgressLayout) view).setProgress(progress));
    }

}
