/*
 * Binds the scalebar placeholder layout, exposing its one child as a plain View, so any view type
 * under the scalebarPlaceholder id satisfies bind. inflate adds the layout's views into the given
 * parent and binds on that parent, making the parent the binding's root.
 */
package com.mapbox.navigation.dropin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.navigation.dropin.R;

public final class MapboxScalebarPlaceholderLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View scalebarPlaceholder;

  private MapboxScalebarPlaceholderLayoutBinding(@NonNull View rootView,
      @NonNull View scalebarPlaceholder) {
    this.rootView = rootView;
    this.scalebarPlaceholder = scalebarPlaceholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MapboxScalebarPlaceholderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scalebarPlaceholder;
      // Typed as View, so this lookup fails only when the id is absent, never because of the
      // child's class.
      View scalebarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (scalebarPlaceholder == null) {
        break missingId;
      }

      return new MapboxScalebarPlaceholderLayoutBinding(rootView, scalebarPlaceholder);
    }
    // Only one id is checked, so the message always names scalebarPlaceholder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MapboxScalebarPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; bind then runs on parent, so getRoot() is the
    // caller's container.
    inflater.inflate(R.layout.mapbox_scalebar_placeholder_layout, parent);
    return bind(parent);
  }
}
