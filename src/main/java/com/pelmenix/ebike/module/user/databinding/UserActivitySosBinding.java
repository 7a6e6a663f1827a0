/*
 * Holds typed references to the two child views of the user_activity_sos layout, a
 * SuperRecyclerView and a toolbar. The inflate overloads build the view tree and call bind, which
 * resolves both views or throws, naming the first missing ID.
 */
package com.pelmenix.ebike.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.welranor.xrecycleview.SuperRecyclerView;
import com.pelmenix.ebike.module.user.R;

/**
 * SOS联系人
 */
public final class UserActivitySosBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperRecyclerView superRecyclerView;

  @NonNull
  public final SuperToolBar toolbar;

  /**
   * Private so instances come only from bind, where both arguments have already been checked for
   * null.
   */
  private UserActivitySosBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperRecyclerView superRecyclerView, @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.superRecyclerView = superRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySosBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; when attachToParent is
    // true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.user_activity_sos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySosBinding bind(@NonNull View rootView) {
    int id;
    // The recycler view is checked first, so if both views are missing the error names
    // superRecyclerView.
    missingId: {
      id = R.id.superRecyclerView;
      SuperRecyclerView superRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (superRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new UserActivitySosBinding((ConstraintLayout) rootView, superRecyclerView, toolbar);
    }
    // Only reached after a break; the resource name of the missing ID goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
