package app.ui.tint;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.adsdk.ugeno.widget.image.ImageWidget;

import app.ui.util.GradientParser;

public abstract class TintImageView extends ImageWidget {

    /**
     * Stays black until a "textColor" attribute is set.
     */
    private int tintColor = Color.BLACK;

    public TintImageView(Context context) {
        super(context);
    }

    @Override
    public void setAttribute(String key, String value) {
        super.setAttribute(key, value);
        switch (key) {
            case "textColor": {
                // Only stored here; applyAttributes() applies it as a color filter.
                tintColor = GradientParser.parseColorOrBlack(value);
                break;
            }
            default:
                break;
        }
    }

    private String toLocalUrl(String name) {
        String  localPath = resolveSource(name);
        if (TextUtils.isEmpty(localPath)){
            return "";
        }
        return "local://" + localPath;
    }

    public abstract String resolveSource(String name);


    @Override
    public void applyAttributes() {
        // src is rewritten before super.applyAttributes() runs, so the superclass sees the converted value.
        src = toLocalUrl(src);
        super.applyAttributes();
        // Applied after super.applyAttributes() returns, on the view the superclass holds.
        view.setColorFilter(tintColor);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
}
