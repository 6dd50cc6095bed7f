/*
 * Declares the abstract binding for the base_dialog_common_confirm layout. It holds the bindable
 * CommonConfirmViewModel and provides static inflate and bind factories, which end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, using the default
 * binding component unless a component is passed.
 */
package com.teldavia.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldavia.lib.R;

import app.dialog.CommonConfirmViewModel;

public abstract class BaseDialogCommonConfirmBinding extends ViewDataBinding {
  @Bindable
  protected CommonConfirmViewModel mViewModel;

  protected BaseDialogCommonConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value, mark the binding dirty and request a rebind, so the
   * dialog views follow the new view model.
   */
  public abstract void setViewModel(@Nullable CommonConfirmViewModel viewModel);

  @Nullable
  public CommonConfirmViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BaseDialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseDialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root view gets no layout params from
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseDialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (BaseDialogCommonConfirmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.base_dialog_common_confirm, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BaseDialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BaseDialogCommonConfirmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.base_dialog_common_confirm, root, attachToRoot, component);
  }

  public static BaseDialogCommonConfirmBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogCommonConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BaseDialogCommonConfirmBinding)ViewDataBinding.bind(component, view, R.layout.base_dialog_common_confirm);
  }
}
