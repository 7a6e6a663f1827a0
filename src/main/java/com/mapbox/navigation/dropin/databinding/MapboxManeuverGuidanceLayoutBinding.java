/*
 * Binds the maneuver guidance layout, which holds one MapboxManeuverView. inflate adds the
 * layout's views into the given parent and binds to that parent, so getRoot() returns the caller's
 * parent. bind alone works on any existing view that contains the maneuverView id, and throws a
 * NullPointerException naming that id if it is absent.
 */
package com.mapbox.navigation.dropin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.navigation.dropin.R;
import com.mapbox.navigation.ui.maneuver.view.MapboxManeuverView;

public final class MapboxManeuverGuidanceLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MapboxManeuverView maneuverView;

  private MapboxManeuverGuidanceLayoutBinding(@NonNull View rootView,
      @NonNull MapboxManeuverView maneuverView) {
    this.rootView = rootView;
    this.maneuverView = maneuverView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MapboxManeuverGuidanceLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.maneuverView;
      MapboxManeuverView maneuverView = ViewBindings.findChildViewById(rootView, id);
      if (maneuverView == null) {
        break missingId;
      }

      return new MapboxManeuverGuidanceLayoutBinding(rootView, maneuverView);
    }
    // With only one required id, id here is always maneuverView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MapboxManeuverGuidanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent becomes a NullPointerException with the message "parent" before any inflating
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.mapbox_maneuver_guidance_layout, parent);
    return bind(parent);
  }
}
