/*
 * Backs a text field that shows a single line by default. The constructor sets the defaults,
 * setAttribute parses names and values into fields, and the ListeningEditText it creates reports
 * its lifecycle and measuring back to this widget.
 */
package app.textinput;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.bytedance.adsdk.ugeno.container.ChildView;

import app.ui.util.GradientParser;

/**
 * text input widget that keeps parsed attributes and applies them to a ListeningEditText in
 * applyAttributes()
 */
public class TextInputWidget extends ChildView {


    private String textStyle;

    private float textSize;

    private int textColor;

    private int lines;

    private int maxLines;

    private String ellipsize;

    private int textAlign;

    private String text;

    private int inputType;

    private String hint;

    public TextInputWidget(Context context) {
        super(context);
        inputType = 1;
        // A maximum of Integer.MAX_VALUE leaves the line count uncapped until maxLines is set.
        maxLines = Integer.MAX_VALUE;
        textAlign = 2;
        // unset size, colour and lines would leave the input invisible
        textSize = 14;
        textColor = Color.BLACK;
        lines = 1;
    }

    /**
     * Any unrecognised name falls back to plain text, while email and password combine the text
     * class with a variation flag. A null value makes the switch throw NullPointerException.
     */
    private int parseInputType(String value) {
        switch (value) {
            case "text":
                return InputType.TYPE_CLASS_TEXT;
            case "number":
                return InputType.TYPE_CLASS_NUMBER;
            case "phone":
                return InputType.TYPE_CLASS_PHONE;
            case "email":
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            case "password":
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            default:
                return InputType.TYPE_CLASS_TEXT;
        }
    }

    /**
     * Recognised names map to Gravity constants, and anything else yields the same value as the
     * constructor's default. A null value throws NullPointerException here too.
     */
    private int parseTextAlign(String value) {
        switch (value) {
            case "left":
                return Gravity.LEFT;
            case "center":
                return Gravity.CENTER;
            case "right":
                return Gravity.RIGHT;
            default:
                return 2;
        }
    }

    /**
     * applyAttributes relies on view being this field when it casts it to EditText.
     */
    public EditText createEditText() {
        ListeningEditText editText = new ListeningEditText(context);
        editText.setListener(this);
        return editText;
    }

    @Override
    public View onCreateView() {
        return createEditText();
    }

    @Override
    public void setAttribute(String name, String value) {
        // Empty or null names are dropped before the parent class sees them.
        if (TextUtils.isEmpty(name)) return;
        super.setAttribute(name, value);
        switch (name) {
            case "text":
                this.text = value;
                break;
            case "hint":
                this.hint = value;
                break;
            case "lines":
                // Integer.parseInt throws NumberFormatException for a non-numeric value, and the
                // field then keeps its old value; the same holds for textSize and maxLines below.
                this.lines = Integer.parseInt(value);
                break;
            case "textSize":
                this.textSize = Float.parseFloat(value);
                break;
            case "textColor":
                this.textColor = GradientParser.parseColorOrBlack(value);
                break;
            case "textStyle":
                this.textStyle = value;
                break;
            case "maxLines":
                this.maxLines = Integer.parseInt(value);
                break;
            case "ellipsize":
                this.ellipsize = value;
                break;
            case "textAlign":
                this.textAlign = parseTextAlign(value);
                break;
            case "inputType":
                this.inputType = parseInputType(value);
                break;
        }
    }

    @Override
    public void applyAttributes() {
        // order matters: setLines fixes both the minimum and maximum line count, then setMaxLines
        // replaces the maximum
        super.applyAttributes();
        ((EditText) view).setInputType(inputType);
        ((EditText) view).setText(text);
        ((EditText) view).setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        ((EditText) view).setTextColor(textColor);
        ((EditText) view).setLines(lines);
        ((EditText) view).setMaxLines(maxLines);
        ((EditText) view).setGravity(textAlign);
        ((EditText) view).setHint(hint);
    }
}
