/*
 * Declares the binding contract for dialog_exmination_timeout_layout: three bindable variables
 * (two click listeners and the exam view model), with getters here and setters left to the
 * generated implementation. The static inflate and bind overloads all route to ViewDataBinding
 * with this layout id, using the default binding component unless one is given.
 */
package com.brivara.manjiakao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.brivara.manjiakao.R;
import com.brivara.manjiakao.module.main.examination.ExaminationListViewModel;

/**
 * The time-is-up dialog: the answered counts and two buttons that both end the exam.
 */
public abstract class DialogExminationTimeoutLayoutBinding extends ViewDataBinding {
  @Bindable
  protected OnClickListener mOnClickCloseDialog;

  @Bindable
  protected OnClickListener mOnClickSubmit;

  /**
   * Source of the right and wrong counts the dialog shows. It is null until setViewModel runs.
   */
  @Bindable
  protected ExaminationListViewModel mViewModel;

  protected DialogExminationTimeoutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnClickCloseDialog(@Nullable OnClickListener onClickCloseDialog);

  @Nullable
  public OnClickListener getOnClickCloseDialog() {
    return mOnClickCloseDialog;
  }

  public abstract void setOnClickSubmit(@Nullable OnClickListener onClickSubmit);

  @Nullable
  public OnClickListener getOnClickSubmit() {
    return mOnClickSubmit;
  }

  public abstract void setViewModel(@Nullable ExaminationListViewModel viewModel);

  @Nullable
  public ExaminationListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogExminationTimeoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component. All four inflate paths end
    // in inflateInternal with the same layout id.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogExminationTimeoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExminationTimeoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. root may still be passed with false just
    // to supply layout params.
    return ViewDataBinding.<DialogExminationTimeoutLayoutBinding>inflateInternal(inflater, R.layout.dialog_exmination_timeout_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogExminationTimeoutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogExminationTimeoutLayoutBinding>inflateInternal(inflater, R.layout.dialog_exmination_timeout_layout, null, false, component);
  }

  public static DialogExminationTimeoutLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExminationTimeoutLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_exmination_timeout_layout, since the cast expects this
    // binding type.
    return (DialogExminationTimeoutLayoutBinding)bind(component, view, R.layout.dialog_exmination_timeout_layout);
  }
}
