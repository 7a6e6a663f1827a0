/*
 * Binds the list layout to typed references for its SuperRecyclerView and SuperToolBar, with a
 * ConstraintLayout as the root. Both inflate methods end in bind, which finds the two children by
 * ID and throws, naming the ID, if either is absent.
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

import com.welranor.supertoobar.SuperToolBar;
import com.welranor.xrecycleview.SuperRecyclerView;
import com.pelmenix.ebike.module.main.R;

/**
 * This is app's internal representation of the R.layout.main_activity_genfence_list layout
 * resource file.
 */
public final class MainActivityGenfenceListBinding implements ViewBinding {
  /**
   * Cast from the bound root in bind; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SuperRecyclerView superRecyclerView;

  @NonNull
  public final SuperToolBar toolbar;

  private MainActivityGenfenceListBinding(@NonNull ConstraintLayout root,
      @NonNull SuperRecyclerView superRecyclerView, @NonNull SuperToolBar toolbar) {
    this.root = root;
    this.superRecyclerView = superRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainActivityGenfenceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityGenfenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout parameters; attaching happens below, so bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.main_activity_genfence_list, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityGenfenceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the ID of the view that was not
      // found, here superRecyclerView if the list is absent.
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

      // Reached only when both children exist; the root must be a ConstraintLayout for the cast to
      // succeed.
      return new MainActivityGenfenceListBinding((ConstraintLayout) rootView, superRecyclerView,
          toolbar);
    }
    // The resource name rather than the number goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
