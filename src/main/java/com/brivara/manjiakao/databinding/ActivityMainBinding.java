/*
 * Declares the binding contract for the activity_main layout. It holds final references to the
 * drawer, header, attach frame and seven menu text views, plus two bindable variables: a
 * MainActivity page and a MainViewModel. A subclass supplies the setters and passes the already
 * located views into the constructor. Every static inflate and bind factory routes into
 * ViewDataBinding with R.layout.activity_main, using the default binding component when none is
 * given.
 */
package com.brivara.manjiakao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.brivara.manjiakao.R;
import com.brivara.manjiakao.module.main.MainActivity;
import com.brivara.manjiakao.module.main.MainViewModel;
import com.brivara.manjiakao.view.HeaderLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final HeaderLayout headerLayout;

  @NonNull
  public final FrameLayout mineAttachLayout;

  @NonNull
  public final TextView tvMenu01;

  @NonNull
  public final TextView tvMenu02;

  @NonNull
  public final TextView tvMenu03;

  @NonNull
  public final TextView tvMenu04;

  @NonNull
  public final TextView tvOtherMenu01;

  @NonNull
  public final TextView tvOtherMenu02;

  @NonNull
  public final TextView tvOtherMenu03;

  /**
   * Read back by getPage; only the subclass setter writes it, so it stays null until setPage is
   * called.
   */
  @Bindable
  protected MainActivity mPage;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount is how many observable
   * fields the base class tracks for this layout.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, HeaderLayout headerLayout, FrameLayout mineAttachLayout,
      TextView tvMenu01, TextView tvMenu02, TextView tvMenu03, TextView tvMenu04,
      TextView tvOtherMenu01, TextView tvOtherMenu02, TextView tvOtherMenu03) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.headerLayout = headerLayout;
    this.mineAttachLayout = mineAttachLayout;
    this.tvMenu01 = tvMenu01;
    this.tvMenu02 = tvMenu02;
    this.tvMenu03 = tvMenu03;
    this.tvMenu04 = tvMenu04;
    this.tvOtherMenu01 = tvOtherMenu01;
    this.tvOtherMenu02 = tvOtherMenu02;
    this.tvOtherMenu03 = tvOtherMenu03;
  }

  public abstract void setPage(@Nullable MainActivity page);

  @Nullable
  public MainActivity getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A parent passed with attachToRoot false still lets the inflater size the root from that
    // parent without adding it.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already tied to the view if there is one, otherwise builds one for
    // activity_main; the cast expects that layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
