/*
 * Gives the colour-blindness layout's six id'd views as final fields and holds the page and
 * view-model variables, whose setters a subclass supplies. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal, and the bind overloads end in ViewDataBinding.bind, each with
 * R.layout.fragment_color_blindness. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The getters only read mPage and mViewModel; storing them,
 * flagging a rebind and announcing the change is left to setPage and setViewModel in the subclass.
 */
package com.brivara.manjiakao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.brivara.manjiakao.R;
import com.brivara.manjiakao.module.main.blindness.ColorBlindnessFragment;
import com.brivara.manjiakao.module.main.blindness.ColorBlindnessViewModel;
import com.brivara.manjiakao.view.HeaderLayout;

/**
 * The colour-blindness test: plate, number field and previous/next buttons.
 */
public abstract class FragmentColorBlindnessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView blindCardIv;

  @NonNull
  public final HeaderLayout headerLayout;

  @NonNull
  public final TextView nextQuestionBtn;

  @NonNull
  public final TextView previousQuestionBtn;

  @NonNull
  public final EditText questionEt;

  @NonNull
  public final TextView questionIndexTv;

  @Bindable
  protected ColorBlindnessFragment mPage;

  @Bindable
  protected ColorBlindnessViewModel mViewModel;

  /**
   * Only stores the views that the subclass pulls from its mapped array. The base ViewDataBinding
   * constructor gets the component, the root and the count of observed fields, which the
   * colour-blindness subclass gives as 0.
   */
  protected FragmentColorBlindnessBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView blindCardIv, HeaderLayout headerLayout, TextView nextQuestionBtn, TextView previousQuestionBtn, EditText questionEt, TextView questionIndexTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blindCardIv = blindCardIv;
    this.headerLayout = headerLayout;
    this.nextQuestionBtn = nextQuestionBtn;
    this.previousQuestionBtn = previousQuestionBtn;
    this.questionEt = questionEt;
    this.questionIndexTv = questionIndexTv;
  }

  /**
   * Abstract so that the subclass can set its dirty bit and request a rebind along with storing
   * mPage.
   */
  public abstract void setPage(@Nullable ColorBlindnessFragment page);

  @Nullable
  public ColorBlindnessFragment getPage() {
    // Returns whatever the last setPage stored, which may be null.
    return mPage;
  }

  public abstract void setViewModel(@Nullable ColorBlindnessViewModel viewModel);

  @Nullable
  public ColorBlindnessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentColorBlindnessBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null parent and attachToRoot
    // false, so the caller must add the returned root to a view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentColorBlindnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentColorBlindnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // By LayoutInflater rules, a non-null root with attachToRoot true adds the inflated layout to
    // root; with false the layout comes back unattached.
    return ViewDataBinding.<FragmentColorBlindnessBinding>inflateInternal(inflater, R.layout.fragment_color_blindness, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentColorBlindnessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentColorBlindnessBinding>inflateInternal(inflater, R.layout.fragment_color_blindness, null, false, component);
  }

  public static FragmentColorBlindnessBinding bind(@NonNull View view) {
    // Expects the root view of a fragment_color_blindness layout; the binding made for that layout
    // id is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentColorBlindnessBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentColorBlindnessBinding)bind(component, view, R.layout.fragment_color_blindness);
  }
}
