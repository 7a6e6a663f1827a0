/*
 * Holds typed references to a text view and an image view found by their ids in a layout. bind
 * searches under a root for roadNameLabel first and then roadNameShieldIcon. It builds the holder
 * only when both exist and otherwise throws with the missing id's resource name. inflate attaches
 * the layout to a parent and binds that parent.
 */
package com.mapbox.navigation.ui.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.navigation.ui.maps.R;

public final class MapboxRoadNameLabelLayoutBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView roadNameLabel;

  @NonNull
  public final AppCompatImageView roadNameShieldIcon;

  @NonNull
  private final View rootView;

  private MapboxRoadNameLabelLayoutBinding(@NonNull final View rootView,
      @NonNull final AppCompatTextView roadNameLabel,
      @NonNull final AppCompatImageView roadNameShieldIcon) {
    this.rootView = rootView;
    this.roadNameLabel = roadNameLabel;
    this.roadNameShieldIcon = roadNameShieldIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MapboxRoadNameLabelLayoutBinding bind(@NonNull final View rootView) {
    // id always holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // If roadNameLabel is absent the lookups stop there, so roadNameShieldIcon is never checked
    // and only the label's id appears in the message.
    missingId: {
      id = R.id.roadNameLabel;
      final AppCompatTextView roadNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (roadNameLabel == null) {
        break missingId;
      }

      id = R.id.roadNameShieldIcon;
      final AppCompatImageView roadNameShieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (roadNameShieldIcon == null) {
        break missingId;
      }

      return new MapboxRoadNameLabelLayoutBinding(rootView, roadNameLabel, roadNameShieldIcon);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MapboxRoadNameLabelLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // parent is annotated non-null but still checked, so a null from a caller fails here with the
    // message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.mapbox_road_name_label_layout, parent);
    return bind(parent);
  }
}
