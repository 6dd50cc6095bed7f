/*
 * Static helpers for views. They map a descendant's bounds into an ancestor's coordinates with a
 * private matrix mapper, spread disallow-intercept requests while preparing QMUIPullRefreshLayout
 * ancestors, relayout an ImageView when selection changes its drawable's size, and swap a
 * background without losing padding. The matrix mapper reuses one Matrix and one RectF per thread.
 */
package app.view;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.R;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewHelper {

    /**
     * out starts as the descendant's own 0,0-width,height box. It is then mapped through every
     * position, scroll and transform up to parent and rounded to integers.
     */
    public static void getDescendantRect(ViewGroup parent, View descendant, Rect out) {
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        MatrixMapper.mapRectToParent(parent, descendant, out);
    }

    public static void setDisallowInterceptTouchEvent(@NonNull View view,
                                                      boolean disallowIntercept) {
        // Each QMUIPullRefreshLayout on the way to the root has
        // openSafeDisallowInterceptTouchEvent called on it. After that, the request is made only
        // on the direct parent, which passes it further up the hierarchy as a ViewGroup does.
        ViewParent parent = view.getParent();
        if (parent != null) {
            ViewParent viewParent = parent;
            while (viewParent != null) {
                if (viewParent instanceof QMUIPullRefreshLayout) {
                    ((QMUIPullRefreshLayout) viewParent).openSafeDisallowInterceptTouchEvent();
                }
                viewParent = viewParent.getParent();
            }
            parent.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    // Re-layouts the view when the selected state changes the drawable's intrinsic size.
    public static void setSelectedAndRelayout(ImageView view, boolean isSelected) {
        Drawable drawable = view.getDrawable();
        if (drawable == null) {
            return;
        }
        // Sizes are captured before setSelected because the new selected state may change the
        // drawable's intrinsic size.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        view.setSelected(isSelected);
        if (drawable.getIntrinsicWidth() != w || drawable.getIntrinsicHeight() != h) {
            // A relayout is requested only when width or height actually changed, so there is no
            // extra layout pass otherwise.
            view.requestLayout();
        }
    }

    public static void setBackgroundKeepPadding(View v, Drawable drawable) {
        // setBackground can replace the view's padding with the drawable's padding, so the four
        // values are saved first and restored afterwards.
        int[] padding = new int[]{v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom()};
        v.setBackground(drawable);
        v.setPadding(padding[0], padding[1], padding[2], padding[3]);
    }

    private static class MatrixMapper {
        private static final ThreadLocal<Matrix> matrixLocal = new ThreadLocal<>();
        private static final ThreadLocal<RectF> rectFLocal = new ThreadLocal<>();

        /**
         * The matrix is built from the ancestor chain down to view: each intermediate parent's
         * scroll is subtracted, then the view's left and top and its own transform are added.
         * Because every step pre-multiplies, points are transformed by the innermost view first.
         * The scroll of parent itself is not subtracted, so results are in the same space as its
         * children's getLeft and getTop.
         */
        static void applyViewMatrix(ViewParent parent, View view, Matrix matrix) {
            ViewParent viewParent = view.getParent();
            if (viewParent instanceof View && viewParent != parent) {
                View parentView = (View) viewParent;
                applyViewMatrix(parent, parentView, matrix);
                matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
            }
            matrix.preTranslate(view.getLeft(), view.getTop());
            if (!view.getMatrix().isIdentity()) {
                matrix.preConcat(view.getMatrix());
            }
        }

        /**
         * The per-thread Matrix must be reset before reuse, otherwise the previous mapping would
         * be included. out serves as both input and output.
         */
        public static void mapRectToParent(ViewGroup parent, View descendant, Rect out) {
            Matrix matrix = matrixLocal.get();
            if (matrix == null) {
                matrix = new Matrix();
                matrixLocal.set(matrix);
            } else {
                matrix.reset();
            }

            applyViewMatrix(parent, descendant, matrix);

            RectF rectF = rectFLocal.get();
            if (rectF == null) {
                rectF = new RectF();
                rectFLocal.set(rectF);
            }
            rectF.set(out);
            matrix.mapRect(rectF);

            // Adding 0.5 before truncating rounds positive edges to the nearest pixel. Example:
            // left 10.4 becomes 10 and right 10.6 becomes 11.
            out.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f),
                    (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
        }
    }

    private static final AtomicInteger nextId = new AtomicInteger(1);

    private static final int[] colorPrimaryAttr = new int[]{
            R.attr.colorPrimary
    };

}
