/*
 * An EditText that forwards attach, detach, layout, size and focus events to an optional Renderer
 * and lets that Renderer choose its measure specs. Each forward happens only when a listener is
 * set; without one the field behaves as a plain EditText.
 */
package app.textinput;

import app.callback.Renderer;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.EditText;

public class ListeningEditText extends EditText {

    private Renderer listener;

    public ListeningEditText(Context context) {
        super(context);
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
        // The bounds reach the listener before the normal layout runs.
        if (listener != null) {
            listener.setBounds(left, top, right, bottom);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (listener != null) {
            // The listener's result replaces both specs: index 0 is used as the width spec and
            // index 1 as the height spec, so the returned array must hold at least two values.
            int[] result = listener.measure(widthMeasureSpec, heightMeasureSpec);
            super.onMeasure(result[0], result[1]);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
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
