/*
 * Concrete binding for dialog_clock_user. It finds the views by id and, with no variables, binds
 * nothing. mapBindings fills a four-slot array: slot 0 is the root and slots 1 to 3 follow
 * sViewsWithIds. The private constructor passes the three TextViews to the parent. Because
 * executeBindings has nothing to set, the dirty flags are only raised and cleared.
 */
package com.teldavia.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the agreement dialog's three views by id; with no variables there is nothing to bind.
 */
public class DialogClockUserBindingImpl extends DialogClockUserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers decide what the parent receives: bindings[3] becomes tvAgree,
        // bindings[2] tvRefresh and bindings[1] tvUser.
        sViewsWithIds.put(com.teldavia.lib.R.id.tv_user, 1);
        sViewsWithIds.put(com.teldavia.lib.R.id.tv_refresh, 2);
        sViewsWithIds.put(com.teldavia.lib.R.id.tv_agree, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // Dirty flags: , 0x1 full rebind.
    private long mDirtyFlags = -1L;

    public DialogClockUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 is the root plus the three id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogClockUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag the mapper checked, so setRootTag can store this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty so that hasPendingBindings reports true until the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the dirty flags; there are no views to update.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
