/*
 * Abstract data binding for activity_base_wechat_login. It exposes six views as fields and two
 * bindable variables, the page and its view model. Every static inflate and bind passes this
 * layout id to ViewDataBinding, and the module mapper checks the root's tag and builds the
 * concrete binding. That subclass implements the setters, which store into mPage and mViewModel,
 * and the getters here return those fields as stored.
 */
package com.teldavia.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.teldavia.lib.R;
import com.teldavia.lib.module.login.WechatLoginActivity;
import com.teldavia.lib.module.login.WechatLoginViewModel;

/**
 * Holds the login screen's views and its two variables, the page and its view model.
 */
public abstract class ActivityBaseWechatLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView appName;

  @NonNull
  public final QMUIRadiusImageView imgLogo;

  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final QMUIRoundLinearLayout qqLogin;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final QMUIRoundLinearLayout wechatLogin;

  /**
   * Null until setPage stores a page, so getPage returns null before then.
   */
  @Bindable
  protected WechatLoginActivity mPage;

  @Bindable
  protected WechatLoginViewModel mViewModel;

  /**
   * The views arrive already found by the subclass; this constructor only keeps them in the public
   * fields.
   */
  protected ActivityBaseWechatLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView appName, QMUIRadiusImageView imgLogo, ImageView ivCheckbox, QMUIRoundLinearLayout qqLogin, TextView tvUser, QMUIRoundLinearLayout wechatLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appName = appName;
    this.imgLogo = imgLogo;
    this.ivCheckbox = ivCheckbox;
    this.qqLogin = qqLogin;
    this.tvUser = tvUser;
    this.wechatLogin = wechatLogin;
  }

  /**
   * Implemented by the concrete binding; getPage returns only what that implementation stored in
   * mPage.
   */
  public abstract void setPage(@Nullable WechatLoginActivity page);

  @Nullable
  public WechatLoginActivity getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable WechatLoginViewModel viewModel);

  @Nullable
  public WechatLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBaseWechatLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which stays null unless the app sets one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBaseWechatLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseWechatLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate variants end here. The binding class returned is whichever one the mapper builds
    // for this layout id and the root's tag.
    return ViewDataBinding.<ActivityBaseWechatLoginBinding>inflateInternal(inflater, R.layout.activity_base_wechat_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBaseWechatLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseWechatLoginBinding>inflateInternal(inflater, R.layout.activity_base_wechat_login, null, false, component);
  }

  /**
   * The view must carry this layout's _0 tag, or the mapper throws IllegalArgumentException; a
   * view with no tag throws RuntimeException.
   */
  public static ActivityBaseWechatLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseWechatLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBaseWechatLoginBinding)bind(component, view, R.layout.activity_base_wechat_login);
  }
}
