/*
 * Gives typed access to fragment_base_list_with_header's views: the coordinator root, the app bar,
 * the recycler view, its refresh layout and the toolbar container. inflate loads the layout
 * detached and passes its root to bind. bind looks up each view by id and builds the binding only
 * once all four are found, so a returned binding has no null view field.
 */
package com.teldavia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.teldavia.base.R;

/**
 * View binding of fragment_base_list_with_header: a list under a collapsing header whose views go
 * into toolbarLayout.
 */
public final class FragmentBaseListWithHeaderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  @NonNull
  public final LinearLayout toolbarLayout;

  private FragmentBaseListWithHeaderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayoutView, @NonNull LinearLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseListWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no container to apply to until the
    // view is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseListWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_list_with_header, parent, false);
    // The root was inflated against parent only for its layout params. Adding it here needs a
    // non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseListWithHeaderBinding bind(@NonNull View rootView) {
    // Holds the first id whose lookup fails. The labelled block lets each failed check jump to the
    // single throw below.
    String missingId;
    missing: {
      AppBarLayout appBarLayout = rootView.findViewById(R.id.appBarLayout);
      // The views are checked in this order. If both appBarLayout and toolbarLayout are missing,
      // the message names appBarLayout.
      if (appBarLayout == null) { missingId = "appBarLayout"; break missing; }
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) { missingId = "recyclerView"; break missing; }
      SwipeRefreshLayout refreshLayoutView = rootView.findViewById(R.id.refreshLayoutView);
      if (refreshLayoutView == null) { missingId = "refreshLayoutView"; break missing; }
      LinearLayout toolbarLayout = rootView.findViewById(R.id.toolbarLayout);
      if (toolbarLayout == null) { missingId = "toolbarLayout"; break missing; }
      // The root is cast to CoordinatorLayout; a layout with any other root type throws
      // ClassCastException.
      return new FragmentBaseListWithHeaderBinding((CoordinatorLayout) rootView, appBarLayout,
          recyclerView, refreshLayoutView, toolbarLayout);
    }
    // Reached only through a break, so missingId is always set here.
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
