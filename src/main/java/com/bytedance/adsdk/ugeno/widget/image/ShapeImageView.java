/*
 * Shows an image and a background that are wrapped in RoundedDrawable, and keeps the shape
 * settings (corner radii, border width and color, oval, tile modes and scale type) in fields. Each
 * shape setter runs the same steps: it updates its field, reconfigures the image through
 * applyImageDrawable, then the background through refreshDrawable, then invalidates. The image and
 * background setters wrap each new drawable and then apply the stored settings to it. Shine,
 * stretch, rub-in, ripple and border radius are handed to EffectController. Window, measure,
 * layout, size and draw callbacks are also forwarded to an optional Renderer.
 */
package com.bytedance.adsdk.ugeno.widget.image;

import app.callback.Renderer;

import app.ui.animation.EffectController;
import app.ui.animation.EffectParams;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedDrawable;

import animation.RippleSource;

/**
 * ImageView that passes its image and background through RoundedDrawable and pushes corner
 * radii, border, oval and tile modes into those wrappers. Shine, stretch, rub-in and border radius
 * are held by EffectController instead.
 */
public class ShapeImageView extends ImageView implements EffectParams, RippleSource {
    private static final ScaleType[] scaleTypes;
    public static final Shader.TileMode defaultTileMode;
    private static final boolean $assertionsDisabled;
    
    static {
        $assertionsDisabled = true;
        defaultTileMode = Shader.TileMode.CLAMP;
        scaleTypes = new ScaleType[] {
                ScaleType.MATRIX,
                ScaleType.FIT_XY,
                ScaleType.FIT_START,
                ScaleType.FIT_CENTER,
                ScaleType.FIT_END,
                ScaleType.CENTER,
                ScaleType.CENTER_CROP,
                ScaleType.CENTER_INSIDE,
        };
    }
    
    /**
     * Passed in index order to RoundedDrawable.setCornerRadius and scanned by getMaxCornerRadius.
     * All four start at 0, so no corner is rounded until a radius is set.
     */
    private final float[] cornerRadii = new float[] { 0F, 0F, 0F, 0F };
    /**
     * Opaque black; setBorderColor falls back to it for null.
     */
    private ColorStateList borderColors = ColorStateList.valueOf(Color.BLACK);
    private float borderWidth = 0F;
    private ColorFilter colorFilter = null;
    /**
     * Set together with colorFilterSet, and only by setColorFilter. Once true it is not reset, so
     * later reconfigurations mutate the image again and reapply the filter.
     */
    private boolean mutateNeeded = false;
    private boolean colorFilterSet = false;
    /**
     * Created in the constructor. The getters read it without a null check, while the setters
     * check it first.
     */
    private EffectController shapeHelper;
    /**
     * Holds the background as last set, or its RoundedDrawable wrapper when wrapDrawables is on.
     */
    private Drawable backgroundDrawable;
    /**
     * A value of 0 means no resource. It is reset to 0 when the lookup fails, so asking for the
     * same id again retries the load.
     */
    private int backgroundResId;
    /**
     * Cleared whenever the image comes from a bitmap or a drawable, so a later setImageResource
     * with the previous id reloads it instead of being skipped.
     */
    private int imageResId;
    private Drawable imageDrawable;
    /**
     * Holds the requested mode. ImageView itself may receive FIT_XY instead (see setScaleType).
     */
    private ScaleType scaleType;
    private Shader.TileMode tileModeX;
    private Shader.TileMode tileModeY;
    private boolean oval;
    /**
     * refreshDrawable does nothing while this is false, which is the value the constructor sets.
     */
    private boolean wrapDrawables;

    private Renderer layerListener;

    /**
     * Kept here as well as in EffectController, and getRipple reads this copy.
     */
    private float ripple;

    public ShapeImageView(Context context) {
        super(context);
        
        oval = false;
        wrapDrawables = false;
        tileModeX = tileModeY = ShapeImageView.defaultTileMode;
        shapeHelper = new EffectController(this);
    }

