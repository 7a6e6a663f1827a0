/*
 * Binds the speed limit layout to its one MapboxSpeedLimitView. inflate adds the layout's views
 * into the supplied parent and binds to that parent, so getRoot() returns the caller's container.
 * bind used by itself needs a view containing speedLimitView, and otherwise throws a
 * NullPointerException naming the id.
 */
package com.mapbox.navigation.dropin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.navigation.dropin.R;
import com.mapbox.navigation.ui.speedlimit.view.MapboxSpeedLimitView;

public final class MapboxSpeedLimitLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MapboxSpeedLimitView speedLimitView;

  private MapboxSpeedLimitLayoutBinding(@NonNull View rootView,
      @NonNull MapboxSpeedLimitView speedLimitView) {
    this.rootView = rootView;
    this.speedLimitView = speedLimitView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MapboxSpeedLimitLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.speedLimitView;
      MapboxSpeedLimitView speedLimitView = ViewBindings.findChildViewById(rootView, id);
      if (speedLimitView == null) {
        break missingId;
      }

      return new MapboxSpeedLimitLayoutBinding(rootView, speedLimitView);
    }
    // With a single required lookup, id can only be speedLimitView when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MapboxSpeedLimitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here with the message "parent", so the inflater is never called with it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into parent attaches the views, and bind(parent) then locates speedLimitView among
    // them.
    inflater.inflate(R.layout.mapbox_speed_limit_layout, parent);
    return bind(parent);
  }
}
