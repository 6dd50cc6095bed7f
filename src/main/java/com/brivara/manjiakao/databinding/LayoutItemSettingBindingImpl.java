/*
 * Binds the layout_item_setting row: an icon, title and detail text, an arrow image and a line
 * view inside a root LinearLayout, driven by nine variables. Each setter stores its value, ORs in
 * one dirty bit and requests a rebind. setVariable routes by id to those setters and unboxes the
 * three booleans. executeBindings snapshots and clears the bits, then applies each attribute only
 * when its own bit or the full-rebind bit 0x200 is set. Nothing is observed, so values reach the
 * views only through the setters or invalidateAll.
 */
package com.brivara.manjiakao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivara.manjiakao.BR;

/**
 * Shows a settings row: icon (view 1, hidden by goneImage), title (2), detail (3), arrow (4, hidden by goneRight) and line (5, hidden by isGone). A null colour keeps the layout's own.
 */
public class LayoutItemSettingBindingImpl extends LayoutItemSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.view.View mboundView5;

    // Dirty flags: 0x1 descColor, 0x2 detail, 0x4 goneImage, 0x8 goneRight, 0x10 icon, 0x20 isGone, 0x40 lineColor, 0x80 title, 0x100 titleColor, 0x200 full rebind.
    private long mDirtyFlags = -1L;

    public LayoutItemSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, for the root and the five bound children at indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutItemSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observables, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // The line is a plain View, so only its visibility and background are set.
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 alone suffices, since every mask in executeBindings includes it.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; a value of the wrong type fails its cast.
        boolean variableSet = true;
        if (BR.descColor == variableId) {
            setDescColor((java.lang.Integer) variable);
        }
        else if (BR.detail == variableId) {
            setDetail((java.lang.String) variable);
        }
        else if (BR.goneImage == variableId) {
            // safeUnbox turns a null Boolean into false, so passing null acts like false instead
            // of throwing on unboxing.
            setGoneImage(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.goneRight == variableId) {
            setGoneRight(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.icon == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.isGone == variableId) {
            setIsGone(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.lineColor == variableId) {
            setLineColor((java.lang.Integer) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.titleColor == variableId) {
            setTitleColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDescColor(@Nullable java.lang.Integer DescColor) {
        this.mDescColor = DescColor;
        synchronized(this) {
            // Each setter owns one bit. Several setters called before the next pass collapse into
            // one executeBindings that applies all their bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.descColor);
        super.requestRebind();
    }
    public void setDetail(@Nullable java.lang.String Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }
    public void setGoneImage(boolean GoneImage) {
        this.mGoneImage = GoneImage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.goneImage);
        super.requestRebind();
    }
    public void setGoneRight(boolean GoneRight) {
        this.mGoneRight = GoneRight;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.goneRight);
        super.requestRebind();
    }
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }
    public void setIsGone(boolean IsGone) {
        this.mIsGone = IsGone;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isGone);
        super.requestRebind();
    }
    public void setLineColor(@Nullable java.lang.Integer LineColor) {
        this.mLineColor = LineColor;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.lineColor);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setTitleColor(@Nullable java.lang.Integer TitleColor) {
        this.mTitleColor = TitleColor;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.titleColor);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the setters' lock, so a setter racing with this pass marks
            // its bit for the following one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer descColor = mDescColor;
        java.lang.String detail = mDetail;
        boolean goneImage = mGoneImage;
        boolean goneRight = mGoneRight;
        android.graphics.drawable.Drawable icon = mIcon;
        boolean isGone = mIsGone;
        java.lang.Integer lineColor = mLineColor;
        java.lang.String title = mTitle;
        java.lang.Integer titleColor = mTitleColor;
        // 0x210 is icon 0x10 plus full rebind 0x200. Every block below pairs one variable bit with
        // 0x200 the same way, so changing one variable touches only its own attribute.
        if ((dirtyFlags & 0x210L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, icon);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // The hide flags are inverted before the call: goneImage true passes false to
            // setVisible.
            ui.binding.ViewBindings.setVisible(this.mboundView1, !goneImage, null, null, null);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        // 0x300 is titleColor 0x100 plus full rebind.
        if ((dirtyFlags & 0x300L) != 0) {
            // A null colour skips the call, so the text keeps whatever colour it last had,
            // including one set by an earlier non-null value.
            if (titleColor != null) this.mboundView2.setTextColor(titleColor);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, detail);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // Same rule for the detail colour: null leaves the current colour in place.
            if (descColor != null) this.mboundView3.setTextColor(descColor);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            ui.binding.ViewBindings.setVisible(this.mboundView4, !goneRight, null, null, null);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // isGone drives the line view; isGone true passes false to setVisible.
            ui.binding.ViewBindings.setVisible(this.mboundView5, !isGone, null, null, null);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // Unlike the text colours, a null line colour is not skipped; it falls back to
            // 0xFFEEEEEE. For example, clearing lineColor after setting it resets the line to that
            // constant.
            this.mboundView5.setBackgroundColor(lineColor != null ? lineColor : 0xFFEEEEEE);
        }
    }
}
