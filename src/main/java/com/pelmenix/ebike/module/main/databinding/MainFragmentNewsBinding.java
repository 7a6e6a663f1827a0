/*
 * Wraps the view tree inflated from main_fragment_news and exposes its ten named child views as
 * typed final fields, so callers reach them without repeated lookups. A caller either inflates the
 * layout through inflate, which hands the new root to bind, or passes an already inflated root
 * straight to bind. bind resolves every required child before it builds the object, so an instance
 * always holds a full set of non-null views. The first child it cannot find ends the process with
 * an exception.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.xrecycleview.SuperRecyclerView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelmenix.ebike.common.widget.behavior.MyAppBarLayout;
import com.pelmenix.ebike.common.widget.other.AppRefreshLayout;
import com.pelmenix.ebike.module.main.R;

public final class MainFragmentNewsBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and handed out only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyAppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppRefreshLayout refreshLayout;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final SuperRecyclerView superRecyclerView;

  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topContentLayout;

  /**
   * Private so that bind is the only way to build an instance, which keeps every field non-null.
   */
  private MainFragmentNewsBinding(@NonNull FrameLayout rootView, @NonNull MyAppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapseToolbar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView imageView, @NonNull AppRefreshLayout refreshLayout,
      @NonNull TextView subTitleTv, @NonNull SuperRecyclerView superRecyclerView,
      @NonNull View titleBg, @NonNull TextView titleTv, @NonNull ConstraintLayout topContentLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapseToolbar = collapseToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.imageView = imageView;
    this.refreshLayout = refreshLayout;
    this.subTitleTv = subTitleTv;
    this.superRecyclerView = superRecyclerView;
    this.titleBg = titleBg;
    this.titleTv = titleTv;
    this.topContentLayout = topContentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, so
    // bind searches the right tree. The parent is still used to build layout params, and attaching
    // happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.main_fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentNewsBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the child that was
    // missing.
    int id;
    // Leaving this labeled block by break skips the constructor and falls through to the
    // exception. Reaching its return means every lookup succeeded.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById returns null when no descendant of rootView carries the ID. That null is
      // the only reason any step breaks out.
      MyAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapseToolbar;
      CollapsingToolbarLayout collapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapseToolbar == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      AppRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.superRecyclerView;
      SuperRecyclerView superRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (superRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleBg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topContentLayout;
      ConstraintLayout topContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (topContentLayout == null) {
        break missingId;
      }

      // The cast expects the layout's outermost element to be a FrameLayout. Any other root type
      // fails here with a ClassCastException, and only after all child lookups have passed.
      return new MainFragmentNewsBinding((FrameLayout) rootView, appBarLayout, collapseToolbar,
          coordinatorLayout, imageView, refreshLayout, subTitleTv, superRecyclerView, titleBg,
          titleTv, topContentLayout);
    }
    // Lookups run in field order. If both titleBg and titleTv were absent, id still holds titleBg
    // when the block exits, so the message names titleBg, the earlier one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
