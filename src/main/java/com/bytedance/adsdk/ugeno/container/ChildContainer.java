/*
 * Keeps a tree of ChildView nodes: a container holds its child nodes in a list and adds each
 * child's view, when there is one, into its own inherited view, cast to ViewGroup. Lookups by id
 * or tag test the container first, then ask each child in insertion order and return the first
 * hit, which makes the search depth-first. The nested LayoutParams collects layout attributes as
 * strings, converts sizes through AndroidUtils.dpStringToPx, and later turns width, height and
 * margins into a ViewGroup.MarginLayoutParams.
 */
package com.bytedance.adsdk.ugeno.container;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.ui.util.AndroidUtils;

public class ChildContainer<E extends ViewGroup> extends ChildView {
    /**
     * Child nodes in insertion order; this order decides which match findView and findChild return
     * first, and both searches skip null entries.
     */
    protected List<ChildView<View>> children = new ArrayList();

    public ChildContainer(Context context) {
        this(context, null);
    }

    public ChildContainer(Context context, ChildContainer childContainer) {
        super(context, childContainer);
    }

    /**
     * Matches this container only when the id is non-empty and equal to its own, so a null or
     * empty id always falls through to the children; the first non-null lookupView result from a
     * child is returned, else null.
     */
    @Override
    public ChildView findView(String id) {
        if (!TextUtils.isEmpty(id) && TextUtils.equals(id, this.id)) {
            return this;
        }

        for (ChildView<View> child : children) {
            if (child == null) {
                continue;
            }

            ChildView result = child.lookupView(id);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * The child is stored even when it has no view yet, so it still takes part in searches; only a
     * non-null view is added, and the cast of this container's view to ViewGroup throws
     * ClassCastException if it is not one. A null child is ignored.
     */
    public void addChild(ChildView child) {
        if (child == null) {
            return;
        }

        children.add(child);
        View childView = child.getView();
        if (childView != null) {
            ((ViewGroup) view).addView(childView);
        }
    }

    /**
     * Same as addChild(child), but the given params go to addView, so the child view is laid out
     * with them instead of defaults.
     */
    public void addChild(ChildView child, ViewGroup.LayoutParams params) {
        if (child == null) {
            return;
        }

        children.add(child);
        View childView = child.getView();
        if (childView != null) {
            ((ViewGroup) view).addView(childView, params);
        }
    }


    public LayoutParams newLayoutParams() {
        return new LayoutParams(this);
    }

    /**
     * Tag counterpart of findView: a non-empty tag equal to this container's own returns it;
     * otherwise children are asked in order through lookupChild and the first non-null answer
     * wins.
     */
    @Override
    public ChildView findChild(String tag) {
        if (!TextUtils.isEmpty(tag) && TextUtils.equals(tag, this.tag)) {
            return this;
        }

        for (ChildView<View> child : children) {
            if (child == null) {
                continue;
            }

            ChildView result = child.lookupChild(tag);
            if (result != null) {
                return result;
            }
        }

        return null;
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    /**
     * Returns the live list, not a copy, so a caller's changes alter what the searches see.
     */
    public List<ChildView<View>> getChildren() {
        return children;
    }

    /**
     * Mutable holder of layout attributes parsed from string key/value pairs; sizes are kept as
     * float pixels and truncated to int only when toLayoutParams builds the platform params.
     */
    public static class LayoutParams {
        /**
         * Defaults to WRAP_CONTENT (-2); MATCH_PARENT is -1, and any other value is a size in
         * pixels.
         */
        protected float width = ViewGroup.LayoutParams.WRAP_CONTENT;
        protected float height = ViewGroup.LayoutParams.WRAP_CONTENT;
        protected float minHeight = 0;        // 最小高度
        protected float minWidth = 0;         // 最小宽度
        /**
         * Shared margin, used for each side whose own has-flag is still false.
         */
        protected float margin;
        protected float marginLeft;
        protected float marginRight;
        protected float marginTop;
        protected float marginBottom;
        /**
         * Each flag is set once its side-specific margin is parsed and is never cleared, so from
         * then on that side ignores the shared margin, whatever order the keys arrive in.
         */
        protected boolean hasMarginLeft;
        protected boolean hasMarginRight;
        protected boolean hasMarginTop;
        protected boolean hasMarginBottom;
        protected boolean hasPadding;
        protected float padding;
        protected float paddingLeft;
        protected float paddingRight;
        protected float paddingTop;
        protected float paddingBottom;
        protected boolean hasPaddingLeft;
        protected boolean hasPaddingRight;
        protected boolean hasPaddingTop;
        protected boolean hasPaddingBottom;
        protected ViewGroup.LayoutParams params;
        protected ChildContainer container;


        public LayoutParams(ChildContainer container) {
            this.container = container;
        }

        /**
         * Each side takes its own margin if its flag is set, else the shared one; for example
         * margin 8 with marginLeft 4 gives left 4 and right, top and bottom 8. Floats are
         * truncated, so 12.7 px becomes 12.
         */
        public ViewGroup.LayoutParams toLayoutParams() {
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams((int) width, (int) height);
            params.leftMargin = (int) (hasMarginLeft ? marginLeft : margin);
            params.rightMargin = (int) (hasMarginRight ? marginRight : margin);
            params.topMargin = (int) (hasMarginTop ? marginTop : margin);
            params.bottomMargin = (int) (hasMarginBottom ? marginBottom : margin);
            return params;
        }

        /**
         * A null or empty key is ignored, as is any key not listed here; width and height accept
         * the keywords match_parent and wrap_content, and every other value, like all margin, min
         * and padding values, goes through AndroidUtils.dpStringToPx with the given context.
         */
        public void setAttribute(Context context, String propKey, String propValue) {
            if (TextUtils.isEmpty(propKey)) {
                return;
            }
            switch (propKey) {
                case "width":
                    if (TextUtils.equals(propValue, "match_parent")) {
                        width = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if (TextUtils.equals(propValue, "wrap_content")) {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        width = AndroidUtils.dpStringToPx(context, propValue);
                    }
                    break;
                case "height":
                    if (TextUtils.equals(propValue, "match_parent")) {
                        height = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if (TextUtils.equals(propValue, "wrap_content")) {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        height = AndroidUtils.dpStringToPx(context, propValue);
                    }
                    break;
                case "margin":
                    margin = AndroidUtils.dpStringToPx(context, propValue);
                    break;
                case "marginLeft":
                    marginLeft = AndroidUtils.dpStringToPx(context, propValue);
                    hasMarginLeft = true;
                    break;
                case "marginRight":
                    marginRight = AndroidUtils.dpStringToPx(context, propValue);
                    hasMarginRight = true;
                    break;
                case "marginTop":
                    marginTop = AndroidUtils.dpStringToPx(context, propValue);
                    hasMarginTop = true;
                    break;
                case "marginBottom":
                    marginBottom = AndroidUtils.dpStringToPx(context, propValue);
                    hasMarginBottom = true;
                    break;
                case "minHeight":
                    minHeight = AndroidUtils.dpStringToPx(context, propValue);
                    break;
                case "minWidth":
                    minWidth = AndroidUtils.dpStringToPx(context, propValue);
                    break;
                // padding 相关属性处理
                case "padding":
                    padding = AndroidUtils.dpStringToPx(context, propValue);
                    hasPadding = true;
                    break;
                case "paddingLeft":
                    paddingLeft = AndroidUtils.dpStringToPx(context, propValue);
                    hasPaddingLeft = true;
                    break;
                case "paddingRight":
                    paddingRight = AndroidUtils.dpStringToPx(context, propValue);
                    hasPaddingRight = true;
                    break;
                case "paddingTop":
                    paddingTop = AndroidUtils.dpStringToPx(context, propValue);
                    hasPaddingTop = true;
                    break;
                case "paddingBottom":
                    paddingBottom = AndroidUtils.dpStringToPx(context, propValue);
                    hasPaddingBottom = true;
                    break;
            }
        }

        @Override
        public String toString() {
            return "LayoutParams{" +
                    "mWidth=" + width +
                    ", mHeight=" + height +
                    ", mMargin=" + margin +
                    ", mMarginLeft=" + marginLeft +
                    ", mMarginRight=" + marginRight +
                    ", mMarginTop=" + marginTop +
                    ", mMarginBottom=" + marginBottom +
                    ", mParams=" + params +
                    '}';
        }
    }
}
