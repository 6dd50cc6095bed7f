/*
 * Wires the download layout with no expressions and no listeners. The constructor maps two views,
 * gives the header to the base class, keeps the root LinearLayout and calls invalidateAll. setPage
 * and setViewModel store their value, set bit 0x1 or 0x2 and request a rebind. executeBindings,
 * however, only clears the flags and reads the two variables into locals, so no view changes.
 */
package com.brivara.manjiakao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivara.manjiakao.BR;

/**
 * Finds the header by id; nothing else is bound.
 */
public class FragmentDownloadResourcesBindingImpl extends FragmentDownloadResourcesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The header takes slot 1 and the root takes slot 0, so mapBindings is asked for an array
        // of 2.
        sViewsWithIds.put(com.brivara.manjiakao.R.id.headerLayout, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // Dirty flags: 0x1 page, 0x2 viewModel, 0x4 full rebind.
    private long mDirtyFlags = -1L;

    public FragmentDownloadResourcesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadResourcesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brivara.manjiakao.view.HeaderLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only the 0x4 bit set and requests the first rebind; hasPendingBindings reports
        // true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for any id other than page and viewModel. A non-null value of the wrong
        // type throws ClassCastException at the cast.
        if (BR.page == variableId) {
            setPage((com.brivara.manjiakao.module.main.download.DownLoadFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.brivara.manjiakao.module.main.download.DownLoadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.brivara.manjiakao.module.main.download.DownLoadFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Set under the lock so that it cannot be lost between the read and the reset in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.brivara.manjiakao.module.main.download.DownLoadViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was told of 0 observed fields, so no change arrives here that calls for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags to zero under the lock is all this pass does with them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivara.manjiakao.module.main.download.DownLoadFragment page = mPage;
        com.brivara.manjiakao.module.main.download.DownLoadViewModel viewModel = mViewModel;
    }
}
