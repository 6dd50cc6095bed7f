package app.dislike;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.ui.util.AndroidUtils;
import app.ui.util.GradientParser;

import com.bytedance.adsdk.ugeno.container.OooO0o_2;

/**
 * Builds a DislikeIconView. Its colors and line width are collected from attributes and pushed to
 * the view in hh().
 */
public class DislikeWidget extends OooO0o_2 {

    private int dislikeColor = 0;
    private int dislikeWidth;
    private int dislikeFillColor = 0;

    public DislikeWidget(Context context) {
        super(context);
    }

    @Override
    public View aq() {
        return createView();
    }

    public DislikeIconView createView() {
        DislikeIconView dislikeIconView = new DislikeIconView(hh_3);
        dislikeIconView.setListener(this);
        return dislikeIconView;
    }

    @Override
    public void aq(String name, String value) {
        // Empty names are dropped before super sees them. Every other name reaches super first,
        // and the three dislike attributes are also read here.
        if (TextUtils.isEmpty(name)) return;
        super.aq(name, value);
        switch (name) {
            case "dislikeColor":
                dislikeColor = GradientParser.parseColorOrBlack(value);
                break;
            case "dislikeFillColor":
                dislikeFillColor = GradientParser.parseColorOrBlack(value);
                break;
            case "dislikeWidth":
                // The value is in dp and must be a whole number. Integer.parseInt throws on "2.5"
                // or "".
                dislikeWidth = (int) AndroidUtils.dpToPx(hh_3, Integer.parseInt(value));
                break;
        }
    }

    @Override
    public void hh() {
        // These are applied after super.hh(). A color never set stays 0.
        super.hh();
        ((DislikeIconView) wp_3).setRadius(ar);
        ((DislikeIconView) wp_3).setStrokeWidth((int) ft);
        ((DislikeIconView) wp_3).setDislikeColor(dislikeColor);
        ((DislikeIconView) wp_3).setStrokeColor(kg);
        ((DislikeIconView) wp_3).setDislikeWidth(dislikeWidth);
        ((DislikeIconView) wp_3).setBgColor(dislikeFillColor);
    }

}
