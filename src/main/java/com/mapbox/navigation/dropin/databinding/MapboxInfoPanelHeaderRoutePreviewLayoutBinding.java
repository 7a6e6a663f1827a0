/*
 * Binds the route-preview header layout to typed references for its two FrameLayout slots,
 * startNavigationContainer and tripProgressLayout. inflate adds the layout's views directly into
 * the caller's parent and then calls bind on that parent, so the parent becomes the binding's
 * root. bind can also be called alone on any view that already holds both children, and it fails
 * with a NullPointerException naming the first id it cannot find.
 */
package com.mapbox.navigation.dropin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.navigation.dropin.R;

public final class MapboxInfoPanelHeaderRoutePreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout startNavigationContainer;

  @NonNull
  public final FrameLayout tripProgressLayout;

  private MapboxInfoPanelHeaderRoutePreviewLayoutBinding(@NonNull View rootView,
      @NonNull FrameLayout startNavigationContainer, @NonNull FrameLayout tripProgressLayout) {
    this.rootView = rootView;
    this.startNavigationContainer = startNavigationContainer;
    this.tripProgressLayout = tripProgressLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MapboxInfoPanelHeaderRoutePreviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is set before
    // each lookup, so after a break it still holds the id that was not found, for example
    // tripProgressLayout when only startNavigationContainer exists.
    missingId: {
      id = R.id.startNavigationContainer;
      FrameLayout startNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (startNavigationContainer == null) {
        break missingId;
      }

      id = R.id.tripProgressLayout;
      FrameLayout tripProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripProgressLayout == null) {
        break missingId;
      }

      return new MapboxInfoPanelHeaderRoutePreviewLayoutBinding((View) rootView,
          startNavigationContainer, tripProgressLayout);
    }
    // Reached only through a break, so id is the first missing view, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MapboxInfoPanelHeaderRoutePreviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and returns parent, which is why
    // the binding is built on parent rather than on a separate root.
    inflater.inflate(R.layout.mapbox_info_panel_header_route_preview_layout, parent);
    return bind(parent);
  }
}
