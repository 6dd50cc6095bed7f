/*
 * Abstract binding for the item_examination_list layout, with two bindable variables, an item view
 * model and a click listener, and no view fields. The setters are abstract. The getters return the
 * protected fields, which are null until assigned. The static factories inflate
 * item_examination_list or bind an existing view.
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
import app.model.ExaminationItemViewModel;
import com.brivara.manjiakao.R;

/**
 * One answer sheet cell: the question's number, coloured by its answer state.
 */
public abstract class ItemExaminationListBinding extends ViewDataBinding {
  /**
   * Holds whatever listener was last assigned; getOnItemClickListener reads it back.
   */
  @Bindable
  protected OnClickListener mOnItemClickListener;

  @Bindable
  protected ExaminationItemViewModel mViewModel;

  /**
   * No view arguments are passed because the layout exposes no views with ids beyond its root.
   */
  protected ItemExaminationListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnItemClickListener(@Nullable OnClickListener onItemClickListener);

  @Nullable
  public OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  public abstract void setViewModel(@Nullable ExaminationItemViewModel viewModel);

  @Nullable
  public ExaminationItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemExaminationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default binding component and continues in the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExaminationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExaminationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_examination_list through inflateInternal; with attachToRoot false the row is
    // not added to the root.
    return ViewDataBinding.<ItemExaminationListBinding>inflateInternal(inflater, R.layout.item_examination_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemExaminationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemExaminationListBinding>inflateInternal(inflater, R.layout.item_examination_list, null, false, component);
  }

  public static ItemExaminationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExaminationListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_examination_list.
    return (ItemExaminationListBinding)bind(component, view, R.layout.item_examination_list);
  }
}
