/*
 * Binds the time-out dialog's view model counts and listeners to its views, redrawing only the
 * parts whose inputs changed. Setters record a dirty bit and request a rebind, and LiveData
 * changes arrive through onFieldChange. executeBindings then reads and clears the bits under the
 * lock, re-registers the LiveData it reads and updates only the views whose masks match.
 */
package com.brivara.manjiakao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivara.manjiakao.BR;

/**
 * Shows the right (view 1) and wrong (view 2) counts when time is up; close (view 3) and submit (view 4) take their listeners.
 */
public class DialogExminationTimeoutLayoutBindingImpl extends DialogExminationTimeoutLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts and no views addressed by id, so mapBindings finds
        // the five views by their binding tags alone.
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
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    // Dirty flags: 0x1 viewModelOCorrectCount, 0x2 viewModelOErrorCount, 0x4 onClickCloseDialog, 0x8 onClickSubmit, 0x10 viewModel, 0x20 full rebind.
    private long mDirtyFlags = -1L;

    public DialogExminationTimeoutLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogExminationTimeoutLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields reserve slots 0 and 1 for the observed correct-count and error-count
        // LiveData.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough because every mask in executeBindings includes it.
                mDirtyFlags = 0x20L;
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
        // Unknown ids return false, so the caller can tell this layout has no such variable.
        if (BR.onClickCloseDialog == variableId) {
            setOnClickCloseDialog((android.view.View.OnClickListener) variable);
        }
        else if (BR.onClickSubmit == variableId) {
            setOnClickSubmit((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.brivara.manjiakao.module.main.examination.ExaminationListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickCloseDialog(@Nullable android.view.View.OnClickListener OnClickCloseDialog) {
        this.mOnClickCloseDialog = OnClickCloseDialog;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses to read and clear flags, so
            // a change made during a bind is kept for the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClickCloseDialog);
        super.requestRebind();
    }
    public void setOnClickSubmit(@Nullable android.view.View.OnClickListener OnClickSubmit) {
        this.mOnClickSubmit = OnClickSubmit;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onClickSubmit);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.brivara.manjiakao.module.main.examination.ExaminationListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the correct-count LiveData and 1 is the error-count LiveData, matching
        // the ids passed to updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOCorrectCount(fieldId);
            case 1 :
                return onChangeViewModelOErrorCount(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOCorrectCount(int fieldId) {
        // A LiveData value change reports fieldId 0. Any other id returns false, so no rebind is
        // scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOErrorCount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together, so changes after this point set fresh bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickCloseDialog = mOnClickCloseDialog;
        android.view.View.OnClickListener onClickSubmit = mOnClickSubmit;
        com.brivara.manjiakao.module.main.examination.ExaminationListViewModel viewModel = mViewModel;
        java.lang.Integer viewModelOCorrectCount = null;
        java.lang.Integer viewModelOErrorCount = null;

        // 0x31 combines full rebind 0x20, viewModel 0x10 and correct-count 0x1. For example, if
        // only the submit listener changed (0x8), this read is skipped.
        if ((dirtyFlags & 0x31L) != 0) {
            // read viewModel.getOCorrectCount
            androidx.lifecycle.LiveData<java.lang.Integer> viewModelOCorrectCountData = viewModel != null ? viewModel.getOCorrectCount() : null;
            // Points slot 0 at the current view model's LiveData, dropping the old one. A null
            // view model passes null, which just unregisters.
            updateLiveDataRegistration(0, viewModelOCorrectCountData);
            viewModelOCorrectCount = viewModelOCorrectCountData != null ? viewModelOCorrectCountData.getValue() : null;
        }

        // 0x32 applies the same rule to the error count, with its own bit 0x2.
        if ((dirtyFlags & 0x32L) != 0) {
            // read viewModel.getOErrorCount
            androidx.lifecycle.LiveData<java.lang.Integer> viewModelOErrorCountData = viewModel != null ? viewModel.getOErrorCount() : null;
            updateLiveDataRegistration(1, viewModelOErrorCountData);
            viewModelOErrorCount = viewModelOErrorCountData != null ? viewModelOErrorCountData.getValue() : null;
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // String concatenation turns the Integer into text, so 17 shows as "17".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, "" + viewModelOCorrectCount);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, "" + viewModelOErrorCount);
        }
        // 0x24 covers the full-rebind and close-listener bits. 0x28 below does the same for
        // submit.
        if ((dirtyFlags & 0x24L) != 0) {
            ui.binding.ViewBindings.setThrottledOnClick(this.mboundView3, onClickCloseDialog, null);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ui.binding.ViewBindings.setThrottledOnClick(this.mboundView4, onClickSubmit, null);
        }
    }
}
