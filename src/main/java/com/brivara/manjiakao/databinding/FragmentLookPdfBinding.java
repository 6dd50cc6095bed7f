/*
 * Declares the binding type for the PDF layout: it exposes the header and the PDF view as final
 * fields and holds a bindable page and view model whose setters a subclass supplies. The static
 * inflate and bind helpers all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_look_pdf, and they fill in DataBindingUtil's default component when the caller
 * gives none. The page then works with the returned object's view fields directly.
 */
package com.brivara.manjiakao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.brivara.manjiakao.R;
import com.brivara.manjiakao.module.main.download.LookPdfFragment;
import com.brivara.manjiakao.module.main.download.LookPdfViewModel;
import com.brivara.manjiakao.view.HeaderLayout;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * The PDF page: header and PDF view.
 */
public abstract class FragmentLookPdfBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass located, and never reassigned.
   */
  @NonNull
  public final HeaderLayout headerLayout;

  @NonNull
  public final PDFView pdfView;

  /**
   * Written by the subclass's setPage; getPage only reads it back.
   */
  @Bindable
  protected LookPdfFragment mPage;

  @Bindable
  protected LookPdfViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register;
   * FragmentLookPdfBindingImpl passes 0.
   */
  protected FragmentLookPdfBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderLayout headerLayout, PDFView pdfView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.pdfView = pdfView;
  }

  public abstract void setPage(@Nullable LookPdfFragment page);

  @Nullable
  public LookPdfFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable LookPdfViewModel viewModel);

  @Nullable
  public LookPdfViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Shortest form: no parent, not attached, default component.
   */
  @NonNull
  public static FragmentLookPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; root also supplies the layout
   * params.
   */
  @NonNull
  public static FragmentLookPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLookPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLookPdfBinding>inflateInternal(inflater, R.layout.fragment_look_pdf, root, attachToRoot, component);
  }

  /**
   * Same as passing a null root and false for attachToRoot.
   */
  @NonNull
  @Deprecated
  public static FragmentLookPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLookPdfBinding>inflateInternal(inflater, R.layout.fragment_look_pdf, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static FragmentLookPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLookPdfBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built, so the cast matches only views of this layout.
    return (FragmentLookPdfBinding)bind(component, view, R.layout.fragment_look_pdf);
  }
}
