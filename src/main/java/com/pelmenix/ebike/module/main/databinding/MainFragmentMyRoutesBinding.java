/*
 * Binds the main_fragment_my_routes layout, whose ConstraintLayout root must contain a single
 * required SuperRecyclerView. inflate parses the layout and calls bind, which looks up that one
 * id. If the id is absent, bind throws with the resource name instead of building a binding.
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

public final class MainFragmentMyRoutesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as SuperRecyclerView from an external library; a view of another class under this id
   * fails with a ClassCastException in bind.
   */
  @NonNull
  public final SuperRecyclerView superRecyclerView;

  private MainFragmentMyRoutesBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperRecyclerView superRecyclerView) {
    this.rootView = rootView;
    this.superRecyclerView = superRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentMyRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentMyRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout's own ConstraintLayout;
    // attaching, when requested, goes through parent.addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.main_fragment_my_routes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentMyRoutesBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block either returns a binding or falls through to the
    // throw.
    missingId: {
      id = R.id.superRecyclerView;
      SuperRecyclerView superRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (superRecyclerView == null) {
        break missingId;
      }

      return new MainFragmentMyRoutesBinding((ConstraintLayout) rootView, superRecyclerView);
    }
    // id can only be R.id.superRecyclerView at this point, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
