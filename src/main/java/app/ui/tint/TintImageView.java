package app.ui.tint;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.adsdk.ugeno.widget.image.ShapeImageView;
import com.bytedance.adsdk.ugeno.widget.image.OooO0OO_2;

import app.ui.util.GradientParser;

public abstract class TintImageView extends OooO0OO_2 {

    private int tintColor = Color.BLACK;

    public TintImageView(Context context) {
        super(context);
    }

    @Override
    public void aq(String key, String value) {
        super.aq(key, value);
        switch (key) {
            case "textColor": {
                // Only stored here; hh() applies it as a color filter.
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
    public void hh() {
        // aq is rewritten before super.hh() runs, so the superclass sees the converted value.
        aq = toLocalUrl(aq);
        super.hh();
        ((ShapeImageView) wp_3).setColorFilter(tintColor);
        ((ShapeImageView) wp_3).setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
}
