/*
 * Binds the map navigation layout to a typed reference for its one child, a Mapbox NavigationView,
 * under a ConstraintLayout root. Both inflate methods end in bind, which finds that child by ID or
 * throws an exception naming it.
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

import com.mapbox.navigation.dropin.NavigationView;
import com.pelmenix.ebike.module.main.R;

/**
 * This is app's internal representation of the R.layout.main_activity_map_nav layout
 * resource file.
 */
public final class MainActivityMapNavBinding implements ViewBinding {
  /**
   * Cast from the bound root in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final NavigationView navigationView;

  private MainActivityMapNavBinding(@NonNull ConstraintLayout root,
      @NonNull NavigationView navigationView) {
    this.root = root;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainActivityMapNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityMapNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is a separate step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_activity_map_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityMapNavBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id holds the ID being looked up, so the error path can name it after a break.
      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      // Reached only when the NavigationView is found; the root must be a ConstraintLayout.
      return new MainActivityMapNavBinding((ConstraintLayout) rootView, navigationView);
    }
    // Converts the ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
