/*
 * Binds the point-of-interest text layout to its single AppCompatTextView, poiName. inflate adds
 * the layout's views into the given parent and then binds on that parent, so getRoot() is the
 * caller's container. bind can be called directly on a view that already contains poiName.
 */
package com.mapbox.navigation.dropin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.navigation.dropin.R;

public final class MapboxPoiTextViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView poiName;

  private MapboxPoiTextViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView poiName) {
    this.rootView = rootView;
    this.poiName = poiName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MapboxPoiTextViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.poiName;
      AppCompatTextView poiName = ViewBindings.findChildViewById(rootView, id);
      if (poiName == null) {
        break missingId;
      }

      return new MapboxPoiTextViewLayoutBinding(rootView, poiName);
    }
    // The message is built from the id's resource name, so a missing view reports as "Missing
    // required view with ID:" followed by the package-qualified name ending in id/poiName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MapboxPoiTextViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" instead of letting it reach the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.mapbox_poi_text_view_layout, parent);
    return bind(parent);
  }
}
