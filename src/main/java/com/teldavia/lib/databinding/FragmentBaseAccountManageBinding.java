/*
 * Abstract data binding for fragment_base_account_manage. It has no view fields, only the page and
 * viewModel variables. The concrete binding is chosen by the module mapper from the layout id and
 * the root's tag. It implements the setters, storing into mPage and mViewModel, and the getters
 * here return those fields as stored.
 */
package com.teldavia.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldavia.lib.R;
import com.teldavia.lib.module.mine.account.AccountManageFragment;
import com.teldavia.lib.module.mine.account.AccountManageViewModel;

/**
 * The account page: two rows whose clicks go to the page (log out, close the account).
 */
public abstract class FragmentBaseAccountManageBinding extends ViewDataBinding {
  @Bindable
  protected AccountManageFragment mPage;

  @Bindable
  protected AccountManageViewModel mViewModel;

  /**
   * No views are passed in, so the layout exposes none as fields.
   */
  protected FragmentBaseAccountManageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Until this is called, getPage returns null; the same holds for setViewModel and getViewModel.
   */
  public abstract void setPage(@Nullable AccountManageFragment page);

  @Nullable
  public AccountManageFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable AccountManageViewModel viewModel);

  @Nullable
  public AccountManageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBaseAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBaseAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate ends here with this layout id.
    return ViewDataBinding.<FragmentBaseAccountManageBinding>inflateInternal(inflater, R.layout.fragment_base_account_manage, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBaseAccountManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseAccountManageBinding>inflateInternal(inflater, R.layout.fragment_base_account_manage, null, false, component);
  }

  /**
   * The view must carry the tag layout/fragment_base_account_manage_0; otherwise the mapper throws
   * IllegalArgumentException.
   */
  public static FragmentBaseAccountManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseAccountManageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBaseAccountManageBinding)bind(component, view, R.layout.fragment_base_account_manage);
  }
}
