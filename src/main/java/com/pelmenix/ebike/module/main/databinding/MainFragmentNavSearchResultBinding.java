/*
 * Binds the main_fragment_nav_search_result layout: a ConstraintLayout root with an empty-state
 * view, a SuperRecyclerView and a third plain view. inflate parses the layout and defers to bind.
 * bind checks the three ids in order and creates a binding only when all of them resolve.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.xrecycleview.SuperRecyclerView;
import com.pelmenix.ebike.module.main.R;

public final class MainFragmentNavSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * emptyView and serarchRoot are typed as plain View, so any view class declared under those ids
   * satisfies bind.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final SuperRecyclerView recyclerView;

  @NonNull
  public final View serarchRoot;

  private MainFragmentNavSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull View emptyView, @NonNull SuperRecyclerView recyclerView, @NonNull View serarchRoot) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.serarchRoot = serarchRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentNavSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentNavSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so that the parent only supplies LayoutParams; attaching happens
    // afterwards through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.main_fragment_nav_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentNavSearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if this view and later ones are absent, only this id is reported.
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SuperRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.serarchRoot;
      View serarchRoot = ViewBindings.findChildViewById(rootView, id);
      if (serarchRoot == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // ConstraintLayout fails here.
      return new MainFragmentNavSearchResultBinding((ConstraintLayout) rootView, emptyView,
          recyclerView, serarchRoot);
    }
    // id holds whichever of the three ids failed. For example, a missing recyclerView yields a
    // message ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
