/*
 * Draws a rounded rectangle with a fill and an outline, with an X across its middle, all scaled to
 * the view's current size. The paints are created once in the constructor and set up through the
 * setters. onSizeChanged() computes the inset rectangle that onDraw() uses, so drawing depends on
 * a size change having happened first. Measure, layout, attach, detach and focus callbacks are
 * passed on to an optional listener.
 */
package app.dislike;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import app.callback.Renderer;

import com.bytedance.adsdk.ugeno.container.ChildView;

public class DislikeIconView extends View {
    private Paint strokePaint;
    private Paint dislikePaint;
    private Paint bgPaint;
    /**
     * Null until the first onSizeChanged(). It is inset by the full stroke width on each side, so
     * the outline, which is centred on the edge, stays inside the view.
     */
    private RectF bounds;
    private float radius;
    private int viewWidth;
    private int viewHeight;
    private Renderer listener;
    /**
     * Kept apart from strokePaint because onSizeChanged() needs it to inset bounds.
     */
    private int strokeWidth;

    public DislikeIconView(Context context) {
        super(context);
        initPaints();
    }

    private void initPaints() {
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        dislikePaint = new Paint();
        dislikePaint.setAntiAlias(true);
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void setListener(ChildView listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) listener.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null) listener.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setBackgroundColor(Color.TRANSPARENT);
        // The fill is drawn before the outline, so the outline sits on top.
        canvas.drawRoundRect(bounds, radius, radius, bgPaint);
        canvas.drawRoundRect(bounds, radius, radius, strokePaint);
        // Both diagonals run between 30% and 70% of each dimension; a 100x60 view gets
        // (30,18)–(70,42) and (70,18)–(30,42).
        canvas.drawLine(viewWidth * 0.3f, viewHeight * 0.3f, viewWidth * 0.7f, viewHeight * 0.7f, dislikePaint);
        canvas.drawLine(viewWidth * 0.7f, viewHeight * 0.3f, viewWidth * 0.3f, viewHeight * 0.7f, dislikePaint);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Unlike EventFrameLayout, the listener gets the bounds before super.onLayout() runs.
        if (listener != null) listener.setBounds(left, top, right, bottom);
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (listener != null) {
            int[] newWidthAndHeight = listener.measure(widthMeasureSpec, heightMeasureSpec);
            super.onMeasure(newWidthAndHeight[0], newWidthAndHeight[1]);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Example: a 40x40 view with stroke width 2 gets bounds from (2,2) to (38,38). Bounds are
        // recomputed only here, so a later setStrokeWidth() takes effect at the next size change.
        bounds = new RectF(strokeWidth, strokeWidth, viewWidth - strokeWidth, viewHeight - strokeWidth);
        if (listener != null) listener.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (listener != null) listener.onWindowFocusChanged(hasWindowFocus);
    }

    public void setBgColor(int bgColor) {
        this.bgPaint.setStyle(Paint.Style.FILL);
        this.bgPaint.setColor(bgColor);
    }

    public void setDislikeColor(int dislikeColor) {
        dislikePaint.setColor(dislikeColor);
    }

    public void setDislikeWidth(int dislikeWidth) {
        // A width of 0 draws the lines as one-pixel hairlines.
        dislikePaint.setStrokeWidth(dislikeWidth);
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setStrokeColor(int strokeColor) {
        // Until this is called, strokePaint keeps Paint's default FILL style.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokePaint.setStrokeWidth(strokeWidth);
        this.strokeWidth = strokeWidth;
    }
}
