/*
 * Declares the binding type for the practice-menu layout. It exposes the header view plus a
 * bindable page and view model with abstract setters for a subclass. The static inflate and bind
 * overloads all resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_sequential_practice, substituting DataBindingUtil's default component when
 * none is given.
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
import com.brivara.manjiakao.module.main.practice.SequentialPracticeFragment;
import com.brivara.manjiakao.module.main.practice.SequentialPracticeViewModel;
import com.brivara.manjiakao.view.HeaderLayout;

/**
 * The practice menu: header and two entries whose clicks go to the page.
 */
public abstract class FragmentSequentialPracticeBinding extends ViewDataBinding {
  /**
   * The only view with an id in this layout; FragmentSequentialPracticeBindingImpl finds it at
   * slot 3 and passes it in.
   */
  @NonNull
  public final HeaderLayout headerLayout;

  /**
   * Read by FragmentSequentialPracticeBindingImpl when a click fires, not when bindings run.
   */
  @Bindable
  protected SequentialPracticeFragment mPage;

  @Bindable
  protected SequentialPracticeViewModel mViewModel;

  /**
   * _localFieldCount is 0 for this layout because nothing is observed.
   */
  protected FragmentSequentialPracticeBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderLayout headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
  }

  public abstract void setPage(@Nullable SequentialPracticeFragment page);

  @Nullable
  public SequentialPracticeFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable SequentialPracticeViewModel viewModel);

  @Nullable
  public SequentialPracticeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSequentialPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, not attached, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSequentialPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSequentialPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSequentialPracticeBinding>inflateInternal(inflater, R.layout.fragment_sequential_practice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSequentialPracticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as a null root with attachToRoot false.
    return ViewDataBinding.<FragmentSequentialPracticeBinding>inflateInternal(inflater, R.layout.fragment_sequential_practice, null, false, component);
  }

  public static FragmentSequentialPracticeBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSequentialPracticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches only views inflated from fragment_sequential_practice.
    return (FragmentSequentialPracticeBinding)bind(component, view, R.layout.fragment_sequential_practice);
  }
}
