/*
 * Reveals the host view by wiping it in from one side as the "rubIn" value goes from 0 to 1. Each
 * frame clears the part not yet revealed with a CLEAR xfermode, then lays a transparent-to-white
 * gradient over the revealed part so the moving edge looks soft. parseConfig reads the direction,
 * setSize builds a gradient for that direction, and draw uses both, so setSize must run before
 * draw. createAnimators pairs the wipe with a 0 to 1 alpha animation.
 */
package app.effect;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.View;

import com.bytedance.adsdk.ugeno.animation.AnimatableProperty;
import com.bytedance.adsdk.ugeno.container.ChildView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 擦入效果
 */

public class RubInEffect extends Effect {

	private LinearGradient gradient;
	private PorterDuffXfermode clearMode;
	private Paint paint, shadePaint;
	private String direction;
	private float width, height;
	private View hostView;
	private Matrix matrix;

	public RubInEffect(ChildView host, JSONObject params) {
		super(host, params);

		hostView = host.getView();

		paint = new Paint();
		paint.setAntiAlias(true);
		
		// The hardware layer gives the view its own buffer, so CLEAR erases the view's pixels to
		// transparent there rather than punching through to whatever is drawn beneath it.
		hostView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

		clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

		shadePaint = new Paint();
		
		matrix = new Matrix();

	}

	@Override
	public void setSize(int width, int height){
		this.width = width;
		this.height = height;

		// Any direction other than the four names leaves gradient null, and draw then matches no
		// case and draws nothing.
		switch(direction) {
			case "left":
				// For "left" the gradient runs from transparent at x = width to white at x = 0,
				// and draw shifts it with a translate matrix to follow the wipe edge.
				gradient = new LinearGradient(this.width, 0, 0, 0, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP);
				break;
			case "right":
				gradient = new LinearGradient(-this.width, 0, 0, 0, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP);
				break;
			case "top":
				gradient =  new LinearGradient(0, this.height, 0, 0, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP);
				break;
			case "bottom":
				gradient = new LinearGradient(0, -this.height, 0, 0, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP);
				break;
			default:
				break;
		}
	}

	@Override
	public void draw(Canvas canvas) {
		try {
			// Nothing is drawn while host.getRubIn() is zero or negative. A 400 px width at 0.25 gives
			// dw 100.
			if(host.getRubIn() > 0) {
				int dw = (int) (width * host.getRubIn());
				int dh = (int) (height * host.getRubIn());

				// CLEAR mode erases whatever pixels the rectangle covers instead of painting a
				// colour over them.
				paint.setXfermode(clearMode);

				switch(direction) {
					case "right":
						// For "right" with a 400 px width at 0.25, this clears x 100 to 400 and
						// shades x 0 to 100.
						canvas.drawRect(dw, 0, width, height, paint);

						matrix.setTranslate(dw, height);
						gradient.setLocalMatrix(matrix);
						shadePaint.setShader(gradient);
						
						// The shade only fades over the last tenth of the run: at 0.95 the alpha
						// is (int)(255 - 242.25) = 12, reaching 0 at 1.
						if(host.getRubIn() <= 1 && host.getRubIn() > 0.9f){
							shadePaint.setAlpha((int) (0xFF - host.getRubIn() * 0xFF));
						}
						canvas.drawRect(0, 0, dw, height, shadePaint);
						break;
					case "left":
						canvas.drawRect(0, 0, width - dw, height, paint);

						matrix.setTranslate(width - dw, 0);
						gradient.setLocalMatrix(matrix);
						shadePaint.setShader(gradient);
						
						if(host.getRubIn() <= 1 && host.getRubIn() > 0.9f){
							shadePaint.setAlpha((int) (0xFF - host.getRubIn() * 0xFF));
						}
						// The corners are given in reverse order, right edge first, to shade from
						// width - dw to width.
						canvas.drawRect(width, height, width - dw, 0, shadePaint);
						break;
					case "bottom":
						canvas.drawRect(0, dh, width, height, paint);

						matrix.setTranslate(0, dh);
						gradient.setLocalMatrix(matrix);
						shadePaint.setShader(gradient);
						
						if(host.getRubIn() <= 1 && host.getRubIn() > 0.9f){
							shadePaint.setAlpha((int) (0xFF - host.getRubIn() * 0xFF));
						}
						canvas.drawRect(0, 0, width, dh, shadePaint);
						break;
					case "top":
						canvas.drawRect(0, 0, width, height - dh, paint);

						matrix.setTranslate(0, height - dh);
						gradient.setLocalMatrix(matrix);
						shadePaint.setShader(gradient);
						
						if(host.getRubIn() <= 1 && host.getRubIn() > 0.9f){
							shadePaint.setAlpha((int) (0xFF - host.getRubIn() * 0xFF));
						}
						canvas.drawRect(width, height, 0, height - dh, shadePaint);
						break;
				}
			}
		} catch (Throwable e) {
			e.getMessage();
		}
	}

	@Override
	public List<PropertyValuesHolder> createAnimators() {
		List<PropertyValuesHolder> list = new ArrayList<>();
		// The "rubIn" holder drives host.getRubIn(), and the alpha holder fades the whole view in
		// at the same time.
		list.add(PropertyValuesHolder.ofFloat("rubIn", 0, 1));
		list.add(PropertyValuesHolder.ofFloat(AnimatableProperty.ALPHA.getPropertyName(),0,1));
		return list;
	}

	@Override
	public void parseConfig() {
		// Defaults to "left" when no direction is given.
		direction = params.optString("direction","left");
	}

}
