/*
 * Hides the part of the host view that has not yet been revealed, based on the host's stretch
 * value. createAnimators() gives one float property, named by getEffectType(), running from the
 * configured start up to 1. draw() reads the host's current stretch and erases the hidden area
 * with a CLEAR-mode paint: a rectangle on one side, or everything outside a central circle.
 * parseConfig() must run before draw(), because direction stays null until then.
 */
package app.effect;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.bytedance.adsdk.ugeno.container.ChildView;

public class RevealEffect extends Effect {
    private Paint paint;
    private PorterDuffXfermode clearMode;
    private float width;
    private float height;
    /**
     * Each size is taken from the first positive value passed to setSize(), and later values are
     * ignored.
     */
    private boolean widthPending = true;
    private boolean heightPending = true;
    private Path circlePath;
    private Path rightPath;
    private Path leftPath;
    private String direction;
    private float start;

    public RevealEffect(ChildView view, JSONObject jSONObject) {
        super(view, jSONObject);
        this.paint = new Paint();
        paint.setAntiAlias(true);
        // A hardware layer gives the view its own offscreen buffer, so CLEAR erases only this
        // view's pixels.
        host.getView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
        clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        circlePath = new Path();
        rightPath = new Path();
        leftPath = new Path();
    }

    @Override
    public void setSize(int width, int height) {
        if (width > 0 && widthPending) {
            this.width = width;
            this.widthPending = false;
        }

        if (height > 0 && heightPending) {
            this.height = height;
            this.heightPending = false;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // At stretch 0 or below, nothing is cleared.
        if (host.getStretch() > 0.f) {
            // Example: width 200 and stretch 0.25 give x = 50; "right" clears 50–200 and leaves a
            // 50 px strip on the left visible, while "left" clears 0–150.
            int x = (int) (width * host.getStretch());
            int y = (int) (height * host.getStretch());
            paint.setXfermode(clearMode);

            switch (direction) {
                case "left":
                    canvas.drawRect(0, 0, width - x, height, paint);
                    break;
                case "right":
                    canvas.drawRect(x, 0, width, height, paint);
                    break;
                case "bottom":
                    canvas.drawRect(0, y, width, height, paint);
                    break;
                case "top":
                    canvas.drawRect(0, 0, width, height - y, paint);
                    break;
                case "center":
                    circlePath.reset();
                    rightPath.reset();
                    leftPath.reset();
                    // The circle's radius comes from x, so it scales with width only; width 200 at
                    // stretch 0.5 gives radius 100 around the centre.
                    circlePath.addCircle(width / 2.f, height / 2.f, x, Path.Direction.CW);
                    rightPath.addRect(width / 2.f, 0, width, height, Path.Direction.CW);
                    // Each half of the rectangle, minus the circle, is cleared, so only the disk
                    // stays visible.
                    rightPath.op(circlePath, Path.Op.DIFFERENCE);
                    leftPath.addRect(0, 0, width / 2.f, height, Path.Direction.CW);
                    leftPath.op(circlePath, Path.Op.DIFFERENCE);
                    canvas.drawPath(rightPath, paint);
                    canvas.drawPath(leftPath, paint);
                    break;
            }
        }
    }

    @Override
    public List<PropertyValuesHolder> createAnimators() {
        // Example: start 0.2 animates the property from 0.2 to 1.
        PropertyValuesHolder holder = PropertyValuesHolder.ofFloat(getEffectType(), start, 1.f);
        List<PropertyValuesHolder> holders = new ArrayList<>();
        holders.add(holder);
        return holders;
    }

    @Override
    public void parseConfig() {
        start = (float) params.optDouble("start", 0.f);
        // Any direction other than the five handled in draw() leaves the view uncleared.
        direction = params.optString("direction", "center");
    }
}
