/*
 * Declares the binding type for the mock-exam home layout. It exposes the header as a final field
 * and holds a bindable page and view model whose setters are left abstract for a subclass. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_simulated_exam, using DataBindingUtil's default component when the caller
 * passes none.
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
import com.brivara.manjiakao.module.main.exam.SimulatedExamFragment;
import com.brivara.manjiakao.module.main.exam.SimulatedExamViewModel;
import com.brivara.manjiakao.view.HeaderLayout;

/**
 * The mock exam home: header, the exam statistics and two entries whose clicks go to the page.
 */
public abstract class FragmentSimulatedExamBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass located, and never reassigned.
   */
  @NonNull
  public final HeaderLayout headerLayout;

  /**
   * Written only through the subclass's setPage; getPage returns it unchanged.
   */
  @Bindable
  protected SimulatedExamFragment mPage;

  @Bindable
  protected SimulatedExamViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register.
   */
  protected FragmentSimulatedExamBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderLayout headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
  }

  public abstract void setPage(@Nullable SimulatedExamFragment page);

  @Nullable
  public SimulatedExamFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable SimulatedExamViewModel viewModel);

  @Nullable
  public SimulatedExamViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSimulatedExamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, not attached, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSimulatedExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing true for attachToRoot adds the inflated layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimulatedExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSimulatedExamBinding>inflateInternal(inflater, R.layout.fragment_simulated_exam, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSimulatedExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as a null root with attachToRoot false.
    return ViewDataBinding.<FragmentSimulatedExamBinding>inflateInternal(inflater, R.layout.fragment_simulated_exam, null, false, component);
  }

  public static FragmentSimulatedExamBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSimulatedExamBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is built, so the cast fits only views of
    // fragment_simulated_exam.
    return (FragmentSimulatedExamBinding)bind(component, view, R.layout.fragment_simulated_exam);
  }
}