    /**
     * Loads imageResId and returns it wrapped in RoundedDrawable. When imageResId is 0, nothing is
     * fetched.
     */
    private Drawable loadResourceDrawable() {
        Resources resources = getResources();
        if (resources == null) {
            return null;
        }
        Drawable drawable = null;
        if (imageResId != 0) {
            try {
                drawable = resources.getDrawable(imageResId);
            }
            catch (Exception exception) {
                new StringBuilder("Unable to find resource: ").append(imageResId);
                imageResId = 0;
            }
        }
        return RoundedDrawable.fromDrawable(drawable);
    }

    /**
     * Configures RoundedDrawable wrappers and recurses into each LayerDrawable layer, so
     * nested layer lists are handled; any other drawable type is left as is.
     */
    private void applyScaleType(Drawable d, ScaleType scaleType) {
        if (d == null) {
            return;
        }
        
        if (d instanceof RoundedDrawable) {
            ((RoundedDrawable) d).setScaleType(scaleType).setBorderWidth(borderWidth).setBorderColor(borderColors).setOval(oval)
                    .setTileModeX(tileModeX).setTileModeY(tileModeY);
            
            if (cornerRadii != null) {
                ((RoundedDrawable) d).setCornerRadius(cornerRadii[0], cornerRadii[1], cornerRadii[2], cornerRadii[3]);
            }
            
            // mutateDrawable always acts on imageDrawable, whichever drawable d is, so configuring
            // a background layer also reapplies the image's color filter.
            mutateDrawable();
        }
        else {
            if (!(d instanceof LayerDrawable)) {
                return;
            }
            LayerDrawable layerDrawable = (LayerDrawable) d;
            // Every layer receives the same scaleType. For the background this is FIT_XY.
            for (int k = 0, i = layerDrawable.getNumberOfLayers(); k < i; k++) {
                applyScaleType(layerDrawable.getDrawable(k), scaleType);
            }
        }
    }
    
    /**
     * mutate gives the image its own drawable state, so the filter does not leak into other
     * drawables that share it. This runs only after setColorFilter has been called.
     */
    private void mutateDrawable() {
        if (imageDrawable != null && mutateNeeded) {
            imageDrawable = imageDrawable.mutate();
            if (colorFilterSet) {
                imageDrawable.setColorFilter(colorFilter);
            }
        }
    }
    
    /**
     * wrap is true only for a newly set background. The other setters pass false because the
     * stored background is already wrapped and only needs its settings updated.
     */
    private void refreshDrawable(boolean wrap) {
        if (wrapDrawables) {
            if (wrap) {
                backgroundDrawable = RoundedDrawable.fromDrawable(backgroundDrawable);
            }
            applyScaleType(backgroundDrawable, ScaleType.FIT_XY);
        }
    }
    
    /**
     * Mirrors loadResourceDrawable for backgroundResId, including resetting the id to 0 when the
     * lookup fails.
     */
    private Drawable loadBackgroundDrawable() {
        Resources resources = getResources();
        if (resources == null) {
            return null;
        }
        Drawable drawable = null;
        if (backgroundResId != 0) {
            try {
                drawable = resources.getDrawable(backgroundResId);
            }
            catch (Exception exception) {
                new StringBuilder("Unable to find resource: ").append(backgroundResId);
                backgroundResId = 0;
            }
        }
        return RoundedDrawable.fromDrawable(drawable);
    }
    
    /**
     * Uses the requested scaleType, not the one that setScaleType may have mapped for ImageView.
     */
    private void applyImageDrawable() {
        applyScaleType(imageDrawable, scaleType);
    }

    public void setCornerRadii(float t, float k, float p, float q) {
        // the third value is stored at index 3 and the fourth at index 2
        if (cornerRadii[0] == t && cornerRadii[1] == k && cornerRadii[2] == q && cornerRadii[3] == p) {
            return;
        }
        // For example, setCornerRadii(1, 2, 3, 4) leaves the array as [1, 2, 4, 3].
        cornerRadii[0] = t;
        cornerRadii[1] = k;
        cornerRadii[3] = p;
        cornerRadii[2] = q;
        applyImageDrawable();
        refreshDrawable(false);
        invalidate();
    }

