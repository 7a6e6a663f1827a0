/*
 * Wraps a view tree holding a text view, a constraint layout and an image view, and gives each one
 * a typed field. bind looks the three ids up under a given root in a fixed order. It either builds
 * the holder or throws, naming the first id that is absent. inflate adds the layout's views to a
 * parent and then binds that parent, so the parent becomes the root.
 */
package com.mapbox.navigation.ui.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.navigation.ui.maps.R;

public final class MapboxCameraModeButtonLayoutBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView buttonText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Returned by getRoot; after inflate this is the parent that was passed in, not a view from the
   * layout.
   */
  @NonNull
  private final View rootView;

  private MapboxCameraModeButtonLayoutBinding(@NonNull final View rootView,
      @NonNull final AppCompatTextView buttonText, @NonNull final ConstraintLayout container,
      @NonNull final AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.container = container;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MapboxCameraModeButtonLayoutBinding bind(@NonNull final View rootView) {
    // id always holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // Any break out of this block skips the return and falls through to the throw below. If both
    // container and iconImage are absent, the lookups stop at container, so only that id is named.
    missingId: {
      id = R.id.buttonText;
      final AppCompatTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.container;
      final ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iconImage;
      final AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      return new MapboxCameraModeButtonLayoutBinding(rootView, buttonText, container, iconImage);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MapboxCameraModeButtonLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why parent itself
    // is bound next.
    inflater.inflate(R.layout.mapbox_camera_mode_button_layout, parent);
    return bind(parent);
  }
}
