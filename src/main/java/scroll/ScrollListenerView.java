/*
 * ScrollView that hands its attach, detach, measure, layout, size and focus callbacks to an
 * optional Renderer. With no listener set, it behaves as a plain ScrollView.
 */
package scroll;

import app.callback.Renderer;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ScrollView;

public class ScrollListenerView extends ScrollView {
    /**
     * Null until setScrollListener is called; every override checks it before forwarding.
     */
    private Renderer scrollListener;

    public ScrollListenerView(Context context) {
        super(context);
    }

    public void setScrollListener(Renderer scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrollListener != null) {
            scrollListener.onAttachedToWindow();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (scrollListener != null) {
            scrollListener.onDetachedFromWindow();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        // Bounds are reported before super lays out the children.
        if (scrollListener != null) {
            scrollListener.setBounds(left, top, right, bottom);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (scrollListener != null) {
            // The listener returns replacement measure specs, width first and then height, and
            // super measures with these instead of the incoming specs.
            int[] size = scrollListener.measure(widthMeasureSpec, heightMeasureSpec);
            super.onMeasure(size[0], size[1]);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (scrollListener != null) {
            // The listener receives the new and old sizes through onSizeChanged.
            scrollListener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        if (scrollListener != null) {
            scrollListener.onWindowFocusChanged(hasWindowFocus);
        }
    }
}
