/*
 * Binds the other_activity_test_mock_location_select layout: a LinearLayout root holding an
 * XMapView and a toolbar. inflate builds the tree from that layout and passes it to bind. bind
 * finds both children by ID and throws if either is absent. The binding only keeps references to
 * views owned by that tree.
 */
package com.pelmenix.ebike.module.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.common.widget.XMapView;
import com.pelmenix.ebike.module.other.R;

public final class OtherActivityTestMockLocationSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XMapView mapView;

  @NonNull
  public final SuperToolBar toolbar;

  private OtherActivityTestMockLocationSelectBinding(@NonNull LinearLayout rootView,
      @NonNull XMapView mapView, @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherActivityTestMockLocationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherActivityTestMockLocationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded here. The parent only supplies layout params, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.other_activity_test_mock_location_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherActivityTestMockLocationSelectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error below can name the missing one.
    int id;
    missingId: {
      id = R.id.mapView;
      // Searches only below the root, so the map and the toolbar must be descendants, not the root
      // view itself.
      XMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must be a LinearLayout, or this cast
      // throws.
      return new OtherActivityTestMockLocationSelectBinding((LinearLayout) rootView, mapView,
          toolbar);
    }
    // For example, if the toolbar is absent, the map lookup already succeeded, so id is
    // R.id.toolbar and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
