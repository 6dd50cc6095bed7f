/*
 * Sweeps a bright band slanted at 30 degrees across the view as the host's shine value goes from 0
 * to 1. parseConfig sets the band width in pixels and either a gradient or a centre and edge
 * colour pair. setSize records the view size and builds a rounded-rectangle clip from the host's
 * border radius. Each draw rebuilds the band as a parallelogram, fills it with a new linear
 * gradient and clips it to the rounded shape.
 */
package app.effect;

import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.container.ChildView;

import java.util.ArrayList;
import java.util.List;

import app.ui.util.AndroidUtils;
import app.ui.util.GradientParser;
import app.ui.util.GradientParser.GradientInfo;

import org.json.JSONObject;

public class ShineEffect extends Effect {

	private static final float ANGLE_RAD = (float) Math.toRadians(30); // 倾斜角度30度 = PI / 6
	private static final float TAN_SLANT = (float) Math.tan(ANGLE_RAD);
	private static final float COS_SLANT = (float) Math.cos(ANGLE_RAD);
	private static final float SIN_SLANT = (float) Math.sin(ANGLE_RAD);

	private Paint paint;
	private Path shinePath, clipPath;
	private GradientInfo gradient;
	private float slantOffset, cornerRadius;
	/**
	 * shineWidth is the band width from config; shineWidth_ and shineHeight hold the view size
	 * from setSize.
	 */
	private int shineWidth, shineWidth_, shineHeight;
	private int centerColor, edgeColor;
	private boolean useLinearGradient = true;

	public ShineEffect(ChildView host, JSONObject params) {
		super(host, params);

		paint = new Paint();
		paint.setAntiAlias(true);

		clipPath = new Path();
		cornerRadius = host.getBorderRadius();
		shinePath = new Path();
	}

	@Override
	public void setSize(int width, int height) {
		try {
			shineWidth_ = width;
			shineHeight = height;
			RectF rect = new RectF(0, 0, width, height);
			clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
		} catch (Throwable e) {}
	}

	@SuppressLint("DrawAllocation")
	@Override
	public void draw(Canvas canvas) {
		try {
			// Nothing is drawn while host.getShine() is zero or negative.
			if(host.getShine() > 0) {
				// The travel covers the view width plus width * tan 30, so at 1 the slanted band
				// has fully left the right edge: a 300 px width gives about 473 px.
				float startX = (shineWidth_ + shineWidth_ * TAN_SLANT) * host.getShine();
				shinePath.reset();
				shinePath.moveTo(startX, 0);
				// The bottom edge sits shineHeight * tan 30 to the left of the top edge, which
				// gives the 30 degree lean.
				shinePath.lineTo(startX - shineHeight * TAN_SLANT, shineHeight);
				shinePath.lineTo(startX - shineHeight * TAN_SLANT + shineWidth, shineHeight);
				shinePath.lineTo(startX + shineWidth, 0);
				shinePath.close();

				// The gradient runs across the band along the slant: a 90 px band gives
				// slantOffset of about 77.9, so the end point lies about 67.5 px right of startX
				// and 39 px down.
				float shineX = startX + slantOffset * COS_SLANT;

				Shader shader = null;
				if(useLinearGradient && gradient != null) {
					// A null positions array spaces the parsed colours evenly along that span.
					shader = new LinearGradient(startX, 0, shineX, slantOffset * SIN_SLANT,
							gradient.colors, null, Shader.TileMode.CLAMP);
				} else {
					shader = new LinearGradient(startX, 0, shineX, slantOffset * SIN_SLANT,
							new int[]{edgeColor, centerColor, edgeColor},
							null, Shader.TileMode.CLAMP);
				}
				paint.setShader(shader);

				if(clipPath != null) {
					canvas.clipPath(clipPath, Region.Op.INTERSECT);
				}
				canvas.drawPath(shinePath, paint);
			}
		} catch (Throwable e) {}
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
		// Reads "shineWidth" in dp, 30 by default, and converts it to pixels for the view's
		// context.
		shineWidth = (int) AndroidUtils.dpToPx(host.getView().getContext(), params.optInt("shineWidth", 30));
		String c = params.optString("backgroundColor", "linear-gradient(90deg, rgba(255, 255, 255, 0), rgba(255, 255, 255, 0.25) 30%, rgba(255, 255, 255, 0.3) 50%, rgba(255, 255, 255, 0.25) 70%, rgba(255, 255, 255, 0))");
		// A present but empty value falls back to the same white gradient as a missing key.
		if(TextUtils.isEmpty(c)) {
			c = "linear-gradient(90deg, rgba(255, 255, 255, 0), rgba(255, 255, 255, 0.25) 30%, rgba(255, 255, 255, 0.3) 50%, rgba(255, 255, 255, 0.25) 70%, rgba(255, 255, 255, 0))";
		}
		if(c.startsWith("linear")) {
			gradient = GradientParser.parseGradient(c);
		} else {
			centerColor = GradientParser.parseColorOrBlack(c);
			// A plain colour becomes the centre of a three-stop gradient whose edges are that
			// colour with alpha 32.
			edgeColor = GradientParser.withAlpha(centerColor, 32);
			useLinearGradient = false;
		}
		slantOffset = shineWidth * COS_SLANT;
	}

}
