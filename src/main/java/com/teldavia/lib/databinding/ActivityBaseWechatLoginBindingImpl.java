/*
 * Binds the login screen's views to a WechatLoginActivity page and a WechatLoginViewModel: the app
 * name text, the logo, the agreement checkbox image and tint, whether the QQ and WeChat rows are
 * shown, and the click handlers. Setters and LiveData change callbacks only OR bits into
 * mDirtyFlags under the object's lock and then request a rebind. executeBindings later takes and
 * clears those bits, rereads only the values whose masks they touch, and then applies them to the
 * views. Four LiveData slots are observed: app name, app icon, and the agree state twice, once for
 * the tint and once for the drawable. The QQ and WeChat rows get fixed dispatchers that look up
 * the current view model only when clicked.
 */
package com.teldavia.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldavia.lib.BR;
import com.teldavia.lib.R;
import com.teldavia.lib.data.bean.LoginChannel;

import ui.binding.ViewBindings;

import app.listener.ClickDispatcher;

public class ActivityBaseWechatLoginBindingImpl extends ActivityBaseWechatLoginBinding implements ClickDispatcher.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 7 is found by the view id tv_user rather than by a binding tag, which is why
        // bindings[7] is passed to the superclass but gets no setTag(null) below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_user, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // listeners
    private OnClickListenerImpl mPageOnClickBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnClickAgreeAndroidViewViewOnClickListener;

    // DIRTY FLAGS
    private long mDirtyFlags = -1L;

    public ActivityBaseWechatLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 views, indices 0 to 7, which the private constructor
        // casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBaseWechatLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots, ids 0 to 3, used by updateLiveDataRegistration
        // and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[6]
            );
        // Clears the binding tags on the mapped views once they are found; setRootTag then links
        // the root view back to this binding.
        this.appName.setTag(null);
        this.imgLogo.setTag(null);
        this.ivCheckbox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.qqLogin.setTag(null);
        this.wechatLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickDispatcher(this, 2);
        mCallback3 = new ClickDispatcher(this, 1);
        // This runs last, so the first executeBindings finds every view field and both dispatchers
        // already assigned.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed. 0x40 appears in every mask tested in
                // executeBindings, so any pending bits it overwrites are covered anyway.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false and changes nothing for any id other than BR.page or BR.viewModel. A
        // variable of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.teldavia.lib.module.login.WechatLoginActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.teldavia.lib.module.login.WechatLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.teldavia.lib.module.login.WechatLoginActivity Page) {
        // The field is stored before the flag is raised, so a rebind that sees 0x10 reads the new
        // page.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.teldavia.lib.module.login.WechatLoginViewModel ViewModel) {
        // 0x20 is part of every mask that reads the view model, so a new view model re-registers
        // all four LiveData slots and rereads the channels and onClickAgree.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. The
        // boolean returned tells the base class whether the change needs a rebind; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOAppName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOIsAgree((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelOAppIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelOIsAgree1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOAppName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOAppName, int fieldId) {
        // Only a change reported as BR._all marks slot 0 dirty. Any other field id returns false
        // and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOIsAgree(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOIsAgree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOAppIcon(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelOAppIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 observes the same getAgreed() read as slot 1 but raises its own bit, 0x8, which
     * drives the checkbox drawable instead of the tint.
     */
    private boolean onChangeViewModelOIsAgree1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOIsAgree1, int fieldId) {
        if (fieldId == BR._all) {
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
        // Taking a copy and clearing under the lock means changes that arrive while this method
        // runs set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOAppNameGet = null;
        com.teldavia.lib.module.login.WechatLoginActivity Page = mPage;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOAppName = null;
        int androidxLifecycleLiveDataValueGetViewModelOAppIcon1 = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOIsAgree1 = null;
        android.graphics.drawable.Drawable drawableIvCheckboxAndroidxAppCompatResourcesGetDrawableIvCheckboxGetContextViewModelAgreedBooleanTrueR = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOIsAgree = null;
        com.teldavia.lib.module.login.WechatLoginViewModel ViewModel = mViewModel;
        java.util.List<LoginChannel> viewModelChannels = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelOAppIcon = null;
        OnClickListenerImpl1 viewModelOnClickAgree = null;
        boolean viewModelOIsAgree1SafeUnbox = false;
        boolean viewModelChannelsContainsLoginChannelWECHAT = false;
        boolean viewModelOIsAgree1SafeUnbox1 = false;
        boolean viewModelChannelsContainsLoginChannelQQ = false;
        OnClickListenerImpl mPageOnClickBack = null;

        // A page change (0x10) or a full rebind refreshes the back-button listener. A null page
        // leaves it null.
        if ((dirtyFlags & 0x50L) != 0) {
                if (Page != null) {
                    // read page::onClickBack
                    mPageOnClickBack = (((mPageOnClickBackAndroidViewViewOnClickListener == null) ? (mPageOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageOnClickBackAndroidViewViewOnClickListener).setValue(Page));
                }
        }
        // 0x6f joins every bit that reads from the view model. For example, a page-only change
        // with dirtyFlags 0x10 skips this whole block.
        if ((dirtyFlags & 0x6fL) != 0) {
            // Example: an agree change sets 0x2 and 0x8, so dirtyFlags is 0xA. Then 0xA & 0x62 and
            // 0xA & 0x68 are nonzero while 0x61, 0x60 and 0x64 give zero, so only the tint and the
            // checkbox drawable are recomputed.
            if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel::appName
                    viewModelOAppName = ((ViewModel != null) ? ViewModel.getText() : null);
                    // With a null view model the LiveData is null, so the slot is registered with
                    // null and the text ends up null.
                    updateLiveDataRegistration(0, viewModelOAppName);
                    viewModelOAppNameGet = (viewModelOAppName != null) ? viewModelOAppName.getValue() : null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    // read viewModel::isAgree
                    viewModelOIsAgree = ((ViewModel != null) ? ViewModel.getAgreed() : null);
                    updateLiveDataRegistration(1, viewModelOIsAgree);
                    // safeUnbox turns a null Boolean into false, so a missing or unset agree value
                    // counts as not agreed.
                    viewModelOIsAgree1SafeUnbox1 = ViewDataBinding.safeUnbox((viewModelOIsAgree != null) ? viewModelOIsAgree.getValue() : null);
            }
            // Channels and onClickAgree are plain getter reads with no LiveData slot, so they are
            // refreshed only on 0x20 or 0x40.
            if ((dirtyFlags & 0x60L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel::channels
                        viewModelChannels = ViewModel.getChannels();
                        // read viewModel::onClickAgree
                        viewModelOnClickAgree = (((mViewModelOnClickAgreeAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAgreeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickAgreeAndroidViewViewOnClickListener).setValue(ViewModel));
                    }
                    // A null view model or a null list leaves both flags false, so both login rows
                    // get false for their visibility.
                    if(viewModelChannels != null) {
                        viewModelChannelsContainsLoginChannelQQ = viewModelChannels.contains(LoginChannel.QQ);
                        viewModelChannelsContainsLoginChannelWECHAT = viewModelChannels.contains(LoginChannel.WECHAT);
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    // read viewModel::appIcon
                    viewModelOAppIcon = ((ViewModel != null) ? ViewModel.getIconRes() : null);
                    updateLiveDataRegistration(2, viewModelOAppIcon);
                    // A null icon value unboxes to 0, and that 0 is what reaches
                    // setDrawableResource.
                    androidxLifecycleLiveDataValueGetViewModelOAppIcon1 = ViewDataBinding.safeUnbox((viewModelOAppIcon != null) ? viewModelOAppIcon.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    // read viewModel::isAgree
                    viewModelOIsAgree1 = ((ViewModel != null) ? ViewModel.getAgreed() : null);
                    updateLiveDataRegistration(3, viewModelOIsAgree1);
                    viewModelOIsAgree1SafeUnbox = ViewDataBinding.safeUnbox((viewModelOIsAgree1 != null) ? viewModelOIsAgree1.getValue() : null);
                    if(viewModelOIsAgree1SafeUnbox) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                    // checkbox icon follows the agree state
                    drawableIvCheckboxAndroidxAppCompatResourcesGetDrawableIvCheckboxGetContextViewModelAgreedBooleanTrueR = androidx.appcompat.content.res.AppCompatResources.getDrawable(
                            ivCheckbox.getContext(),
                            viewModelOIsAgree1SafeUnbox ? R.drawable.ic_login_agree_select : R.drawable.ic_login_agree_unselect);
            }
        }
        // Views are written only after every read above, so each one uses values from the same
        // snapshot of dirty bits.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appName, viewModelOAppNameGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ViewBindings.setDrawableResource(this.imgLogo, androidxLifecycleLiveDataValueGetViewModelOAppIcon1);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivCheckbox, drawableIvCheckboxAndroidxAppCompatResourcesGetDrawableIvCheckboxGetContextViewModelAgreedBooleanTrueR);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The tint follows slot 1 (0x2) and the drawable follows slot 3 (0x8), so each updates
            // only when its own bit is set.
            com.teldavia.lib.module.login.WechatLoginViewModel.applyPrimaryTint(this.ivCheckbox, viewModelOIsAgree1SafeUnbox1);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // viewModelOnClickAgree is null when the view model is null, because it is only
            // assigned inside the null check.
            ViewBindings.setThrottledOnClick(this.ivCheckbox, viewModelOnClickAgree, null);
            ViewBindings.setAnimatedVisibility(this.qqLogin, viewModelChannelsContainsLoginChannelQQ, null, null, null);
            ViewBindings.setAnimatedVisibility(this.wechatLogin, viewModelChannelsContainsLoginChannelWECHAT, null, null, null);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            ViewBindings.setThrottledOnClick(this.mboundView1, mPageOnClickBack, null);
        }
        // These dispatchers depend on no variable, so they are set only on a full rebind. They
        // pick up a later view model swap without any rebind because they read mViewModel at click
        // time.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewBindings.setThrottledOnClick(this.qqLogin, mCallback3, null);
            ViewBindings.setThrottledOnClick(this.wechatLogin, mCallback4, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.teldavia.lib.module.login.WechatLoginViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onChannelClicked(LoginChannel.QQ);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.teldavia.lib.module.login.WechatLoginViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onChannelClicked(LoginChannel.WECHAT);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.teldavia.lib.module.login.WechatLoginActivity value;
        public OnClickListenerImpl setValue(com.teldavia.lib.module.login.WechatLoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBack(arg0); 
        }
    }
    /**
     * The same reuse and null rule as OnClickListenerImpl, but it forwards clicks to the view
     * model's toggleAgreed.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.teldavia.lib.module.login.WechatLoginViewModel value;
        public OnClickListenerImpl1 setValue(com.teldavia.lib.module.login.WechatLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toggleAgreed(arg0); 
        }
    }
}
