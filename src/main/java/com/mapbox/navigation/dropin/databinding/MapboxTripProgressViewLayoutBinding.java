/*
 * Binds the trip progress layout to its single MapboxTripProgressView. inflate puts the layout's
 * views into the caller's parent and builds the binding on that parent, so the binding's root is
 * the parent. bind can be applied to any view that already holds tripProgressView, and throws a
 * NullPointerException naming the id when it cannot be found.
 */
package com.mapbox.navigation.dropin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.navigation.dropin.R;
import com.mapbox.navigation.ui.tripprogress.view.MapboxTripProgressView;

public final class MapboxTripProgressViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MapboxTripProgressView tripProgressView;

  private MapboxTripProgressViewLayoutBinding(@NonNull View rootView,
      @NonNull MapboxTripProgressView tripProgressView) {
    this.rootView = rootView;
    this.tripProgressView = tripProgressView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MapboxTripProgressViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tripProgressView;
      MapboxTripProgressView tripProgressView = ViewBindings.findChildViewById(rootView, id);
      if (tripProgressView == null) {
        break missingId;
      }

      return new MapboxTripProgressViewLayoutBinding(rootView, tripProgressView);
    }
    // Reached only through the break, so the message always names tripProgressView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MapboxTripProgressViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to parent, and bind runs on parent, so getRoot() returns the
    // caller's container.
    inflater.inflate(R.layout.mapbox_trip_progress_view_layout, parent);
    return bind(parent);
  }
}
