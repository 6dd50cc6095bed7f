/*
 * Exposes the quiz layout's banner, header and RecyclerView as final fields and keeps the page and
 * view-model variables for a subclass, which supplies the setters. All inflate overloads end in
 * ViewDataBinding.inflateInternal, and both bind overloads end in ViewDataBinding.bind, with
 * R.layout.fragment_examination_list. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The counter texts and buttons are held privately by the
 * subclass, so only these three id'd views are public fields.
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
import androidx.recyclerview.widget.RecyclerView;
import banner.Banner;
import com.brivara.manjiakao.R;
import com.brivara.manjiakao.module.main.examination.ExaminationListFragment;
import com.brivara.manjiakao.module.main.examination.ExaminationListViewModel;
import com.brivara.manjiakao.view.HeaderLayout;

/**
 * The quiz page: header, question pager, counters, previous/next buttons and the answer sheet.
 */
public abstract class FragmentExaminationListBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final HeaderLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected ExaminationListFragment mPage;

  @Bindable
  protected ExaminationListViewModel mViewModel;

  /**
   * _localFieldCount comes from the subclass, which passes 4 for the four LiveData values it
   * observes.
   */
  protected FragmentExaminationListBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner, HeaderLayout headerLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract so that the subclass can set its own dirty bit and request a rebind.
   */
  public abstract void setPage(@Nullable ExaminationListFragment page);

  @Nullable
  public ExaminationListFragment getPage() {
    // Returns whatever the last setPage stored, which may be null.
    return mPage;
  }

  public abstract void setViewModel(@Nullable ExaminationListViewModel viewModel);

  @Nullable
  public ExaminationListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentExaminationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached until
    // the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExaminationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExaminationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExaminationListBinding>inflateInternal(inflater, R.layout.fragment_examination_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentExaminationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentExaminationListBinding>inflateInternal(inflater, R.layout.fragment_examination_list, null, false, component);
  }

  public static FragmentExaminationListBinding bind(@NonNull View view) {
    // Expects the root view of a fragment_examination_list layout; the binding for that layout id
    // is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExaminationListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentExaminationListBinding)bind(component, view, R.layout.fragment_examination_list);
  }
}
