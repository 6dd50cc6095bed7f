/*
 * Shows three counters from an ExaminationListViewModel and wires the close and submit listeners
 * for the examination dialog. The view model's unanswered, correct and error counts are LiveData
 * registered as observable fields 0, 1 and 2. A change in any of them, a new view model, a new
 * listener or invalidateAll sets a bit in mDirtyFlags. executeBindings then refreshes only the
 * text or listeners tied to the set bits. Setters and change callbacks only mark bits; view
 * contents change only inside executeBindings.
 */
package com.brivara.manjiakao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivara.manjiakao.BR;

public class DialogExminationLayoutBindingImpl extends DialogExminationLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null because each of the seven views is found by binding tag, none by id
        // alone.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 shows the unanswered count, mboundView2 the error count and mboundView3 the
     * correct count; mboundView4 and mboundView6 close the dialog, and mboundView5 submits.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView4;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;

    // Stale state flags for property fields. These are flags for variables/observables on which this layout depends.
    // The flags are accessed in the executeBindings() method to determine which if any parts of the layout need updating from the data in the fields.
    private long mDirtyFlags = -1L;

    public DialogExminationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogExminationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable local fields, one per count LiveData, matching the ids handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so this one bit refreshes all
                // text and listeners.
                mDirtyFlags = 0x40L;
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
        // Each cast assumes the caller passes the type declared for that variable; a wrong type
        // throws ClassCastException.
        if (BR.onClickSubmit == variableId) {
            setOnClickSubmit((android.view.View.OnClickListener) variable);
        }
        else if (BR.onClickCloseDialog == variableId) {
            setOnClickCloseDialog((android.view.View.OnClickListener) variable);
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
            // Bit 0x10 only re-wires the two close views; the counters are not recomputed.
            mDirtyFlags |= 0x10L;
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
            // Bit 0x20 recomputes all three counters and re-registers observation on the new view
            // model's LiveData; the listeners are not touched.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 is
        // unanswered, 1 correct and 2 error; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelONoAnswered((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelOCorrectCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelOErrorCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelONoAnswered(androidx.lifecycle.MutableLiveData<Integer> ViewModelONoAnswered, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks the dirty bit;
        // returning true tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOCorrectCount(androidx.lifecycle.MutableLiveData<Integer> ViewModelOCorrectCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOErrorCount(androidx.lifecycle.MutableLiveData<Integer> ViewModelOErrorCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits: 0x1, 0x2 and 0x4 mean the unanswered, correct and error LiveData changed; 0x8 is
        // the submit listener, 0x10 the close listener, 0x20 the view model and 0x40 a full
        // rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot, then clear under the lock, so a change arriving during the pass sets new
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickSubmit = mOnClickSubmit;
        android.view.View.OnClickListener onClickCloseDialog = mOnClickCloseDialog;
        com.brivara.manjiakao.module.main.examination.ExaminationListViewModel viewModel = mViewModel;
        java.lang.Integer viewModelONoAnswered = null;
        java.lang.Integer viewModelOCorrectCount = null;
        java.lang.Integer viewModelOErrorCount = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelONoAnswered1 = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelOCorrectCount1 = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelOErrorCount1 = null;
        java.lang.String viewModelONoAnsweredJavaLangString = null;
        java.lang.String viewModelOCorrectCountJavaLangString = null;
        java.lang.String viewModelOErrorCountJavaLangString = null;

        // 0x67 joins the three counter masks. 0x61 is unanswered (0x1) with view model (0x20) and
        // full rebind (0x40); 0x62 and 0x64 swap in the correct and error bits. Example: a
        // correct-count change gives 0x2, which passes only 0x67 and 0x62, so only mboundView3 is
        // updated.
        if ((dirtyFlags & 0x67L) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.oNoAnswered
                    viewModelONoAnswered1 = viewModel.getONoAnswered();
                }
                // Re-registers slot 0 on the current LiveData and drops the old one; with a null
                // view model it passes null and stops observing.
                updateLiveDataRegistration(0, viewModelONoAnswered1);

                if (viewModelONoAnswered1 != null) {
                    // read viewModel.oNoAnswered.getValue()
                    viewModelONoAnswered = viewModelONoAnswered1.getValue();
                }

                // String concatenation never yields null: a count of 7 becomes "7", and a missing
                // view model or unset value becomes "null".
                viewModelONoAnsweredJavaLangString = ("" + viewModelONoAnswered);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.oCorrectCount
                    viewModelOCorrectCount1 = viewModel.getOCorrectCount();
                }
                updateLiveDataRegistration(1, viewModelOCorrectCount1);

                if (viewModelOCorrectCount1 != null) {
                    // read viewModel.oCorrectCount.getValue()
                    viewModelOCorrectCount = viewModelOCorrectCount1.getValue();
                }

                viewModelOCorrectCountJavaLangString = ("" + viewModelOCorrectCount);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.oErrorCount
                    viewModelOErrorCount1 = viewModel.getOErrorCount();
                }
                updateLiveDataRegistration(2, viewModelOErrorCount1);

                if (viewModelOErrorCount1 != null) {
                    // read viewModel.oErrorCount.getValue()
                    viewModelOErrorCount = viewModelOErrorCount1.getValue();
                }

                viewModelOErrorCountJavaLangString = ("" + viewModelOErrorCount);
            }
        }
        // The text writes reuse the same masks as the reads above, so a view is set only when its
        // string was just computed.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelONoAnsweredJavaLangString);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelOErrorCountJavaLangString);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelOCorrectCountJavaLangString);
        }
        // 0x50 is the close-listener bit 0x10 with the full-rebind bit 0x40; the same listener
        // serves both close views, and a null listener is passed on unchanged.
        if ((dirtyFlags & 0x50L) != 0) {
            ui.binding.ViewBindings.setThrottledOnClick(this.mboundView4, onClickCloseDialog, null);
            ui.binding.ViewBindings.setThrottledOnClick(this.mboundView6, onClickCloseDialog, null);
        }
        // 0x48 is the submit bit 0x8 with the full-rebind bit; a pass caused only by a counter
        // change leaves both listeners alone.
        if ((dirtyFlags & 0x48L) != 0) {
            ui.binding.ViewBindings.setThrottledOnClick(this.mboundView5, onClickSubmit, null);
        }
    }
}
