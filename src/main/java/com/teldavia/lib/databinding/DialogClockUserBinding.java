/*
 * Abstract data binding for dialog_clock_user. It has three TextView fields and no bindable
 * variables. Every static inflate and bind passes this layout id to ViewDataBinding. The module
 * mapper checks the root's tag and builds DialogClockUserBindingImpl, which finds the views.
 */
package com.teldavia.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldavia.lib.R;

/**
 * Holds the login agreement dialog's views: the agreement text and the two buttons. It has no variables; the dialog fills the views itself.
 */
public abstract class DialogClockUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvUser;

  /**
   * Takes the views in the order tvAgree, tvRefresh, tvUser; the subclass passes them from its
   * lookup array in this order.
   */
  protected DialogClockUserBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAgree, TextView tvRefresh, TextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
    this.tvRefresh = tvRefresh;
    this.tvUser = tvUser;
  }

  @NonNull
  public static DialogClockUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogClockUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogClockUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout params and the view is not added to it.
    return ViewDataBinding.<DialogClockUserBinding>inflateInternal(inflater, R.layout.dialog_clock_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogClockUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogClockUserBinding>inflateInternal(inflater, R.layout.dialog_clock_user, null, false, component);
  }

  /**
   * The view must carry the tag layout/dialog_clock_user_0, or the mapper throws
   * IllegalArgumentException.
   */
  public static DialogClockUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogClockUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogClockUserBinding)bind(component, view, R.layout.dialog_clock_user);
  }
}
