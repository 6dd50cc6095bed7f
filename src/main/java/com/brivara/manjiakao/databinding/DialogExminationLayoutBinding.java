/*
 * Declares the binding contract for dialog_exmination_layout. It exposes no view fields but
 * carries three bindable variables: a close-dialog listener, a submit listener and an
 * ExaminationListViewModel. Subclasses implement the setters, and the getters return whatever was
 * last set. The inflate and bind factories all resolve to that layout's id.
 */
package com.brivara.manjiakao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivara.manjiakao.R;
import com.brivara.manjiakao.module.main.examination.ExaminationListViewModel;

public abstract class DialogExminationLayoutBinding extends ViewDataBinding {
  /**
   * Both listeners are null until set; the subclass passes a null listener on to the views
   * unchanged.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickCloseDialog;

  @Bindable
  protected android.view.View.OnClickListener mOnClickSubmit;

  @Bindable
  protected ExaminationListViewModel mViewModel;

  /**
   * Takes no views, since every view in this layout stays private to the subclass;
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected DialogExminationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnClickCloseDialog(@Nullable android.view.View.OnClickListener OnClickCloseDialog);

  @Nullable
  public View.OnClickListener getOnClickCloseDialog() {
    return mOnClickCloseDialog;
  }

  public abstract void setOnClickSubmit(@Nullable android.view.View.OnClickListener OnClickSubmit);

  @Nullable
  public View.OnClickListener getOnClickSubmit() {
    return mOnClickSubmit;
  }

  public abstract void setViewModel(@Nullable ExaminationListViewModel viewModel);

  @Nullable
  public ExaminationListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogExminationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogExminationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExminationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent only informs layout params unless attachToRoot is true.
    return ViewDataBinding.<DialogExminationLayoutBinding>inflateInternal(inflater, R.layout.dialog_exmination_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogExminationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogExminationLayoutBinding>inflateInternal(inflater, R.layout.dialog_exmination_layout, null, false, component);
  }

  public static DialogExminationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExminationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already tied to the view or builds a new one; the cast expects
    // dialog_exmination_layout.
    return (DialogExminationLayoutBinding)bind(component, view, R.layout.dialog_exmination_layout);
  }
}
