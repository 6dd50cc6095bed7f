/*
 * Abstract binding for the item_download_resources layout, with no bindable variables. Its static
 * factories inflate that layout or bind an existing view, and return the typed binding.
 */
package com.brivara.manjiakao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.brivara.manjiakao.R;

/**
 * A download list row; nothing binds to it yet, so it has no variables.
 */
public abstract class ItemDownloadResourcesBinding extends ViewDataBinding {
  protected ItemDownloadResourcesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count is the number of observable slots the concrete subclass reserves.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemDownloadResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default binding component and continues in the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDownloadResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same delegation for the overload that takes a parent and an attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDownloadResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding. With attachToRoot false, the
    // root only supplies layout parameters.
    return ViewDataBinding.<ItemDownloadResourcesBinding>inflateInternal(inflater, R.layout.item_download_resources, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDownloadResourcesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDownloadResourcesBinding>inflateInternal(inflater, R.layout.item_download_resources, null, false, component);
  }

  public static ItemDownloadResourcesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDownloadResourcesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_download_resources, the layout passed
    // to bind.
    return (ItemDownloadResourcesBinding)bind(component, view, R.layout.item_download_resources);
  }
}
