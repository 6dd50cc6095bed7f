/*
 * Declares the binding contract for dialog_unlock_resources: two bindable click listeners (close
 * and watch-video), with getters here and abstract setters implemented by the generated subclass.
 * The inflate and bind overloads differ only in root, attach flag and binding component, and all
 * pass this layout's id to ViewDataBinding.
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
import com.brivara.manjiakao.R;

/**
 * Exposes the two listeners of the unlock dialog: watch a video, or close.
 */
public abstract class DialogUnlockResourcesBinding extends ViewDataBinding {
  /**
   * Holds whatever the last setOnClickCloseDialog call passed, and is null until then.
   */
  @Bindable
  protected OnClickListener mOnClickCloseDialog;

  @Bindable
  protected OnClickListener mOnClickLookVideo;

  protected DialogUnlockResourcesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnClickCloseDialog(@Nullable OnClickListener onClickCloseDialog);

  @Nullable
  public OnClickListener getOnClickCloseDialog() {
    return mOnClickCloseDialog;
  }

  public abstract void setOnClickLookVideo(@Nullable OnClickListener onClickLookVideo);

  @Nullable
  public OnClickListener getOnClickLookVideo() {
    return mOnClickLookVideo;
  }

  @NonNull
  public static DialogUnlockResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the deprecated overload with the default binding
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUnlockResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUnlockResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads call inflateInternal with the same layout id. The other
    // overloads supply the default component and forward here.
    return ViewDataBinding.<DialogUnlockResourcesBinding>inflateInternal(inflater, R.layout.dialog_unlock_resources, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogUnlockResourcesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogUnlockResourcesBinding>inflateInternal(inflater, R.layout.dialog_unlock_resources, null, false, component);
  }

  public static DialogUnlockResourcesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUnlockResourcesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_unlock_resources layout for the cast to this binding
    // type to hold.
    return (DialogUnlockResourcesBinding)bind(component, view, R.layout.dialog_unlock_resources);
  }
}
