/*
 * Stores text, colour, size, line limit, alignment and weight in fields as the attributes arrive.
 * When attributes are applied, all of them are pushed onto an AnimatedTextView at once. Until an
 * attribute overrides them, the defaults give black, 14dp, normal-weight text with no line limit,
 * aligned to the start and centred vertically.
 */
package com.bytedance.adsdk.ugeno.widget.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.bytedance.adsdk.ugeno.container.ChildView;

import app.ui.util.GradientParser;
import app.ui.util.NumberParser;

/**
 * Text widget showing an AnimatedTextView. textColor keeps the normal text colour so a pressed look can
 * restore it.
 */
public class TextWidget extends ChildView<AnimatedTextView> {
    protected int textColor = Color.BLACK;
    private String text;
    private float textSize = 14;
    private int maxLines;
    private int gravity = Gravity.START | Gravity.CENTER_VERTICAL;
    private boolean bold;

    public TextWidget(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        AnimatedTextView view = new AnimatedTextView(context);
        view.setListener(this);
        return view;
    }

    @Override
    public void setAttribute(String name, String value) {
        super.setAttribute(name, value);
        // A switch on a null String throws, so null or empty names stop here, after the parent has
        // seen them.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        switch (name) {
            case "text":
                text = value;
                break;
            case "textColor":
                textColor = GradientParser.parseColorOrBlack(value);
                break;
            case "textSize":
                textSize = NumberParser.parseFloat(value, 14);
                break;
            case "lines":
            // Both names set the same limit; applyAttributes uses it only when it is above 0.
            case "maxLines":
                maxLines = NumberParser.parseInt(value, 0);
                break;
            case "textAlign":
                // Any value other than center or right, null included, gives start alignment.
                gravity = TextUtils.equals(value, "center") ? Gravity.CENTER
                        : TextUtils.equals(value, "right") ? Gravity.END | Gravity.CENTER_VERTICAL
                        : Gravity.START | Gravity.CENTER_VERTICAL;
                break;
            case "fontWeight":
                // Either the word bold or a numeric weight of 600 or more turns bold on, so "700"
                // is bold and "500" is not.
                bold = TextUtils.equals(value, "bold") || NumberParser.parseInt(value, 400) >= 600;
                break;
        }
    }

    @Override
    public void applyAttributes() {
        super.applyAttributes();
        view.setText(text);
        view.setTextColor(textColor);
        // The size is taken in dp, so the default 14 means 14 density-independent pixels.
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        // Text past the limit ends in an ellipsis; with no positive limit, neither setter runs.
        if (maxLines > 0) {
            view.setMaxLines(maxLines);
            view.setEllipsize(TextUtils.TruncateAt.END);
        }
        view.setGravity(gravity);
        view.setTypeface(Typeface.DEFAULT, bold ? Typeface.BOLD : Typeface.NORMAL);
    }
}
