/*
 * Abstract base for the feedback layout binding: it holds the page and view model as bindable
 * fields and offers static inflate and bind factories. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_base_feedback. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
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
import com.teldavia.lib.module.mine.feedback.FeedbackFragment;
import com.teldavia.lib.module.mine.feedback.FeedbackViewModel;

/**
 * The feedback page: content and phone fields bound both ways to the view model, and a submit button.
 */
public abstract class FragmentBaseFeedbackBinding extends ViewDataBinding {
  @Bindable
  protected FeedbackFragment mPage;

  @Bindable
  protected FeedbackViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks;
   * FragmentBaseFeedbackBindingImpl passes 2, one per LiveData field.
   */
  protected FragmentBaseFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass implements both setters so each can mark its own dirty bit and request a rebind;
   * the getters just return the fields.
   */
  public abstract void setPage(@Nullable FeedbackFragment page);

  @Nullable
  public FeedbackFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

  @Nullable
  public FeedbackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBaseFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static FragmentBaseFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseFeedbackBinding>inflateInternal(inflater, R.layout.fragment_base_feedback, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBaseFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseFeedbackBinding>inflateInternal(inflater, R.layout.fragment_base_feedback, null, false, component);
  }

  /**
   * view must be the root of a fragment_base_feedback layout; the result is cast to this type.
   */
  public static FragmentBaseFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBaseFeedbackBinding)bind(component, view, R.layout.fragment_base_feedback);
  }
}
