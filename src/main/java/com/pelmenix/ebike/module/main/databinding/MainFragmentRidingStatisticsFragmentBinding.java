/*
 * Binds main_fragment_riding_statistics_fragment, a ConstraintLayout root holding one required
 * RecyclerViewExtend exposed as recyclerView. inflate creates the tree and passes it to bind,
 * which returns a binding only if that child is present.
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

import com.welranor.xrecycleview.RecyclerViewExtend;
import com.pelmenix.ebike.module.main.R;

public final class MainFragmentRidingStatisticsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerViewExtend recyclerView;

  private MainFragmentRidingStatisticsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerViewExtend recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentRidingStatisticsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so layout params from a container are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentRidingStatisticsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root instead of the parent, so bind searches and
    // casts the right view.
    View root = inflater.inflate(R.layout.main_fragment_riding_statistics_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentRidingStatisticsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup in this binding, so a missing recyclerView ID is the only case that leads
      // to the exception.
      id = R.id.recyclerView;
      RecyclerViewExtend recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast without a check. A root other than a ConstraintLayout fails here.
      return new MainFragmentRidingStatisticsFragmentBinding((ConstraintLayout) rootView,
          recyclerView);
    }
    // Builds the message from the resource name of the missing ID rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
