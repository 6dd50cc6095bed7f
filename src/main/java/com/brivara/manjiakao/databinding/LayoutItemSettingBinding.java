/*
 * Abstract binding for the layout_item_setting row, with nine bindable variables: an icon, a
 * title, a detail text, three colours, and three booleans that hide parts of the row. The setters
 * are abstract. Each getter returns its protected field as last assigned. Object fields start null
 * and the booleans start false. The static factories inflate layout_item_setting or bind an
 * existing view.
 */
package com.brivara.manjiakao.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.brivara.manjiakao.R;

/**
 * One settings row: icon, title, detail, arrow and bottom line, each styled by a variable.
 */
public abstract class LayoutItemSettingBinding extends ViewDataBinding {
  /**
   * The colours are boxed Integers, so null, their starting value, is a state distinct from every
   * colour.
   */
  @Bindable
  protected Integer mDescColor;

  @Bindable
  protected String mDetail;

  /**
   * The three boolean fields start false until a setter assigns them.
   */
  @Bindable
  protected boolean mGoneImage;

  @Bindable
  protected boolean mGoneRight;

  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected boolean mIsGone;

  @Bindable
  protected Integer mLineColor;

  @Bindable
  protected String mTitle;

  @Bindable
  protected Integer mTitleColor;

  /**
   * No view arguments are passed because the row's views are reached only through the concrete
   * binding.
   */
  protected LayoutItemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDescColor(@Nullable Integer descColor);

  @Nullable
  public Integer getDescColor() {
    return mDescColor;
  }

  public abstract void setDetail(@Nullable String detail);

  @Nullable
  public String getDetail() {
    return mDetail;
  }

  public abstract void setGoneImage(boolean goneImage);

  public boolean getGoneImage() {
    return mGoneImage;
  }

  public abstract void setGoneRight(boolean goneRight);

  public boolean getGoneRight() {
    return mGoneRight;
  }

  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  public abstract void setIsGone(boolean isGone);

  public boolean getIsGone() {
    return mIsGone;
  }

  public abstract void setLineColor(@Nullable Integer lineColor);

  @Nullable
  public Integer getLineColor() {
    return mLineColor;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitleColor(@Nullable Integer titleColor);

  @Nullable
  public Integer getTitleColor() {
    return mTitleColor;
  }

  @NonNull
  public static LayoutItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default binding component and continues in the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_item_setting through inflateInternal with the given component.
    return ViewDataBinding.<LayoutItemSettingBinding>inflateInternal(inflater, R.layout.layout_item_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutItemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemSettingBinding>inflateInternal(inflater, R.layout.layout_item_setting, null, false, component);
  }

  public static LayoutItemSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_item_setting.
    return (LayoutItemSettingBinding)bind(component, view, R.layout.layout_item_setting);
  }
}