    public void setLayerListener(Renderer update) {
        this.layerListener = update;
    }
    
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }
    
    /**
     * Returns only the default color of the state list. State-specific colors are reachable
     * through getBorderColors.
     */
    public int getBorderColor() {
        return borderColors.getDefaultColor();
    }
    
    public ColorStateList getBorderColors() {
        return borderColors;
    }
    
    /**
     * This value lives in EffectController and is separate from the corner radii that shape the
     * drawables.
     */
    public float getBorderRadius() {
        return shapeHelper.getCornerRadius();
    }
    
    public float getBorderWidth() {
        return borderWidth;
    }
    
    public float getCornerRadius() {
        return getMaxCornerRadius();
    }
    
    /**
     * For example, radii [2, 8, 0, 4] give 8. Because max starts at 0, radii that are all negative
     * give 0.
     */
    public float getMaxCornerRadius() {
        float max = 0F;

        for (float element : cornerRadii) {
            max = Math.max(element, max);
        }
        
        return max;
    }

    @Override
    public float getRipple() {
        return ripple;
    }
    
    @Override
    public float getRubIn() {
        return shapeHelper.getRubIn();
    }
    
    @Override
    public ScaleType getScaleType() {
        return scaleType;
    }
    
    @Override
    public float getShine() {
        return shapeHelper.getShine();
    }
    
    @Override
    public float getStretch() {
        return shapeHelper.getStretch();
    }
    
    public Shader.TileMode getTileModeX() {
        return tileModeX;
    }
    
    public Shader.TileMode getTileModeY() {
        return tileModeY;
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (layerListener != null) {
            layerListener.onAttachedToWindow();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (layerListener != null) {
            layerListener.onDetachedFromWindow();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The listener draws after the image, so what it paints appears on top.
        super.onDraw(canvas);
        if (layerListener != null) {
            layerListener.drawCompat(canvas, this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (layerListener != null) {
            // The listener gets the new bounds before ImageView lays out.
            layerListener.setBounds(left, top, right, bottom);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (layerListener != null) {
            // The listener supplies the measure specs that are used in place of the incoming ones,
            // and it must return at least two values.
            int[] size = layerListener.measure(widthMeasureSpec, heightMeasureSpec);
            super.onMeasure(size[0], size[1]);
        }
        else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (layerListener != null) {
            layerListener.onSizeChanged(w, h, oldw, oldh);
        }
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (layerListener != null) {
            layerListener.onWindowFocusChanged(hasWindowFocus);
        }
    }
    
    @Override
    public void setBackground(Drawable drawable) {
        // Routed through setBackgroundDrawable so every path goes through the same wrapping step.
        setBackgroundDrawable(drawable);
    }
    
    @Override
    public void setBackgroundColor(int paramInt) {
        backgroundDrawable = new ColorDrawable(paramInt);
        // setBackgroundDrawable stores the drawable again and may replace it with its wrapper.
        setBackgroundDrawable(backgroundDrawable);
    }

    @Override
    @Deprecated
    public void setBackgroundDrawable(Drawable background) {
        this.backgroundDrawable = background;
        // The field is wrapped before it reaches super, so ImageView draws the rounded version
        // whenever wrapping is on.
        refreshDrawable(true);
        super.setBackgroundDrawable(backgroundDrawable);
    }

    @Override
    public void setBackgroundResource(int id) {
        // An unchanged id skips the reload entirely.
        if (backgroundResId != id) {
            backgroundResId = id;
            backgroundDrawable = loadBackgroundDrawable();    
            setBackgroundDrawable(backgroundDrawable);
        }
    }
    
    public void setBorderColor(int color) {
        setBorderColor(ColorStateList.valueOf(color));
    }

    public void setBorderColor(ColorStateList colors) {
        // A null argument is not equal to the current list, so it always falls through and is
        // replaced by black.
        if (borderColors.equals(colors)) {
            return;
        }
        borderColors = (colors != null) ? colors : ColorStateList.valueOf(Color.BLACK);
        applyImageDrawable();
        refreshDrawable(false);
        // With a width of 0 no border is drawn, so only the drawables are updated and no redraw is
        // requested.
        if (borderWidth > 0F) {
            invalidate();
        }
    }

    public void setBorderRadius(float f) {
        if (shapeHelper != null) {
            shapeHelper.setCornerRadius(f);
        }
    }

    public void setBorderWidth(float width) {
        if (borderWidth == width) {
            return;
        }
        borderWidth = width;
        applyImageDrawable();
        refreshDrawable(false);
        invalidate();
    }
    
    public void setBorderWidth(int resId) {
        // getDimension converts the dimension resource to pixels.
        setBorderWidth(getResources().getDimension(resId));
    }
    
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Compares by reference, so passing the same filter object again does nothing. Passing
        // null after a filter applies null, which clears the filter.
        if (this.colorFilter != colorFilter) {
            this.colorFilter = colorFilter;
            colorFilterSet = true;
            mutateNeeded = true;
            // The filter goes onto imageDrawable through mutateDrawable. super.setColorFilter is
            // not called.
            mutateDrawable();
            invalidate();
        }
    }

    public void setCornerRadius(float t) {
        // Gives all four corners the same radius.
        setCornerRadii(t, t, t, t);
    }

    public void setCornerRadiusDimen(int id) {
        float d = getResources().getDimension(id);
        setCornerRadii(d, d, d, d);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        imageResId = 0;
        // Wraps the bitmap and applies the current shape settings before ImageView receives it.
        imageDrawable = RoundedDrawable.fromBitmap(bitmap);
        applyImageDrawable();
        super.setImageDrawable(imageDrawable);
    }
    
    @Override
    public void setImageDrawable(Drawable drawable) {
        imageResId = 0;
        imageDrawable = RoundedDrawable.fromDrawable(drawable);
        applyImageDrawable();
        super.setImageDrawable(imageDrawable);
    }
    
    @Override
    public void setImageResource(int id) {
        if (imageResId != id) {
            imageResId = id;
            imageDrawable = loadResourceDrawable();
            applyImageDrawable();
            super.setImageDrawable(imageDrawable);
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        // ImageView resolves the URI first, then the drawable it loaded is passed through
        // setImageDrawable so that it gets wrapped and shaped.
        super.setImageURI(uri);
        setImageDrawable(getDrawable());
    }

    public void setOval(boolean oval) {
        // No equality check here, so every call reconfigures both drawables and redraws.
        this.oval = oval;
        applyImageDrawable();
        refreshDrawable(false);
        invalidate();
    }

    public void setRipple(float value) {
        ripple = value;

        if (shapeHelper != null) {
            shapeHelper.setRipple(value);
        }
        // postInvalidate can be called from threads other than the UI thread, unlike the
        // invalidate used by the other setters.
        postInvalidate();
    }

    public void setRubIn(float value) {
        if (shapeHelper != null) {
            shapeHelper.setRubIn(value);
        }
    }
    
    @Override
    public void setScaleType(ScaleType scaleType) {
        if (!$assertionsDisabled && scaleType == null) {
            throw new AssertionError();
        }
        
        if (this.scaleType != scaleType) {
            this.scaleType = scaleType;
            // The four FIT modes reach ImageView unchanged. Any other mode, such as CENTER_CROP,
            // reaches ImageView as FIT_XY, while the requested mode is kept in the field and
            // handed to the image's RoundedDrawable.
            switch (scaleType) {
                default:
                    scaleType = ScaleType.FIT_XY;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                case FIT_XY:
                    break;
            }
            
            super.setScaleType(scaleType);
            applyImageDrawable();
            refreshDrawable(false);
            invalidate();
        }
    }

    public void setShine(float value) {
        // Only EffectController is updated here. Unlike setRipple, no redraw is requested.
        if (shapeHelper != null) {
            shapeHelper.setShine(value);
        }
    }

    public void setStretch(float f) {
        if (shapeHelper != null) {
            shapeHelper.setStretch(f);
        }
    }
    
    public void setTileModeX(Shader.TileMode paramTileMode) {
        // Tile modes are passed to every RoundedDrawable through applyScaleType, the background
        // included.
        if (tileModeX == paramTileMode) {
            return;
        }
        tileModeX = paramTileMode;
        applyImageDrawable();
        refreshDrawable(false);
        invalidate();
    }
    
    public void setTileModeY(Shader.TileMode tileMode) {
        // Works the same way as setTileModeX, for the vertical axis.
        if (tileModeY == tileMode) {
            return;
        }
        tileModeY = tileMode;
        applyImageDrawable();
        refreshDrawable(false);
        invalidate();
    }
}
