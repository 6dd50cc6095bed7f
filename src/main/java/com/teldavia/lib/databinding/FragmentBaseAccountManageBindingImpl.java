/*
 * Binds the account management layout: a root LinearLayout and two text rows whose clicks go to
 * the page fragment. Setters store the page or view model, set a dirty bit and request a rebind.
 * executeBindings takes and clears the bits under the lock, and only on a full rebind does it
 * attach one ClickDispatcher per row. _internalCallbackOnClick switches on the dispatcher's source
 * id and reads mPage at click time.
 */
package com.teldavia.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listener.ClickDispatcher;

/**
 * Sends the two row clicks to the page: log out (view 1) and close the account (view 2).
 */
public class FragmentBaseAccountManageBindingImpl extends FragmentBaseAccountManageBinding implements ClickDispatcher.ClickHandler {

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
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    // Dirty flags: 0x1 page, 0x2 viewModel, 0x4 full rebind.
    private long mDirtyFlags = -1L;

    public FragmentBaseAccountManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array, with the root at 0 and the rows at 1 and 2, which
        // the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentBaseAccountManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback2 = new ClickDispatcher(this, 2);
        // Called last, once all views and callbacks exist, because it schedules executeBindings,
        // which uses them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending page or view model bits; the
                // full-rebind bit alone is enough, since executeBindings checks only that bit.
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
        // Ids 14 and 17 go to the two setters; any other id returns false, so callers know this
        // layout lacks that variable.
        if (14 == variableId) {
            setPage((com.teldavia.lib.module.mine.account.AccountManageFragment) variable);
        }
        else if (17 == variableId) {
            setViewModel((com.teldavia.lib.module.mine.account.AccountManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.teldavia.lib.module.mine.account.AccountManageFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.teldavia.lib.module.mine.account.AccountManageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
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
            // Copy and zero happen in one locked step, so a bit set by a setter during binding is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.teldavia.lib.module.mine.account.AccountManageFragment page = mPage;
        com.teldavia.lib.module.mine.account.AccountManageViewModel viewModel = mViewModel;
        // setPage alone (flags 0x1) does no view work here, since 0x1 & 0x4 is 0. The click code
        // needs none, because it reads mPage when the click happens.
        if ((dirtyFlags & 0x4L) != 0) {
            ui.binding.ViewBindings.setThrottledOnClick(this.mboundView1, mCallback1, null);
            ui.binding.ViewBindings.setThrottledOnClick(this.mboundView2, mCallback2, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.teldavia.lib.module.mine.account.AccountManageFragment page = mPage;
                // A click before setPage, or after setting the page to null, is ignored.
                if (page != null) {
                    page.showLogoutDialog();
                }
                break;
            }
            case 2: {
                com.teldavia.lib.module.mine.account.AccountManageFragment page = mPage;
                if (page != null) {
                    page.showCancelAccountDialog();
                }
                break;
            }
        }
    }
}
