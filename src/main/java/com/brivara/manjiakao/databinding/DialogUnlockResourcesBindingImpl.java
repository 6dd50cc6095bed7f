/*
 * Puts the unlock dialog's two listeners on its views. Each setter stores a listener, sets a dirty
 * bit and requests a rebind. executeBindings reads and clears the bits under the lock and
 * reattaches only the listener whose own bit or the full-rebind bit is set. No LiveData or
 * observable input is watched, so only the setters and invalidateAll trigger a rebind.
 */
package com.brivara.manjiakao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivara.manjiakao.BR;

/**
 * Puts the watch-video listener on the button (view 1) and the close listener on the close icon (view 2).
 */
public class DialogUnlockResourcesBindingImpl extends DialogUnlockResourcesBinding {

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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    // Dirty flags: 0x1 onClickCloseDialog, 0x2 onClickLookVideo, 0x4 full rebind.
    private long mDirtyFlags = -1L;

    public DialogUnlockResourcesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 bound views, at indices 0 to 2: the root layout, the text button and the
        // close image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogUnlockResourcesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks below, so this one bit rebinds both listeners.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Any other id returns false, since this layout binds only these two variables.
        if (BR.onClickCloseDialog == variableId) {
            setOnClickCloseDialog((android.view.View.OnClickListener) variable);
        }
        else if (BR.onClickLookVideo == variableId) {
            setOnClickLookVideo((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickCloseDialog(@Nullable android.view.View.OnClickListener OnClickCloseDialog) {
        this.mOnClickCloseDialog = OnClickCloseDialog;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being lost to a concurrent
            // executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickCloseDialog);
        super.requestRebind();
    }
    public void setOnClickLookVideo(@Nullable android.view.View.OnClickListener OnClickLookVideo) {
        this.mOnClickLookVideo = OnClickLookVideo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickLookVideo);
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing happen together, so a setter called during binding leaves its
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickCloseDialog = mOnClickCloseDialog;
        android.view.View.OnClickListener onClickLookVideo = mOnClickLookVideo;
        // 0x5 is full rebind 0x4 or the close bit 0x1. For example, after only setOnClickLookVideo
        // the flags are 0x2, so this branch is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            ui.binding.ViewBindings.setThrottledOnClick(this.mboundView2, onClickCloseDialog, null);
        }
        // 0x6 is full rebind or the watch-video bit 0x2. This listener goes to view 1, while the
        // close listener went to view 2.
        if ((dirtyFlags & 0x6L) != 0) {
            ui.binding.ViewBindings.setThrottledOnClick(this.mboundView1, onClickLookVideo, null);
        }
    }
}
