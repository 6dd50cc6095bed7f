/*
 * Exposes the download layout's header as a final field and holds the page and view-model
 * variables. Their setters are abstract, and their getters only return the stored value. Each
 * static inflate overload ends in ViewDataBinding.inflateInternal and each bind overload in
 * ViewDataBinding.bind, with R.layout.fragment_download_resources.
 * DataBindingUtil.getDefaultComponent() is used whenever no component is passed.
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
import com.brivara.manjiakao.module.main.download.DownLoadFragment;
import com.brivara.manjiakao.module.main.download.DownLoadViewModel;
import com.brivara.manjiakao.view.HeaderLayout;

/**
 * The download page: its header only.
 */
public abstract class FragmentDownloadResourcesBinding extends ViewDataBinding {
  @NonNull
  public final HeaderLayout headerLayout;

  @Bindable
  protected DownLoadFragment mPage;

  @Bindable
  protected DownLoadViewModel mViewModel;

  /**
   * Called by the subclass with the header taken from slot 1 of its mapped array. The
   * observed-field count is passed on to ViewDataBinding unchanged.
   */
  protected FragmentDownloadResourcesBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderLayout headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
  }

  /**
   * Abstract so that the subclass can flag a rebind while storing mPage.
   */
  public abstract void setPage(@Nullable DownLoadFragment page);

  @Nullable
  public DownLoadFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable DownLoadViewModel viewModel);

  @Nullable
  public DownLoadViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDownloadResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must place the returned
    // root in a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDownloadResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the layout to root; with false the root only
    // lends layout parameters.
    return ViewDataBinding.<FragmentDownloadResourcesBinding>inflateInternal(inflater, R.layout.fragment_download_resources, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadResourcesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadResourcesBinding>inflateInternal(inflater, R.layout.fragment_download_resources, null, false, component);
  }

  public static FragmentDownloadResourcesBinding bind(@NonNull View view) {
    // Expects the root view of a fragment_download_resources layout; the binding found for that
    // layout id is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDownloadResourcesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDownloadResourcesBinding)bind(component, view, R.layout.fragment_download_resources);
  }
}
