/*
 * Binds the road name layout to its one MapboxRoadNameView. inflate adds the layout's views to the
 * caller's parent and binds against that parent, so the parent is returned by getRoot(). bind can
 * also be used on its own with any view containing roadNameView, and throws a NullPointerException
 * naming the id when it is missing.
 */
package com.mapbox.navigation.dropin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.navigation.dropin.R;
import com.mapbox.navigation.ui.maps.roadname.view.MapboxRoadNameView;

public final class MapboxRoadNameLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MapboxRoadNameView roadNameView;

  private MapboxRoadNameLayoutBinding(@NonNull View rootView,
      @NonNull MapboxRoadNameView roadNameView) {
    this.rootView = rootView;
    this.roadNameView = roadNameView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MapboxRoadNameLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.roadNameView;
      MapboxRoadNameView roadNameView = ViewBindings.findChildViewById(rootView, id);
      if (roadNameView == null) {
        break missingId;
      }

      return new MapboxRoadNameLayoutBinding(rootView, roadNameView);
    }
    // Reached only on a break, and with one required id, id here is always roadNameView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MapboxRoadNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" rather than reaching the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.mapbox_road_name_layout, parent);
    return bind(parent);
  }
}
