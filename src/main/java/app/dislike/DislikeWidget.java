/*
 * Attributes arrive as name and value strings through setAttribute() and are stored in fields.
 * They reach the view only when applyAttributes() runs, and that method casts the base view to
 * DislikeIconView, so the view must have come from createView().
 */
package app.dislike;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.ui.util.AndroidUtils;
import app.ui.util.GradientParser;

import com.bytedance.adsdk.ugeno.container.ChildView;

/**
 * Builds a DislikeIconView. Its colors and line width are collected from attributes and pushed to
 * the view in applyAttributes().
 */
public class DislikeWidget extends ChildView {

    /**
     * 0 is fully transparent and stays in place when the attribute never arrives.
     */
    private int dislikeColor = 0;
    private int dislikeWidth;
    private int dislikeFillColor = 0;

    public DislikeWidget(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        return createView();
    }

    public DislikeIconView createView() {
        DislikeIconView dislikeIconView = new DislikeIconView(context);
        // The widget registers itself so that the view's measure, layout and lifecycle callbacks
        // reach it.
        dislikeIconView.setListener(this);
        return dislikeIconView;
    }

    @Override
    public void setAttribute(String name, String value) {
        if (TextUtils.isEmpty(name)) return;
        super.setAttribute(name, value);
        switch (name) {
            case "dislikeColor":
                dislikeColor = GradientParser.parseColorOrBlack(value);
                break;
            case "dislikeFillColor":
                dislikeFillColor = GradientParser.parseColorOrBlack(value);
                break;
            case "dislikeWidth":
                // The value is read as a whole number of dp before conversion to pixels, so "1.5"
                // or a null value throws NumberFormatException.
                dislikeWidth = (int) AndroidUtils.dpToPx(context, Integer.parseInt(value));
                break;
        }
    }

    @Override
    public void applyAttributes() {
        // These are applied after super.applyAttributes(). A color never set stays 0.
        super.applyAttributes();
        ((DislikeIconView) view).setRadius(borderRadius);
        ((DislikeIconView) view).setStrokeWidth((int) borderWidth);
        ((DislikeIconView) view).setDislikeColor(dislikeColor);
        ((DislikeIconView) view).setStrokeColor(borderColor);
        ((DislikeIconView) view).setDislikeWidth(dislikeWidth);
        ((DislikeIconView) view).setBgColor(dislikeFillColor);
    }

}
