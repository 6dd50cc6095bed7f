/*
 * Draws a five-star rating as two rows of identical star images stacked in a frame, with a
 * low-light row underneath and a high-light row on top. setRating builds both rows, and no stars
 * show until it has run. While measuring, the top row is forced to a width that grows with the
 * score, so the stars past that width are cut off. Lifecycle, measure, layout, size and focus
 * events are passed on to an optional Renderer.
 */
package app.rating;

import app.callback.Renderer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ui.util.AndroidUtils;
import app.ui.util.ResourceUtils;

public class StarRatingView extends FrameLayout {

    /**
     * Optional receiver of this view's events; every forward checks it for null first.
     */
    private Renderer listener;

    private float starWidth;

    private float starHeight;

    private double score;

    /**
     * Left and right margin in pixels on every star, so neighbouring stars are two gaps apart.
     */
    private float starGap;

    private LinearLayout lowLightLayer;
    private LinearLayout highLightLayer;

    private Context context;

    public StarRatingView(Context context) {
        super(context);
        this.context = context;
        this.lowLightLayer = new LinearLayout(context);
        this.highLightLayer = new LinearLayout(context);
        this.lowLightLayer.setOrientation(LinearLayout.HORIZONTAL);
        this.lowLightLayer.setGravity(Gravity.START);
        this.highLightLayer.setOrientation(LinearLayout.HORIZONTAL);
        this.highLightLayer.setGravity(Gravity.START);
    }

    /**
     * Builds one star cell from the current size and gap fields, so setRating must set those
     * fields before calling this; the cell also gets a one-pixel bottom margin.
     */
    private ImageView getStarImageView() {
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) starWidth, (int) starHeight);
        params.leftMargin = (int) starGap;
        params.topMargin = 0;
        params.rightMargin = (int) starGap;
        params.bottomMargin = 1;
        imageView.setLayoutParams(params);
        return imageView;
    }

    public void setRating(double score, int highLightColor, int lowLightColor, float size, int gap) {
        // Clears the frame and both rows first, because the rows are added to the frame again
        // below and a view that still has a parent cannot be added again; repeated calls therefore
        // replace the stars rather than stacking them.
        this.removeAllViews();
        lowLightLayer.removeAllViews();
        highLightLayer.removeAllViews();
        this.starWidth = (int) AndroidUtils.dpToPx(context, size);
        this.starHeight = (int) AndroidUtils.dpToPx(context, size);
        this.score = score;
        this.starGap = gap;

        for (int i = 0; i < 5; i++) {
            ImageView starImageView = getStarImageView();
            starImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            starImageView.setImageResource(ResourceUtils.getDrawableId(context, "tt_ugen_rating_star"));
            starImageView.setColorFilter(highLightColor, PorterDuff.Mode.SRC_IN);
            highLightLayer.addView(starImageView);
        }

        for (int i = 0; i < 5; i++) {
            ImageView starImageView = getStarImageView();
            starImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            starImageView.setImageResource(ResourceUtils.getDrawableId(context, "tt_ugen_rating_star"));
            starImageView.setColorFilter(lowLightColor);
            lowLightLayer.addView(starImageView);
        }

        // Adding order sets drawing order: the high-light row goes in last, so it is drawn over
        // the low-light row.
        addView(lowLightLayer);
        addView(highLightLayer);

        requestLayout();

    }

    public void setListener(Renderer listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onAttachedToWindow();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null) {
            listener.onDetachedFromWindow();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (listener != null) {
            listener.setBounds(left, top, right, bottom);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (listener != null) {
            listener.measure(widthMeasureSpec, heightMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        lowLightLayer.measure(widthMeasureSpec, heightMeasureSpec);

        // the highlighted layer is cut to the width covered by the score
        double fullStars = Math.floor(score);
        // Each full star takes two gaps plus its width, then one leading gap and the score's
        // fraction of a star width are added. For example, score 3.5, width 40 and gap 5 give 50 ×
        // 3 + 5 + 0.5 × 40 = 175 pixels, which ends halfway through the fourth star.
        double totalWidth = (starGap + starGap + starWidth) * fullStars + starGap + (score - fullStars) * starWidth;

        int highLightWidth = (int) totalWidth;
        // The top row takes the bottom row's measured height so that both rows line up exactly.
        int highLightHeight = lowLightLayer.getMeasuredHeight();

        highLightLayer.measure(
                MeasureSpec.makeMeasureSpec(highLightWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(highLightHeight, MeasureSpec.EXACTLY)
        );
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null) {
            listener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (listener != null) {
            listener.onWindowFocusChanged(hasWindowFocus);
        }
    }
}
