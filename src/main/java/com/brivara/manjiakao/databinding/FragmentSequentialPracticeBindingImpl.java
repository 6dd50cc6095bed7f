/*
 * Binds the practice menu. mapBindings fills four slots: the root at 0, two text entries at 1 and
 * 2 found by index, and the header at 3 found by id. The first executeBindings after invalidateAll
 * attaches a click dispatcher to each entry. A click reaches _internalCallbackOnClick with id 1 or
 * 2, which calls onClickPractice or onClick500Practice on the page stored at that moment. Setting
 * the page or view model flags bit 0x1 or 0x2, which executeBindings never tests.
 */
package com.brivara.manjiakao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivara.manjiakao.BR;

import app.listener.ClickDispatcher;

/**
 * Sends the practice (view 1) and 500-question (view 2) clicks to the page.
 */
public class FragmentSequentialPracticeBindingImpl extends FragmentSequentialPracticeBinding implements ClickDispatcher.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 3 comes after the two entries at 1 and 2, giving four slots in all.
        sViewsWithIds.put(com.brivara.manjiakao.R.id.headerLayout, 3);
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

    public FragmentSequentialPracticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the two entries and the header.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSequentialPracticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (com.brivara.manjiakao.view.HeaderLayout) bindings[3]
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
        // Dispatcher ids 1 and 2 match the cases in _internalCallbackOnClick.
        mCallback2 = new ClickDispatcher(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings tests.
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
        // An unknown id returns false; a value of the wrong type throws ClassCastException.
        if (BR.page == variableId) {
            setPage((com.brivara.manjiakao.module.main.practice.SequentialPracticeFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.brivara.manjiakao.module.main.practice.SequentialPracticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.brivara.manjiakao.module.main.practice.SequentialPracticeFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // 0x1 starts a rebind pass but causes no view write; the new page is used at the next
            // click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.brivara.manjiakao.module.main.practice.SequentialPracticeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 behaves the same way: the view model is stored, but no view depends on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            mDirtyFlags = 0;
        }
        com.brivara.manjiakao.module.main.practice.SequentialPracticeFragment page = mPage;
        com.brivara.manjiakao.module.main.practice.SequentialPracticeViewModel viewModel = mViewModel;
        // Example: invalidateAll leaves 0x4, so 0x4 & 0x4 is non-zero and both listeners are
        // attached. A later setPage leaves only 0x1, 0x1 & 0x4 = 0, and the listeners stay as they
        // were.
        if ((dirtyFlags & 0x4L) != 0) {
            ui.binding.ViewBindings.setThrottledOnClick(this.mboundView1, mCallback1, null);
            ui.binding.ViewBindings.setThrottledOnClick(this.mboundView2, mCallback2, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null page makes either click do nothing; the clicked view is not passed on to the
        // page.
        switch(sourceId) {
            case 1: {
                com.brivara.manjiakao.module.main.practice.SequentialPracticeFragment page = mPage;
                if (page != null) {
                    page.onClickPractice();
                }
                break;
            }
            case 2: {
                com.brivara.manjiakao.module.main.practice.SequentialPracticeFragment page = mPage;
                if (page != null) {
                    page.onClick500Practice();
                }
                break;
            }
        }
    }
}
