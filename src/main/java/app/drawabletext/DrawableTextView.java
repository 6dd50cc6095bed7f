/*
 * Extends a text widget so it can show one image beside its text and switch text and background
 * colours while pressed. Attribute strings arrive through setAttribute and are stored in fields.
 * applyAttributes then loads the image, either from a named drawable resource or asynchronously
 * through the shared image loader, and places it on the side chosen by the direction attribute.
 * onPressed swaps in the highlight colour or gradient, and onReleased restores the widget's normal
 * text colour and background under the same flags.
 */
package app.drawabletext;

import app.callback.ImageLoader;
import app.callback.WidgetManager;

import app.ui.util.AndroidUtils;
import app.ui.util.GradientParser;
import app.ui.util.ResourceUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;

import com.bytedance.adsdk.ugeno.widget.text.TextWidget;

public class DrawableTextView extends TextWidget {
    private String imageUrl;
    private String highlightImage;
    private String highlightBackgroundImage;
    private int highlightTextColor;
    private int highlightBackgroundColor;
    private GradientParser.GradientInfo highlightBackgroundDrawable;
    /**
     * These flags are set only when a matching attribute arrives, so press and release leave the
     * text colour or background untouched when no highlight was given.
     */
    private boolean hasHighlightTextColor, hasHighlightBackground, highlightGradient;
    /**
     * Chooses the image's side; it is read when the drawable is placed, which for a loaded bitmap
     * is after the download finishes.
     */
    private String direction = "row";

    public DrawableTextView(Context context) {
        super(context);
    }

    @Override
    public void setAttribute(String key, String value) {
        // The superclass sees every key first, so its own keys are handled there and this switch
        // only records the extra ones.
        super.setAttribute(key, value);
        switch (key) {
            case "image":
                imageUrl = value;
                break;
            case "highlightImage":
                highlightImage = value;
                break;
            case "highlightBackgroundImage":
                highlightBackgroundImage = value;
                break;
            case "highlightedTextColor":
            case "highlightTextColor":
                highlightTextColor = GradientParser.parseColorOrBlack(value);
                hasHighlightTextColor = true;
                break;
            case "highlightBackgroundColor":
                // A linear-gradient value is kept as parsed gradient info and any other value as a
                // colour; highlightGradient records which of the two fields onPressed must use.
                if (GradientParser.isLinearGradient(value)) {
                    highlightGradient = true;
                    highlightBackgroundDrawable = GradientParser.parseGradient(value);
                } else {
                    highlightBackgroundColor = GradientParser.parseColorOrBlack(value);
                    highlightGradient = false;
                }
                hasHighlightBackground = true;
                break;
            case "direction":
                direction = value;
                break;
        }
    }

    @Override
    public void applyAttributes() {
        super.applyAttributes();
        // Runs after the superclass has applied its attributes, so imageUrl and direction must
        // already have been set by setAttribute calls made before this.
        loadImage();
        view.setGravity(Gravity.CENTER);
    }

    @Override
    protected void onPressed() {
        super.onPressed();

        if (hasHighlightTextColor) {
            view.setTextColor(highlightTextColor);
        }
        if (hasHighlightBackground) {
            if (highlightGradient) {
                applyBackground(highlightBackgroundDrawable);
            } else {
                applyBackground(highlightBackgroundColor);
            }
        }
    }

    @Override
    protected void onReleased() {
        // Guarded by the same flags as onPressed, so an attribute never highlighted is never reverted.
        super.onReleased();
        if (hasHighlightTextColor) {
            view.setTextColor(textColor);
        }
        if (hasHighlightBackground) {
            if (hasGradient) {
                applyBackground(gradient);
            } else {
                applyBackground(backgroundColor);
            }
        }
    }

    private void loadImage() {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        // Any previous image is cleared before the new one is set, so a failed local lookup or a
        // null bitmap leaves plain text rather than a stale image.
        view.setCompoundDrawables(null, null, null, null);

        if (imageUrl.startsWith("local://")) {
            try {
                String name = imageUrl.replace("local://", "");
                Drawable drawable = AndroidUtils.getDrawable(context, ResourceUtils.getDrawableId(context, name));
                setDrawableByDirection(drawable);
            } catch (Throwable e) {
                // a missing local resource leaves the text without an image
            }
        } else {
            ImageLoader loader = WidgetManager.getInstance().getImageLoader();
            loader.loadImage(renderContext, imageUrl, new ImageLoader.BitmapCallback() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap) {
                    if (bitmap == null) {
                        return;
                    }

                    // The drawable is built and set on the main thread through runOnMainThread,
                    // because the view is changed from a callback whose thread is chosen by the
                    // loader.
                    AndroidUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            Drawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
                            setDrawableByDirection(bitmapDrawable);
                        }
                    });
                }
            });
        }
    }

    // Places the image on the side of the text given by the direction attribute.
    private void setDrawableByDirection(Drawable drawable) {
        if (drawable == null) return;

        // Maps direction to a compound slot: "column" puts the image above the text,
        // "column_reverse" below, "row_reverse" to the right, and "row" or any other value to the
        // left; intrinsic bounds size the image at its natural dimensions.
        switch (direction) {
            case "column_reverse":
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                break;
            case "column":
                view.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                break;
            case "row_reverse":
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            case "row":
                view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                break;
            default:
                view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }
}
