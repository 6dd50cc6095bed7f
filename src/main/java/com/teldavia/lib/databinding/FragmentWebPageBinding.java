/*
 * Abstract base for the web page layout binding. It exposes the progress bar and WebView as public
 * final fields and holds the view model as a bindable field. The static inflate and bind overloads
 * all resolve to R.layout.fragment_web_page, filling in DataBindingUtil.getDefaultComponent()
 * where no component is given.
 */
package com.teldavia.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldavia.lib.R;
import com.teldavia.lib.module.web.WebPageViewModel;
import com.teldavia.lib.module.web.WebProgress;

/**
 * The web page: a progress bar over the web view.
 */
public abstract class FragmentWebPageBinding extends ViewDataBinding {
  /**
   * Both views are handed in by the subclass constructor from the mapped bindings array and cannot
   * change afterwards, so callers may keep references.
   */
  @NonNull
  public final WebProgress webProgress;

  @NonNull
  public final WebView webview;

  @Bindable
  protected WebPageViewModel mViewModel;

  protected FragmentWebPageBinding(Object _bindingComponent, View _root, int _localFieldCount, WebProgress webProgress, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webProgress = webProgress;
    this.webview = webview;
  }

  /**
   * Implemented by the subclass, which stores the value and marks it dirty; getViewModel returns
   * whatever was last set, or null.
   */
  public abstract void setViewModel(@Nullable WebPageViewModel viewModel);

  @Nullable
  public WebPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the caller adds the returned root to its parent itself.
   */
  @NonNull
  public static FragmentWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebPageBinding>inflateInternal(inflater, R.layout.fragment_web_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebPageBinding>inflateInternal(inflater, R.layout.fragment_web_page, null, false, component);
  }

  /**
   * view must be the root of a fragment_web_page layout.
   */
  public static FragmentWebPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWebPageBinding)bind(component, view, R.layout.fragment_web_page);
  }
}
