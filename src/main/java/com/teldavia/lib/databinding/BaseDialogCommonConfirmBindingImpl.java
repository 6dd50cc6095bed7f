/*
 * Binds a CommonConfirmViewModel to a dialog with a title, a message and two round buttons. The
 * left button gets a label, a text color and the negative click handler, and the right button gets
 * the same with the positive handler. The binding tracks no observable fields: the local field
 * count is 0 and onFieldChange always returns false. So the view model's getters are read again
 * only after setViewModel or invalidateAll sets a dirty bit and executeBindings runs.
 */
package com.teldavia.lib.databinding;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldavia.lib.BR;

import ui.binding.ViewBindings;

import app.dialog.CommonConfirmViewModel;

public class BaseDialogCommonConfirmBindingImpl extends BaseDialogCommonConfirmBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all five views are found only by their binding tags, indices 0 to 4.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView3;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView4;
    // listeners
    private OnClickListenerImpl mViewModelOnClickNegativeAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnClickPositiveAndroidViewViewOnClickListener;

    // DIRTY FLAGS
    private long mDirtyFlags = -1L;

    public BaseDialogCommonConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BaseDialogCommonConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData or observable slots are ever registered.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask that guards every block in executeBindings, so
                // assigning it re-applies all five views.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CommonConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommonConfirmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The field is stored before the flag is raised, so the rebind that sees 0x1 reads the
            // new view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes inside the view model never trigger a rebind here. Updated titles or colors show
        // only after setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy is taken and cleared under the lock, so a setViewModel during binding
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelGetRightColor = null;
        java.lang.Integer viewModelGetLeftColor = null;
        CommonConfirmViewModel ViewModel = mViewModel;
        java.lang.String viewModelGetTitle = null;
        java.lang.String viewModelGetBtnLeftLabel = null;
        java.lang.String viewModelGetBtnRightLabel = null;
        java.lang.String viewModelGetMessage = null;
        OnClickListenerImpl viewModelOnClickNegative = null;
        OnClickListenerImpl1 viewModelOnClickPositive = null;
        boolean viewModelGetRightColorJavaLangObjectNull = false;
        boolean viewModelGetLeftColorJavaLangObjectNull = false;
        int mboundView3TextColor = 0;
        int mboundView4TextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model every text, color and listener stays null. The buttons
                // then get null labels, null listeners and the default colors.
                if (ViewModel != null) {
                    viewModelGetRightColor = ViewModel.getRightColor();
                    viewModelGetMessage = ViewModel.getMessage();
                    viewModelGetTitle = ViewModel.getTitle();
                    viewModelGetBtnLeftLabel = ViewModel.getBtnLeftLabel();
                    // read viewModel::onClickNegative
                    viewModelOnClickNegative = (((mViewModelOnClickNegativeAndroidViewViewOnClickListener == null) ? (mViewModelOnClickNegativeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickNegativeAndroidViewViewOnClickListener).setValue(ViewModel));
                    viewModelGetBtnRightLabel = ViewModel.getBtnRightLabel();
                    viewModelGetLeftColor = ViewModel.getLeftColor();
                    // read viewModel::onClickPositive
                    viewModelOnClickPositive = (((mViewModelOnClickPositiveAndroidViewViewOnClickListener == null) ? (mViewModelOnClickPositiveAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickPositiveAndroidViewViewOnClickListener).setValue(ViewModel));
                }

                if(viewModelGetRightColor == null) {
                    viewModelGetRightColorJavaLangObjectNull = true;
                }
                else {
                    viewModelGetRightColorJavaLangObjectNull = false;
                }
                if(viewModelGetLeftColor == null) {
                    viewModelGetLeftColorJavaLangObjectNull = true;
                }
                else {
                    viewModelGetLeftColorJavaLangObjectNull = false;
                }
                viewModelGetLeftColorJavaLangObjectNull = viewModelGetLeftColor == null;

                // The 32/16 and 8/4 bits only record which color branch was taken. Every later
                // test uses the 0x3 mask.
                if((dirtyFlags & 0x3L)!= 0) {
                    dirtyFlags |= viewModelGetRightColorJavaLangObjectNull?32:16;
                }
                if((dirtyFlags & 0x3L)!= 0) {
                    dirtyFlags |= viewModelGetLeftColorJavaLangObjectNull?8:4;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // missing colors fall back to white on the left button and grey on the right one
            mboundView3TextColor = viewModelGetLeftColorJavaLangObjectNull ? Color.parseColor("#FFFFFF") : viewModelGetLeftColor.intValue();
            mboundView4TextColor = viewModelGetRightColorJavaLangObjectNull ? Color.parseColor("#666666") : viewModelGetRightColor.intValue();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGetMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelGetBtnLeftLabel);
            this.mboundView3.setTextColor(mboundView3TextColor);
            // Both listeners are null whenever the view model is null, because they are only
            // assigned inside the null check.
            ViewBindings.setThrottledOnClick(this.mboundView3, viewModelOnClickNegative, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelGetBtnRightLabel);
            this.mboundView4.setTextColor(mboundView4TextColor);
            ViewBindings.setThrottledOnClick(this.mboundView4, viewModelOnClickPositive, null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private CommonConfirmViewModel value;
        public OnClickListenerImpl setValue(CommonConfirmViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLeftClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private CommonConfirmViewModel value;
        public OnClickListenerImpl1 setValue(CommonConfirmViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The right button (mboundView4) forwards its click to onRightClick. The left button's
            // listener calls onLeftClick.
            this.value.onRightClick(arg0); 
        }
    }
}
