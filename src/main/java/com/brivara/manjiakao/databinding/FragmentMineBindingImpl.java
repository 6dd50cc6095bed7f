/*
 * Drives the drawer layout: a root and eight text views are mapped by index, seven of the text
 * views get click dispatchers, and two LiveData values from the view model feed the login label
 * and the update mark. setViewModel, setPage and LiveData changes each set one dirty bit and
 * request a rebind. executeBindings then uses masks to decide which LiveData to re-read and
 * re-register and which views to write. Clicks reach _internalCallbackOnClick with the
 * dispatcher's id and call the matching method on the page stored at that moment.
 */
package com.brivara.manjiakao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivara.manjiakao.BR;

import app.listener.ClickDispatcher;

/**
 * Shows the login state (view 1) and the update mark (view 8); each row click (views 1 to 7) goes to the page.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding implements ClickDispatcher.ClickHandler {

    /**
     * There is no id table, so every mapped view is found by its index alone, 0 to 8.
     */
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
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Each listener is built once in the constructor and stays final; callback n is attached to
     * view n.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    // Dirty flags: 0x1 viewModelOUser, 0x2 viewModelOIsNeedUpdate, 0x4 page, 0x8 viewModel, 0x10 full rebind.
    private long mDirtyFlags = -1L;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0 and the text views at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for the user LiveData and 1 for the update flag, matching the ids
        // used in updateLiveDataRegistration and onFieldChange.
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
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickDispatcher(this, 1);
        // The number given to each dispatcher is the sourceId that _internalCallbackOnClick
        // switches on. Views 1 to 7 get ids 1 to 7, and view 8 gets no listener.
        mCallback2 = new ClickDispatcher(this, 2);
        mCallback3 = new ClickDispatcher(this, 3);
        mCallback4 = new ClickDispatcher(this, 4);
        mCallback5 = new ClickDispatcher(this, 5);
        mCallback6 = new ClickDispatcher(this, 6);
        mCallback7 = new ClickDispatcher(this, 7);
        // Runs after the callbacks exist, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough: the masks 0x19, 0x1a and 0x10 in executeBindings all
                // include it, so a full rebind refreshes both LiveData reads, both views and all
                // seven listeners.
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
        // An unknown id returns false; a wrong type for a known id throws ClassCastException.
        if (BR.page == variableId) {
            setPage((com.brivara.manjiakao.module.mine.MineFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.brivara.manjiakao.module.mine.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.brivara.manjiakao.module.mine.MineFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x4 is in none of the masks in executeBindings, so a new page alone changes no
            // view; clicks pick it up because they read mPage when they fire.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.brivara.manjiakao.module.mine.MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1a, so a new view model re-reads and re-registers both
            // LiveData objects. A null view model registers null in both slots, so view 1 gets the
            // second label and view 8 gets false.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOUser(fieldId);
            case 1 :
                return onChangeViewModelOIsNeedUpdate(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOUser(int fieldId) {
        // Only fieldId 0 counts as a change; returning true reports it so that a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOIsNeedUpdate(int fieldId) {
        // Same rule as the user slot, but it marks bit 0x2.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivara.manjiakao.module.mine.MineFragment page = mPage;
        com.brivara.manjiakao.module.mine.MineViewModel viewModel = mViewModel;
        com.teldavia.lib.data.bean.LoginResp viewModelOUser = null;
        java.lang.Boolean viewModelOIsNeedUpdate = null;

        // 0x19 is full rebind 0x10, view model 0x8 and user 0x1. Example: the user LiveData
        // changes, onChangeViewModelOUser sets 0x1, and 0x1 & 0x19 = 0x1, so this block runs.
        // Because 0x1 & 0x1a = 0, the update flag is neither re-read nor written to view 8.
        if ((dirtyFlags & 0x19L) != 0) {
            // read viewModel.getOUser
            androidx.lifecycle.LiveData<com.teldavia.lib.data.bean.LoginResp> viewModelOUserData = viewModel != null ? viewModel.getOUser() : null;
            // Registering on every pass keeps slot 0 tied to the current LiveData; a null argument
            // clears the slot.
            updateLiveDataRegistration(0, viewModelOUserData);
            viewModelOUser = viewModelOUserData != null ? viewModelOUserData.getValue() : null;
        }

        // 0x1a is 0x10, 0x8 and the update bit 0x2.
        if ((dirtyFlags & 0x1aL) != 0) {
            // read viewModel.getOIsNeedUpdate
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOIsNeedUpdateData = viewModel != null ? viewModel.getOIsNeedUpdate() : null;
            updateLiveDataRegistration(1, viewModelOIsNeedUpdateData);
            viewModelOIsNeedUpdate = viewModelOIsNeedUpdateData != null ? viewModelOIsNeedUpdateData.getValue() : null;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A non-null user picks the first label. A null user, or a missing view model or
            // LiveData, picks the second.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelOUser != null ? "已登录" : "点击登录");
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // safeUnbox turns a null Boolean into false, so a missing value passes false instead
            // of throwing.
            ui.binding.ViewBindings.setVisible(this.mboundView8, androidx.databinding.ViewDataBinding.safeUnbox(viewModelOIsNeedUpdate), null, null, null);
        }
        // Only on a full rebind: the callbacks are final, so attaching them once per full pass is
        // enough.
        if ((dirtyFlags & 0x10L) != 0) {
            ui.binding.ViewBindings.setThrottledOnClick(this.mboundView1, mCallback1, null);
            ui.binding.ViewBindings.setThrottledOnClick(this.mboundView2, mCallback2, null);
            ui.binding.ViewBindings.setThrottledOnClick(this.mboundView3, mCallback3, null);
            ui.binding.ViewBindings.setThrottledOnClick(this.mboundView4, mCallback4, null);
            ui.binding.ViewBindings.setThrottledOnClick(this.mboundView5, mCallback5, null);
            ui.binding.ViewBindings.setThrottledOnClick(this.mboundView6, mCallback6, null);
            ui.binding.ViewBindings.setThrottledOnClick(this.mboundView7, mCallback7, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mPage to a local and checks it, so a null page makes the click do
        // nothing; ids outside 1 to 7 match no case.
        switch(sourceId) {
            case 1: {
                com.brivara.manjiakao.module.mine.MineFragment page = mPage;
                if (page != null) {
                    page.onClickLogin(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.brivara.manjiakao.module.mine.MineFragment page = mPage;
                if (page != null) {
                    page.onClickPolicyListener(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.brivara.manjiakao.module.mine.MineFragment page = mPage;
                if (page != null) {
                    page.onClickAgreementListener(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.brivara.manjiakao.module.mine.MineFragment page = mPage;
                if (page != null) {
                    page.onClickVip(callbackArg_0);
                }
                break;
            }
            case 5: {
                com.brivara.manjiakao.module.mine.MineFragment page = mPage;
                if (page != null) {
                    page.onClickContactListener(callbackArg_0);
                }
                break;
            }
            case 6: {
                com.brivara.manjiakao.module.mine.MineFragment page = mPage;
                if (page != null) {
                    page.onClickFeedBackListener(callbackArg_0);
                }
                break;
            }
            case 7: {
                com.brivara.manjiakao.module.mine.MineFragment page = mPage;
                if (page != null) {
                    page.onClickAccountsetting(callbackArg_0);
                }
                break;
            }
        }
    }
}
