/*
 * Draws a row or column of page-indicator dots whose colours mark the current page. addDot appends
 * a plain view sized dotWidth by dotHeight and coloured unselected, while selectDot and
 * updateSelection recolour dots. Subclasses supply the dot shape through createDotDrawable. Size,
 * colour, margin and loop settings are fields read at the time of each call, so they should be set
 * before the dots are added.
 */
package app.indicator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.adsdk.ugeno.swiper.PositionUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class IndicatorView extends LinearLayout {
    private int selectedColor = 0xFFFF0000;
    private int unselectedColor = 0xFF0000FF;
    private int dotMargin = 5;
    private List<View> dots;
    protected Context context;
    private int currentIndex;
    protected int dotWidth = 40;
    protected int dotHeight = 20;
    private String direction = "row";
    private float indicatorY;
    private float indicatorX;
    private boolean loop;

    public IndicatorView(Context context) {
        super(context);
        this.context = context;
        dots = new ArrayList<>();
        setOrientation(HORIZONTAL);
    }

    public void addDot() {
        View dot = new View(getContext());
        dot.setClickable(false);

        // Oval dots are forced square so the oval drawable renders as a circle; this also
        // overwrites dotHeight for all later dots, e.g. 40 by 20 becomes 40 by 40.
        if (this instanceof OvalIndicator) {
            dotHeight = dotWidth;
        }

        LayoutParams params = new LayoutParams(dotWidth, dotHeight);
        // Margins go on the axis the dots run along, so the orientation must be set before dots
        // are added; changing it later leaves earlier dots' margins as they were.
        if (getOrientation() == VERTICAL) {
            params.bottomMargin = params.topMargin = dotMargin;
        } else {
            params.rightMargin = params.leftMargin = dotMargin;
        }
        addView(dot, params);

        dot.setBackground(createDotDrawable(unselectedColor));

        dots.add(dot);
    }

    public void selectDot(int index) {
        if (this instanceof OvalIndicator) {
            dotHeight = dotWidth;
        }
        LayoutParams selectedParams = new LayoutParams(dotWidth, dotHeight);
        if (getOrientation() == VERTICAL) {
            selectedParams.bottomMargin = selectedParams.topMargin = dotMargin;
        } else {
            selectedParams.rightMargin = selectedParams.leftMargin = dotMargin;
        }

        // Both parameter objects are built identically, so the selected dot keeps the same size as
        // the others, and rebuilding them applies any size or orientation changed since the dots
        // were added.
        LayoutParams params = new LayoutParams(dotWidth, dotHeight);
        if (getOrientation() == VERTICAL) {
            params.bottomMargin = params.topMargin = dotMargin;
        } else {
            params.rightMargin = params.leftMargin = dotMargin;
        }

        // currentIndex holds the raw index passed last time, so both the old and the new value are
        // mapped through PositionUtils with the loop flag and dot count before indexing the list.
        int previous = PositionUtils.getRealPosition(loop, currentIndex, dots.size());
        int selected = PositionUtils.getRealPosition(loop, index, dots.size());
        if (dots.size() == 0) {
            selected = 0;
        }

        if (!dots.isEmpty() && PositionUtils.isValidIndex(previous, dots) && PositionUtils.isValidIndex(selected, dots)) {
            // The previous dot is reset before the new one is painted, so when both map to the
            // same dot it ends up selected; if either position is out of range nothing changes and
            // currentIndex keeps its old value.
            this.dots.get(previous).setBackground(createDotDrawable(unselectedColor));
            this.dots.get(previous).setLayoutParams(params);
            dots.get(selected).setBackground(createDotDrawable(selectedColor));
            this.dots.get(selected).setLayoutParams(selectedParams);
            currentIndex = index;
        }
    }

    public void updateSelection(int index, int posIndex) {
        for (View dot : dots) {
            dot.setBackground(createDotDrawable(unselectedColor));
        }

        // An out-of-range index falls back to the first dot, e.g. index 5 with three dots selects
        // dot 0.
        int v = index >= 0 && index < dots.size() ? index : 0;
        if (dots.size()>0) {
            dots.get(v).setBackground(createDotDrawable(selectedColor));
            // currentIndex takes posIndex rather than the dot index, so the next selectDot maps
            // posIndex to find the dot to reset.
            currentIndex = posIndex;
        }
    }

    public abstract Drawable createDotDrawable(int color);

    public int getSize() {
        return dots.size();
    }

    public void setIndicatorDirection(String direction) {
        this.direction = direction;
        // Only "column" gives a vertical layout; any other value, including null, stays
        // horizontal.
        int orientation = TextUtils.equals(this.direction, "column") ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL;
        setOrientation(orientation);
    }

    public void setIndicatorHeight(int indicatorHeight) {
        this.dotHeight = indicatorHeight;
    }

    public void setIndicatorWidth(int indicatorWidth) {
        this.dotWidth = indicatorWidth;
    }

    public void setIndicatorX(float indicatorX) {
        this.indicatorX = indicatorX;
    }

    public void setIndicatorY(float indicatorY) {
        this.indicatorY = indicatorY;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setUnSelectedColor(int unselectedColor) {
        this.unselectedColor = unselectedColor;
    }
}
