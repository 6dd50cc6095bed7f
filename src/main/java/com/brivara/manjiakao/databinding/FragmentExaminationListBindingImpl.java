/*
 * Binds the quiz layout to four LiveData Integer values on the view model and to two click
 * handlers on the page. The constructor maps nine views, keeps the root and five text views, makes
 * two ClickDispatcher listeners and calls invalidateAll. executeBindings reads each LiveData under
 * its dirty mask and registers it under local ids 0 to 3, so that onFieldChange can map a later
 * change back to a single bit. It then writes the counter texts, and the 0x40 pass also attaches
 * the listeners. Clicks return through _internalCallbackOnClick, which calls the page read at that
 * moment.
 */
package com.brivara.manjiakao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivara.manjiakao.BR;

import app.listener.ClickDispatcher;

/**
 * Shows the current question of the total (view 1) and the right (2) and wrong (3) counts; previous (4) and next (5) go to the page.
 */
public class FragmentExaminationListBindingImpl extends FragmentExaminationListBinding implements ClickDispatcher.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id'd views take slots 6 to 8, after the root and the five tagged text views in slots 0
        // to 5, so mapBindings is asked for 9 slots.
        sViewsWithIds.put(com.brivara.manjiakao.R.id.banner, 6);
        sViewsWithIds.put(com.brivara.manjiakao.R.id.headerLayout, 7);
        sViewsWithIds.put(com.brivara.manjiakao.R.id.recyclerView, 8);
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

    // Dirty flags: 0x1 viewModelOCurrentIndex, 0x2 viewModelOQuestionCount, 0x4 viewModelOCorrectCount, 0x8 viewModelOErrorCount, 0x10 page, 0x20 viewModel, 0x40 full rebind.
    private long mDirtyFlags = -1L;

    public FragmentExaminationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentExaminationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed fields and matches the registration ids 0 to 3 used in
        // executeBindings.
        super(bindingComponent, root, 4
            , (banner.Banner) bindings[6]
            , (com.brivara.manjiakao.view.HeaderLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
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
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback2 = new ClickDispatcher(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask that executeBindings tests. The first pass therefore reads
                // and registers all four LiveData, sets all three texts and wires both buttons.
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
        if (BR.page == variableId) {
            setPage((com.brivara.manjiakao.module.main.examination.ExaminationListFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.brivara.manjiakao.module.main.examination.ExaminationListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.brivara.manjiakao.module.main.examination.ExaminationListFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x10 is in no mask, so a new page redraws nothing; the click handlers read mPage
            // when they are clicked.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.brivara.manjiakao.module.main.examination.ExaminationListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in the 0x63, 0x64 and 0x68 masks, so a new view model causes all four
            // LiveData to be reread and reregistered.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, and each case sets only the
        // bit for that value. A true result is what lets the base class schedule a rebind; unknown
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOCurrentIndex(fieldId);
            case 1 :
                return onChangeViewModelOQuestionCount(fieldId);
            case 2 :
                return onChangeViewModelOCorrectCount(fieldId);
            case 3 :
                return onChangeViewModelOErrorCount(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOCurrentIndex(int fieldId) {
        // Only field id 0 counts; any other id changes no flag and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOQuestionCount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOCorrectCount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOErrorCount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivara.manjiakao.module.main.examination.ExaminationListFragment page = mPage;
        com.brivara.manjiakao.module.main.examination.ExaminationListViewModel viewModel = mViewModel;
        // Each value starts null and stays null if its mask is clear or if the view model or its
        // LiveData is null.
        java.lang.Integer viewModelOCurrentIndex = null;
        java.lang.Integer viewModelOQuestionCount = null;
        java.lang.Integer viewModelOCorrectCount = null;
        java.lang.Integer viewModelOErrorCount = null;

        // 0x63 is the view-model bit (0x20), the full-rebind bit (0x40), the current index (0x1)
        // and the question count (0x2). Both values feed one text, so a change to either rereads
        // both.
        if ((dirtyFlags & 0x63L) != 0) {
            // read viewModel.getOCurrentIndex
            androidx.lifecycle.LiveData<java.lang.Integer> viewModelOCurrentIndexData = viewModel != null ? viewModel.getOCurrentIndex() : null;
            // Registering under id 0 replaces the object watched there, and a null unregisters it.
            // Swapping the view model therefore stops updates from the old LiveData.
            updateLiveDataRegistration(0, viewModelOCurrentIndexData);
            viewModelOCurrentIndex = viewModelOCurrentIndexData != null ? viewModelOCurrentIndexData.getValue() : null;
        }

        if ((dirtyFlags & 0x63L) != 0) {
            // read viewModel.getOQuestionCount
            androidx.lifecycle.LiveData<java.lang.Integer> viewModelOQuestionCountData = viewModel != null ? viewModel.getOQuestionCount() : null;
            updateLiveDataRegistration(1, viewModelOQuestionCountData);
            viewModelOQuestionCount = viewModelOQuestionCountData != null ? viewModelOQuestionCountData.getValue() : null;
        }

        // 0x64 pairs the correct count (0x4) with the view-model and full-rebind bits.
        if ((dirtyFlags & 0x64L) != 0) {
            // read viewModel.getOCorrectCount
            androidx.lifecycle.LiveData<java.lang.Integer> viewModelOCorrectCountData = viewModel != null ? viewModel.getOCorrectCount() : null;
            updateLiveDataRegistration(2, viewModelOCorrectCountData);
            viewModelOCorrectCount = viewModelOCorrectCountData != null ? viewModelOCorrectCountData.getValue() : null;
        }

        // 0x68 pairs the wrong count (0x8) with the view-model and full-rebind bits.
        if ((dirtyFlags & 0x68L) != 0) {
            // read viewModel.getOErrorCount
            androidx.lifecycle.LiveData<java.lang.Integer> viewModelOErrorCountData = viewModel != null ? viewModel.getOErrorCount() : null;
            updateLiveDataRegistration(3, viewModelOErrorCountData);
            viewModelOErrorCount = viewModelOErrorCountData != null ? viewModelOErrorCountData.getValue() : null;
        }
        if ((dirtyFlags & 0x63L) != 0) {
            // For index 3 and count 20 the concatenation gives 3/20. A null on either side prints
            // as null, for example null/20.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, "" + viewModelOCurrentIndex + "/" + viewModelOQuestionCount);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // A count of 7 shows as 7, and a null count shows as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, "" + viewModelOCorrectCount);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, "" + viewModelOErrorCount);
        }
        // Only the full-rebind bit attaches listeners; they were made once in the constructor and
        // are reused.
        if ((dirtyFlags & 0x40L) != 0) {
            // mboundView4 receives the previous listener and mboundView5 receives the next.
            ui.binding.ViewBindings.setThrottledOnClick(this.mboundView4, mCallback1, null);
            ui.binding.ViewBindings.setThrottledOnClick(this.mboundView5, mCallback2, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Reads mPage at click time, and with no page the click does nothing. Source ids
                // other than 1 and 2 match no case and are ignored.
                com.brivara.manjiakao.module.main.examination.ExaminationListFragment page = mPage;
                if (page != null) {
                    page.onClickPreviousListener(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.brivara.manjiakao.module.main.examination.ExaminationListFragment page = mPage;
                if (page != null) {
                    page.onClickNextListener(callbackArg_0);
                }
                break;
            }
        }
    }
}
