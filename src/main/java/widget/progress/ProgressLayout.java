/*
 * FrameLayout that shows a horizontal progress bar with a caption. A left-aligned coloured view
 * shows the filled part, a right-aligned view the rest, and a centred TextView added last sits on
 * top of both. setProgress splits the current width between the two bar views by percent. When a
 * Renderer listener is set, attach, detach, measure, layout, size and focus events are passed to
 * it before or after the FrameLayout's own handling.
 */
package widget.progress;

import app.callback.Renderer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ProgressLayout extends FrameLayout {

    private TextView textView;
    private View progressView, bgView;
    private int viewWidth;
    private Renderer listener;

    public ProgressLayout( Context context) {
        super(context);

        initViews(context);
    }

    /**
     * An unspecified mode yields max, at-most yields the smaller of max and the spec size, and
     * exactly yields the spec size.
     */
    private int measureDimension(int spec,int max) {
        int result = spec;
        int specMode = MeasureSpec.getMode(spec);
        int specSize =  MeasureSpec.getSize(spec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = max;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(max, specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    private void initViews( Context context) {
        progressView = new View(context);
        bgView = new View(context);

        // addView gives each child default FrameLayout params, which is why the getLayoutParams
        // casts just below are non-null.
        addView(progressView);
        addView(bgView);
        FrameLayout.LayoutParams progressParams = (LayoutParams) progressView.getLayoutParams();
        progressParams.width = 0;
        progressParams.height = LayoutParams.MATCH_PARENT;
        progressParams.gravity = Gravity.LEFT;
        progressView.setLayoutParams(progressParams);

        LayoutParams bgParams = (LayoutParams) bgView.getLayoutParams();
        // viewWidth is still 0 during construction, so the background starts with no width until
        // setProgress sizes it.
        bgParams.width = viewWidth;
        bgParams.gravity = Gravity.RIGHT;
        bgView.setLayoutParams(bgParams);

        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        addView(textView);
    }

    public void setListener(Renderer listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(listener != null) {
            listener.onAttachedToWindow();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(listener != null) {
            listener.onDetachedFromWindow();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if(listener != null) {
            // The listener receives the bounds before the children are laid out.
            listener.setBounds(left, top, right, bottom);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(listener != null) {
            listener.measure(widthMeasureSpec, heightMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With max 0, only an exact width spec gives a non-zero value here; unspecified and
        // at-most both give 0.
        viewWidth = measureDimension(widthMeasureSpec, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        if(listener != null) {
            listener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if(listener != null) {
            listener.onWindowFocusChanged(hasWindowFocus);
        }
    }

    public void setProgress(float progress) {
        // getWidth is 0 before the first layout, which leaves both bar views at zero width.
        int totalWidth = getWidth();
        //计算已播放进度条宽度并设置，
        LayoutParams progressParams = (LayoutParams) progressView.getLayoutParams();
        // progress is a percentage: at 25 on a 400 px layout the filled part is 100 px and the
        // background 300 px.
        float progressWidth = progress / 100 * totalWidth;
        progressParams.width = (int) progressWidth;
        progressView.setLayoutParams(progressParams);

        //计算未播放进度条宽度并设置，
        LayoutParams bgParams = (LayoutParams) bgView.getLayoutParams();
        bgParams.width = (int) (totalWidth - progressWidth);
        bgView.setLayoutParams(bgParams);

        FrameLayout.LayoutParams textParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
        // The text params are changed in place without setLayoutParams; the requestLayout call at
        // the end applies them.
        textParams.width = totalWidth;
        textParams.gravity = Gravity.CENTER;

        requestLayout();
    }

    public void setProgressBgColor(int color) {
        bgView.setBackgroundColor(color);
    }
    public void setProgressColor(int color) {
        progressView.setBackgroundColor(color);
    }


    //设置提示文本内容
    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

}
