/*
 * Draws a filled circle from the view centre that grows and fades as the host's ripple value goes
 * from 0 to 1. The colour comes from "backgroundColor" in parseConfig and falls back to a green
 * default. The centre comes from setSize, and createAnimators supplies the single 0 to 1 animator
 * for the property named by "type".
 */
package app.effect;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.container.ChildView;

import java.util.ArrayList;
import java.util.List;

import app.ui.util.GradientParser;

import org.json.JSONObject;

/**
 * 水波纹
 */

public class RippleEffect extends Effect {

	private final static int DEFAULT_COLOR = Color.parseColor("#7ed321");

	private Paint paint;
	private int centerX, centerY;
	private int color;

	public RippleEffect(ChildView host, JSONObject params) {
		super(host, params);

		paint = new Paint();
		paint.setAntiAlias(true);
	}

	@Override
	public void setSize(int width, int height) {
		// The centre doubles as the radius base: a 200 by 100 view gives centre (100, 50).
		centerX = width / 2;
		centerY = height / 2;
	}

	@Override
	public void draw(Canvas canvas) {
		try {
			if(host.getRipple() > 0) {
				paint.setColor(color);
				// Opacity falls as ripple rises: at 0.5 the alpha is (int)(255 * 0.5) = 127.
				paint.setAlpha((int) (255 * (1 - host.getRipple())));
				((ViewGroup) host.getView().getParent()).setClipChildren(true);
				// For a 200 by 100 view at ripple 0.5 the radius is min(100, 50) * 2 * 0.5 = 50.
				canvas.drawCircle(centerX, centerY, Math.min(centerX, centerY) * 2 * host.getRipple(), paint);
			}
		} catch (Throwable e) {
			e.getMessage();
		}
	}

	@Override
	public List<PropertyValuesHolder> createAnimators() {
		PropertyValuesHolder pvh = PropertyValuesHolder.ofFloat(getEffectType(), 0, 1);
		List<PropertyValuesHolder> pvhs = new ArrayList<>();
		pvhs.add(pvh);
		return pvhs;
	}

	@Override
	public void parseConfig() {
		color = GradientParser.parseColor(params.optString("backgroundColor"), DEFAULT_COLOR);
	}

}
