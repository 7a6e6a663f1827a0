/*
 * Binds the four child views of the main_activity_nav_select_point layout, whose root must be a
 * ConstraintLayout. inflate builds the tree, bind finds each id beneath the root in order and
 * stops at the first missing one with a NullPointerException naming it, and only a complete set
 * reaches the private constructor.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.common.widget.XMapView;
import com.pelmenix.ebike.module.main.R;
import com.pelmenix.ebike.module.main.widget.NavBottomPlacesView;

public final class MainActivityNavSelectPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView locationCV;

  @NonNull
  public final XMapView mapView;

  @NonNull
  public final NavBottomPlacesView pointRoot;

  @NonNull
  public final SuperToolBar toolbar;

  private MainActivityNavSelectPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView locationCV, @NonNull XMapView mapView,
      @NonNull NavBottomPlacesView pointRoot, @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.locationCV = locationCV;
    this.mapView = mapView;
    this.pointRoot = pointRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityNavSelectPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityNavSelectPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the new root, not parent, comes back for bind; when
    // attachToParent is true, addView below does the attaching and parent must not be null.
    View root = inflater.inflate(R.layout.main_activity_nav_select_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityNavSelectPointBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      // Example: if locationCV is found but mapView is not, id stays at R.id.mapView, and
      // pointRoot and toolbar are never searched.
      id = R.id.locationCV;
      CardView locationCV = ViewBindings.findChildViewById(rootView, id);
      if (locationCV == null) {
        break missingId;
      }

      id = R.id.mapView;
      XMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.pointRoot;
      NavBottomPlacesView pointRoot = ViewBindings.findChildViewById(rootView, id);
      if (pointRoot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout, even after all four
      // lookups succeed.
      return new MainActivityNavSelectPointBinding((ConstraintLayout) rootView, locationCV, mapView,
          pointRoot, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
