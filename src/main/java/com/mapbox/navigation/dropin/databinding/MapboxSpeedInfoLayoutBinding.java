/*
 * Binds the speed info layout to its single MapboxSpeedInfoView. inflate places the layout's views
 * inside the caller's parent and then binds that parent, so the parent serves as the root. Calling
 * bind directly on a view lacking speedInfoView throws a NullPointerException whose message
 * carries the id's resource name.
 */
package com.mapbox.navigation.dropin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.navigation.dropin.R;
import com.mapbox.navigation.ui.speedlimit.view.MapboxSpeedInfoView;

public final class MapboxSpeedInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MapboxSpeedInfoView speedInfoView;

  private MapboxSpeedInfoLayoutBinding(@NonNull View rootView,
      @NonNull MapboxSpeedInfoView speedInfoView) {
    this.rootView = rootView;
    this.speedInfoView = speedInfoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MapboxSpeedInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.speedInfoView;
      MapboxSpeedInfoView speedInfoView = ViewBindings.findChildViewById(rootView, id);
      if (speedInfoView == null) {
        break missingId;
      }

      return new MapboxSpeedInfoLayoutBinding(rootView, speedInfoView);
    }
    // Reached only when speedInfoView is missing, the one id this binding requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MapboxSpeedInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check gives a null parent the message "parent" before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views join parent directly, which is why bind receives parent and not a newly created
    // root.
    inflater.inflate(R.layout.mapbox_speed_info_layout, parent);
    return bind(parent);
  }
}
