/*
 * Binds the user_activity_feedback_history layout, a ConstraintLayout root with two required
 * children, a SuperRecyclerView and a SuperToolBar. inflate builds the tree and passes its root to
 * bind, which finds both children by id and throws with the missing id's name if either is absent.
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

public final class UserActivityFeedbackHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperRecyclerView superRecyclerView;

  @NonNull
  public final SuperToolBar toolbar;

  private UserActivityFeedbackHistoryBinding(@NonNull ConstraintLayout rootView,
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
  public static UserActivityFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by addView after inflation,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_feedback_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityFeedbackHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; breaks out with the id of the first missing one.
    int id;
    missingId: {
      // Looked up before toolbar, so a layout lacking both reports superRecyclerView.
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

      // The root must be a ConstraintLayout, else this cast throws even though both lookups
      // passed.
      return new UserActivityFeedbackHistoryBinding((ConstraintLayout) rootView, superRecyclerView,
          toolbar);
    }
    // id holds whichever of the two ids failed, and its full resource name goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
