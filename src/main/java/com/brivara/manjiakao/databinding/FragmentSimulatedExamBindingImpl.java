/*
 * Keeps the simulated exam screen's three statistic text views in step with three LiveData values
 * of the view model, and routes two button clicks to the page fragment. Setters and LiveData
 * change callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * snapshots and clears those bits, then refreshes only the views whose masks they hit. LiveData
 * slots 0, 1 and 2 are registered in executeBindings and come back through onFieldChange, so a
 * value posted by the view model sets its bit and triggers the next pass. The page is read only
 * when a click arrives.
 */
package com.brivara.manjiakao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivara.manjiakao.BR;

import app.listener.ClickDispatcher;

/**
 * Shows the exam count (view 1), passes (2) and average score (3); practice (4) and the secret paper (5) go to the page.
 */
public class FragmentSimulatedExamBindingImpl extends FragmentSimulatedExamBinding implements ClickDispatcher.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so the include table stays null.
        sIncludes = null;
        // Only the header needs an id entry. It is mapped to index 6 of the bindings array, which
        // the private constructor casts and hands to the superclass; indices 0 to 5 are the bound
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivara.manjiakao.R.id.headerLayout, 6);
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
    @NonNull
    private final android.widget.TextView mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    // Dirty flags: 0x1 viewModelOExaminationNum, 0x2 viewModelOQualifiedNum, 0x4 viewModelOAverage, 0x8 page, 0x10 viewModel, 0x20 full rebind.
    private long mDirtyFlags = -1L;

    public FragmentSimulatedExamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root and five bound views (0 to 5) plus the header at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSimulatedExamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields reserve the LiveData observer slots 0, 1 and 2, which
        // updateLiveDataRegistration fills and onFieldChange dispatches on.
        super(bindingComponent, root, 3
            , (com.brivara.manjiakao.view.HeaderLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker by which mapBindings found this view, leaving the
        // tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // setRootTag links the root view back to this binding so the binding can be retrieved from
        // the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback2 = new ClickDispatcher(this, 2);
        // Marks everything dirty so the first executeBindings fills all three texts. Listeners are
        // attached only under the full-rebind bit, so this pass also hooks up both clicks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x20 is part of every mask in executeBindings, so
                // dropping the other bits loses nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left means a change that executeBindings has not applied yet;
            // executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.brivara.manjiakao.module.main.exam.SimulatedExamFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.brivara.manjiakao.module.main.exam.SimulatedExamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.brivara.manjiakao.module.main.exam.SimulatedExamFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x8 is in no mask of executeBindings, so setting a page repaints nothing. The
            // new page still takes effect because the click handler reads mPage when each click
            // happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.brivara.manjiakao.module.main.exam.SimulatedExamViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in the masks 0x31, 0x32 and 0x34, so a new view model re-reads and
            // re-registers all three LiveData values on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration. Returning true
        // marks the binding for a rebind; false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOExaminationNum(fieldId);
            case 1 :
                return onChangeViewModelOQualifiedNum(fieldId);
            case 2 :
                return onChangeViewModelOAverage(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOExaminationNum(int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, dirties the count; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOQualifiedNum(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOAverage(int fieldId) {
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
        long dirtyFlags = 0;
        // Snapshot and clear under the same lock the setters use. A change arriving while views
        // are being updated then sets a fresh bit for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivara.manjiakao.module.main.exam.SimulatedExamFragment page = mPage;
        com.brivara.manjiakao.module.main.exam.SimulatedExamViewModel viewModel = mViewModel;
        java.lang.Integer viewModelOExaminationNum = null;
        java.lang.Integer viewModelOQualifiedNum = null;
        java.lang.String viewModelOAverage = null;

        // 0x31 is full rebind 0x20, viewModel 0x10 and count 0x1. For example, a posted count sets
        // only 0x1, so only this block and its matching setText run, and the other two LiveData
        // are left alone.
        if ((dirtyFlags & 0x31L) != 0) {
            // read viewModel.getOExaminationNum
            androidx.lifecycle.LiveData<java.lang.Integer> viewModelOExaminationNumData = viewModel != null ? viewModel.getOExaminationNum() : null;
            // With a null view model this passes null, which drops any observer in slot 0, so an
            // old view model's LiveData no longer triggers rebinds.
            updateLiveDataRegistration(0, viewModelOExaminationNumData);
            viewModelOExaminationNum = viewModelOExaminationNumData != null ? viewModelOExaminationNumData.getValue() : null;
        }

        if ((dirtyFlags & 0x32L) != 0) {
            // read viewModel.getOQualifiedNum
            androidx.lifecycle.LiveData<java.lang.Integer> viewModelOQualifiedNumData = viewModel != null ? viewModel.getOQualifiedNum() : null;
            updateLiveDataRegistration(1, viewModelOQualifiedNumData);
            viewModelOQualifiedNum = viewModelOQualifiedNumData != null ? viewModelOQualifiedNumData.getValue() : null;
        }

        if ((dirtyFlags & 0x34L) != 0) {
            // read viewModel.getOAverage
            androidx.lifecycle.LiveData<java.lang.String> viewModelOAverageData = viewModel != null ? viewModel.getOAverage() : null;
            updateLiveDataRegistration(2, viewModelOAverageData);
            viewModelOAverage = viewModelOAverageData != null ? viewModelOAverageData.getValue() : null;
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // String concatenation turns the Integer into text, e.g. 12 becomes "12". A null
            // count, such as before the LiveData has a value or when there is no view model,
            // becomes the text "null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, "" + viewModelOExaminationNum);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, "" + viewModelOQualifiedNum);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The average is already a String, so it is set unchanged, null included.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelOAverage);
        }
        // The two callback objects are final and never replaced, so attaching them once on a full
        // rebind is enough.
        if ((dirtyFlags & 0x20L) != 0) {
            ui.binding.ViewBindings.setThrottledOnClick(this.mboundView4, mCallback1, null);
            ui.binding.ViewBindings.setThrottledOnClick(this.mboundView5, mCallback2, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Reading mPage at click time means a page set after binding is used without a
                // rebind; with no page the click does nothing.
                com.brivara.manjiakao.module.main.exam.SimulatedExamFragment page = mPage;
                if (page != null) {
                    page.onClickPractice();
                }
                break;
            }
            case 2: {
                com.brivara.manjiakao.module.main.exam.SimulatedExamFragment page = mPage;
                if (page != null) {
                    page.onClickConfidentialRoll();
                }
                break;
            }
        }
    }
}
