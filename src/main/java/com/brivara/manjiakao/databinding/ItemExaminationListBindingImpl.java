/*
 * Binds one answer-sheet cell, a root TextView, to an item view model and a click listener.
 * Setting either variable sets its dirty bit and requests a rebind. executeBindings then refreshes
 * the text and background when the view model or a full rebind is dirty, and reattaches the click
 * listener when the listener or a full rebind is dirty. No observable fields are tracked, so
 * changes inside the view model show only after setViewModel or invalidateAll.
 */
package com.brivara.manjiakao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivara.manjiakao.BR;

/**
 * Shows the question number in an answer sheet cell, green once answered right, red once answered wrong, and sends its click to onItemClickListener.
 */
public class ItemExaminationListBindingImpl extends ItemExaminationListBinding {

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
    private final android.widget.TextView mboundView0;

    // Dirty flags: 0x1 onItemClickListener, 0x2 viewModel, 0x4 full rebind.
    private long mDirtyFlags = -1L;

    public ItemExaminationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the cell is the root TextView itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemExaminationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing inside the view model is observed and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4, full rebind, belongs to both masks, 0x6 and 0x5, used in executeBindings.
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
        // Unknown ids return false; a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.onItemClickListener == variableId) {
            setOnItemClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((app.model.ExaminationItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onItemClickListener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable app.model.ExaminationItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        android.view.View.OnClickListener onItemClickListener = mOnItemClickListener;
        app.model.ExaminationItemViewModel viewModel = mViewModel;
        // 0x6 is viewModel 0x2 plus full rebind 0x4, so setting only a new listener leaves the
        // text and colour untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            // The id becomes decimal text, e.g. 7 gives "7"; with no view model the text is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewModel != null ? String.valueOf(viewModel.getId()) : null);
            // Chooses among three colour constants. The first is used when there is no view model
            // or answerState is 0. Otherwise the second is used when errorState is non-zero, and
            // the third when it is 0. For example, answerState 1 with errorState 0 picks the
            // third.
            this.mboundView0.setBackgroundColor(viewModel == null || viewModel.getAnswerState() == 0 ? 0xFFEEEEEE : viewModel.getErrorState() != 0 ? 0xFFE53935 : 0xFF43A047);
        }
        // 0x5 is listener 0x1 plus full rebind 0x4; a null listener is passed through as is.
        if ((dirtyFlags & 0x5L) != 0) {
            ui.binding.ViewBindings.setThrottledOnClick(this.mboundView0, onItemClickListener, null);
        }
    }
}
