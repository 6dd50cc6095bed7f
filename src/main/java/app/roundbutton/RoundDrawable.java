/*
 * Builds a GradientDrawable from QMUIRoundButton style attributes: fill and border
 * ColorStateLists, border width, and one shared corner radius or four per-corner radii. When
 * radius adjustment is on, the corner radius follows half the shorter side on every bounds change,
 * which gives pill-shaped ends. Colors are handed to GradientDrawable as lists. On state changes
 * the stroke list is resolved again for the new state using the stored width.
 */
package app.roundbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.qmuiteam.qmui.R;

public class RoundDrawable extends GradientDrawable {

    private ColorStateList fillColor;
    /**
     * Stored by applyStroke so that isStateful and onStateChange can use it later.
     */
    @Nullable
    private ColorStateList strokeColor;
    /**
     * When true, onBoundsChange replaces the corner radius with half the shorter side of the
     * bounds.
     */
    private boolean radiusAdjustBounds = true;
    /**
     * Reused by setStrokeColor and onStateChange, so changing only the color keeps the current
     * width.
     */
    private int strokeWidth = 0;

    /**
     * defStyle acts as the default style attribute and no default style resource is used. The
     * TypedArray is recycled once every value has been read and before the drawable is built.
     */
    public static RoundDrawable fromAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.QMUIRoundButton, defStyle, 0);
        ColorStateList fillColor = typedArray.getColorStateList(R.styleable.QMUIRoundButton_qmui_backgroundColor);
        ColorStateList strokeColor = typedArray.getColorStateList(R.styleable.QMUIRoundButton_qmui_borderColor);
        int strokeWidth = typedArray.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_borderWidth, 0);
        boolean radiusAdjustBounds = typedArray.getBoolean(R.styleable.QMUIRoundButton_qmui_isRadiusAdjustBounds, false);
        int cornerRadius = typedArray.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radius, 0);
        int topLeftRadius = typedArray.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radiusTopLeft, 0);
        int topRightRadius = typedArray.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radiusTopRight, 0);
        int bottomLeftRadius = typedArray.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radiusBottomLeft, 0);
        int bottomRightRadius = typedArray.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radiusBottomRight, 0);
        typedArray.recycle();

        RoundDrawable drawable = new RoundDrawable();
        drawable.setFillColor(fillColor);
        drawable.applyStroke(strokeWidth, strokeColor);
        // Any positive per-corner radius overrides the single radius. Pairs are stored as x,y in
        // the order top-left, top-right, bottom-right, bottom-left. Example: topLeft 8 and the
        // rest 0 gives {8,8,0,0,0,0,0,0}.
        if (topLeftRadius > 0 || topRightRadius > 0 || bottomLeftRadius > 0 || bottomRightRadius > 0) {
            float[] radiusArray = new float[8];
            radiusArray[0] = radiusArray[1] = topLeftRadius;
            radiusArray[2] = radiusArray[3] = topRightRadius;
            radiusArray[4] = radiusArray[5] = bottomRightRadius;
            radiusArray[6] = radiusArray[7] = bottomLeftRadius;
            drawable.setCornerRadii(radiusArray);
            // Left on, the setCornerRadius call in onBoundsChange would replace the per-corner
            // radii.
            radiusAdjustBounds = false;
        } else {
            drawable.setCornerRadius(cornerRadius);
            // Bounds-based radius only applies when no explicit radius is set.
            radiusAdjustBounds = radiusAdjustBounds && cornerRadius <= 0;
        }
        // Example: with isRadiusAdjustBounds true and radius 0, adjustment stays on, so a 200x60
        // drawable gets radius 30; with radius 12, adjustment is off and 12 stays.
        drawable.setRadiusAdjustBounds(radiusAdjustBounds);

        return drawable;
    }

    /**
     * Constant true, so setFillColor and applyStroke hand the ColorStateLists directly to
     * GradientDrawable, which resolves them per state itself.
     */
    private boolean usesPlatformColor() {
        return true;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * A null list is passed on unchanged to GradientDrawable.setColor.
     */
    public void setFillColor(@Nullable ColorStateList fillColor) {
        if (usesPlatformColor()) {
            super.setColor(fillColor);
        } else {
            this.fillColor = fillColor;
            setColor(fillColor != null ? fillColor.getColorForState(getState(), Color.TRANSPARENT) : Color.TRANSPARENT);
        }
    }

    public void setStrokeColor(@Nullable ColorStateList strokeColor) {
        applyStroke(strokeWidth, strokeColor);
    }

    public void setRadiusAdjustBounds(boolean radiusAdjustBounds) {
        this.radiusAdjustBounds = radiusAdjustBounds;
    }

    /**
     * Width and list are recorded before they are applied, so later state changes resolve the
     * stroke with the same values.
     */
    public void applyStroke(int width, @Nullable ColorStateList strokeColor) {
        this.strokeWidth = width;
        this.strokeColor = strokeColor;
        if (usesPlatformColor()) {
            super.setStroke(width, strokeColor);
        } else {
            setStroke(width, strokeColor != null ? strokeColor.getColorForState(getState(), Color.TRANSPARENT) : Color.TRANSPARENT);
        }
    }

    /**
     * Reporting true whenever a stored list varies by state makes the framework deliver state
     * changes to onStateChange.
     */
    @Override
    public boolean isStateful() {
        return (fillColor != null && fillColor.isStateful())
                || (strokeColor != null && strokeColor.isStateful())
                || super.isStateful();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (radiusAdjustBounds) {
            // Integer halving: bounds 200x61 give diameter 61 and radius 30.
            int diameter = Math.min(bounds.width(), bounds.height());
            setCornerRadius(diameter / 2);
        }
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        // super runs first so GradientDrawable updates its own state colors. The stroke is then
        // resolved again as a single color for stateSet, falling back to transparent when no entry
        // matches, and true is returned whenever a color was reapplied so that the drawable gets
        // redrawn.
        boolean superResult = super.onStateChange(stateSet);
        boolean colorStateChanged = false;

        if (fillColor != null) {
            setColor(fillColor.getColorForState(stateSet, Color.TRANSPARENT));
            colorStateChanged = true;
        }

        if (strokeColor != null) {
            setStroke(strokeWidth, strokeColor.getColorForState(stateSet, Color.TRANSPARENT));
            colorStateChanged = true;
        }

        return colorStateChanged || superResult;
    }
}
