/*
 * Gives typed access to base_fragment_contain_layout's views. inflate loads the layout and passes
 * its root to bind, which looks up appRootView and wraps it with the root. The binding holds only
 * these two view references.
 */
package com.teldavia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldavia.base.R;

/**
 * View binding of base_fragment_contain_layout: the frame a FragmentContainActivity puts its
 * fragment in.
 */
public final class BaseFragmentContainLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout appRootView;

  private BaseFragmentContainLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout appRootView) {
    this.rootView = rootView;
    this.appRootView = appRootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentContainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentContainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when asked to attach. With attachToParent true the root is
    // added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.base_fragment_contain_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentContainLayoutBinding bind(@NonNull View rootView) {
    // The root itself carries the id, so the frame is the root view.
    FrameLayout appRootView = rootView.findViewById(R.id.appRootView);
    // Fails at bind time, naming the id, when the view tree has no appRootView.
    if (appRootView == null) {
      throw new NullPointerException("Missing required view with ID: appRootView");
    }
    // The root is cast to FrameLayout; any other root type throws ClassCastException here.
    return new BaseFragmentContainLayoutBinding((FrameLayout) rootView, appRootView);
  }
}
