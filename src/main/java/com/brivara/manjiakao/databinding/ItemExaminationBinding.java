/*
 * Abstract binding for the item_examination layout. It exposes the four option rows and the submit
 * text view as fields, and holds three bindable variables: the list view model, the item view
 * model and an item click listener. The setters are abstract and left to a concrete subclass. Each
 * getter returns its protected field, which stays null until something assigns it. The static
 * factories inflate item_examination or bind an existing view.
 */
package com.brivara.manjiakao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.model.ExaminationItemViewModel;
import com.brivara.manjiakao.R;
import com.brivara.manjiakao.module.main.examination.ExaminationListViewModel;

/**
 * One question page: the four option rows and the submit button, the list's view model, the question and the click listener of the option rows.
 */
public abstract class ItemExaminationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llOption1;

  @NonNull
  public final LinearLayout llOption2;

  @NonNull
  public final LinearLayout llOption3;

  @NonNull
  public final LinearLayout llOption4;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Holds the list-level view model; it is read back through getMViewModel.
   */
  @Bindable
  protected ExaminationListViewModel mMViewModel;

  @Bindable
  protected OnClickListener mOnItemClickListener;

  @Bindable
  protected ExaminationItemViewModel mViewModel;

  /**
   * The five views arrive already found in the inflated layout; they are final, so they never
   * change for the life of the binding.
   */
  protected ItemExaminationBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llOption1, LinearLayout llOption2, LinearLayout llOption3, LinearLayout llOption4, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOption1 = llOption1;
    this.llOption2 = llOption2;
    this.llOption3 = llOption3;
    this.llOption4 = llOption4;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setMViewModel(@Nullable ExaminationListViewModel mViewModel);

  @Nullable
  public ExaminationListViewModel getMViewModel() {
    return mMViewModel;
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
  public static ItemExaminationBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default binding component and continues in the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExaminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExaminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_examination through inflateInternal with the given component; with
    // attachToRoot false the root only supplies layout parameters.
    return ViewDataBinding.<ItemExaminationBinding>inflateInternal(inflater, R.layout.item_examination, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemExaminationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemExaminationBinding>inflateInternal(inflater, R.layout.item_examination, null, false, component);
  }

  public static ItemExaminationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExaminationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_examination.
    return (ItemExaminationBinding)bind(component, view, R.layout.item_examination);
  }
}
