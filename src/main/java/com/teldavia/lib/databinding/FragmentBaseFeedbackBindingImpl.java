/*
 * Keeps two EditTexts and the view model's LiveData strings in step in both directions, and
 * forwards the submit click. Setters and LiveData changes set dirty bits. executeBindings takes
 * and clears them, rereads each LiveData whose own bit or the view model bit is set, re-registers
 * its observer slot and pushes the text. Typing flows back through one InverseBindingListener per
 * field, which writes the text into the current view model's LiveData.
 */
package com.teldavia.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listener.ClickDispatcher;

/**
 * Binds the content (view 1) and phone (view 2) fields both ways to the view model and sends the submit click (view 3) to viewModel.submit.
 */
public class FragmentBaseFeedbackBindingImpl extends FragmentBaseFeedbackBinding implements ClickDispatcher.ClickHandler {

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
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Reads mViewModel at change time, so it keeps working after setViewModel without being
     * reattached. With no view model or no LiveData, the typed text is dropped.
     */
    private final androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // two-way: what is typed goes back into viewModel.getFeedbackContent
            com.teldavia.lib.module.mine.feedback.FeedbackViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getFeedbackContent() != null) {
                viewModel.getFeedbackContent().setValue(mboundView1.getText().toString());
            }
        }
    };
    private final androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // two-way: what is typed goes back into viewModel.getContactPhone
            com.teldavia.lib.module.mine.feedback.FeedbackViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getContactPhone() != null) {
                viewModel.getContactPhone().setValue(mboundView2.getText().toString());
            }
        }
    };

    // Dirty flags: 0x1 viewModelFeedbackContent, 0x2 viewModelContactPhone, 0x4 page, 0x8 viewModel, 0x10 full rebind.
    private long mDirtyFlags = -1L;

    public FragmentBaseFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout at 0, the content and phone fields at 1 and 2, and the
        // submit text at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBaseFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the content LiveData and slot 1 for the phone LiveData,
        // matching the ids used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone forces every branch in executeBindings, because each mask there
                // includes it.
                mDirtyFlags = 0x10L;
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
        if (14 == variableId) {
            setPage((com.teldavia.lib.module.mine.feedback.FeedbackFragment) variable);
        }
        else if (17 == variableId) {
            setViewModel((com.teldavia.lib.module.mine.feedback.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.teldavia.lib.module.mine.feedback.FeedbackFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // The page bit 0x4 is in neither text mask, so setting the page reruns executeBindings
            // without touching any view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.teldavia.lib.module.mine.feedback.FeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both masks, so a new view model rereads both LiveData fields and moves
            // both observer slots onto them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 marks the content bit and slot 1 the phone bit; returning true tells the base
        // class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFeedbackContent(fieldId);
            case 1 :
                return onChangeViewModelContactPhone(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFeedbackContent(int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContactPhone(int fieldId) {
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
            // Taken and cleared under the lock, so bits set while binding runs trigger a fresh
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.teldavia.lib.module.mine.feedback.FeedbackFragment page = mPage;
        com.teldavia.lib.module.mine.feedback.FeedbackViewModel viewModel = mViewModel;
        java.lang.String viewModelFeedbackContent = null;
        java.lang.String viewModelContactPhone = null;

        // 0x19 covers content (0x1), view model (0x8) or full rebind (0x10). For example, after
        // setViewModel the flags are 0x8, and 0x8 & 0x19 = 0x8, so this branch runs.
        if ((dirtyFlags & 0x19L) != 0) {
            // read viewModel.getFeedbackContent
            androidx.lifecycle.LiveData<java.lang.String> viewModelFeedbackContentData = viewModel != null ? viewModel.getFeedbackContent() : null;
            // Moves observer slot 0 to the new LiveData, or clears it when null. The LiveData is
            // only observed once a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, viewModelFeedbackContentData);
            // A missing view model or LiveData leaves the text null, which the setText adapter
            // treats as empty.
            viewModelFeedbackContent = viewModelFeedbackContentData != null ? viewModelFeedbackContentData.getValue() : null;
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            // read viewModel.getContactPhone
            androidx.lifecycle.LiveData<java.lang.String> viewModelContactPhoneData = viewModel != null ? viewModel.getContactPhone() : null;
            updateLiveDataRegistration(1, viewModelContactPhoneData);
            viewModelContactPhone = viewModelContactPhoneData != null ? viewModelContactPhoneData.getValue() : null;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The adapter skips the call when the text is unchanged, so the echo from the inverse
            // listener neither resets the cursor nor loops.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelFeedbackContent);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelContactPhone);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Watchers are attached once, on a full rebind. The three nulls mean no before, on or
            // after text-changed callbacks, only the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            ui.binding.ViewBindings.setThrottledOnClick(this.mboundView3, mCallback1, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.teldavia.lib.module.mine.feedback.FeedbackViewModel viewModel = mViewModel;
                // Passes the clicked view to submit; a click before setViewModel is ignored.
                if (viewModel != null) {
                    viewModel.submit(callbackArg_0);
                }
                break;
            }
        }
    }
}
