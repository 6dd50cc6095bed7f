/*
 * Keeps a view shifted by vertical and horizontal offsets measured from where layout last placed
 * it. onViewLayout must be called after every layout pass to record that position and reapply the
 * offsets, because layout resets the view's position. The setters store a new offset and move the
 * view only by the difference from what is currently applied.
 */
package app.view;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class OffsetHelper {
    private final View view;

    /**
     * Top and left as last placed by layout; the offsets are measured from these values.
     */
    private int layoutTop;
    private int layoutLeft;
    private int topAndBottomOffset;
    private int leftAndRightOffset;

    private boolean verticalEnabled = true;
    private boolean horizontalEnabled = true;

    public OffsetHelper(View view) {
        this.view = view;
    }

    /**
     * The move is the wanted offset minus the offset already applied. Example: layoutTop 100,
     * getTop 110 and a new offset of 25 move the view down by 15.
     */
    private void applyOffsets() {
        ViewCompat.offsetTopAndBottom(view, topAndBottomOffset - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(view, leftAndRightOffset - (view.getLeft() - layoutLeft));
    }

    public int getLayoutTop() {
        return layoutTop;
    }

    public int getLayoutLeft() {
        return layoutLeft;
    }

    public int getTopAndBottomOffset() {
        return topAndBottomOffset;
    }

    public void onViewLayout() {
        layoutTop = view.getTop();
        layoutLeft = view.getLeft();
        applyOffsets();
    }

    /**
     * Returns true only when vertical offsetting is enabled and the value actually changed; only
     * then is the view moved.
     */
    public boolean setTopAndBottomOffset(int offset) {
        if (verticalEnabled && topAndBottomOffset != offset) {
            topAndBottomOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    /**
     * Same rule as the vertical setter, applied to the horizontal offset.
     */
    public boolean setLeftAndRightOffset(int offset) {
        if (horizontalEnabled && leftAndRightOffset != offset) {
            leftAndRightOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }
}
