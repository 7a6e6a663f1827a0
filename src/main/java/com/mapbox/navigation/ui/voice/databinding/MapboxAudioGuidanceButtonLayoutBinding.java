/*
 * Binds the audio guidance button layout's text, container and icon views to typed fields. inflate
 * attaches the layout to a parent and passes that parent to bind. bind looks up each of the three
 * views by id in a fixed order and throws with the resource name of the first one that is missing.
 */
package com.mapbox.navigation.ui.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.navigation.ui.voice.R;

public final class MapboxAudioGuidanceButtonLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view bind received, which is the parent when the binding is created through
   * inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView buttonText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView iconImage;

  private MapboxAudioGuidanceButtonLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView buttonText, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView iconImage) {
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
  public static MapboxAudioGuidanceButtonLayoutBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so a break leaves it pointing at the missing view; if
    // buttonText is present and container is absent, the message names R.id.container.
    int id;
    missingId: {
      id = R.id.buttonText;
      AppCompatTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      return new MapboxAudioGuidanceButtonLayoutBinding((View) rootView, buttonText, container,
          iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MapboxAudioGuidanceButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check stops a null parent from reaching inflate and bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.mapbox_audio_guidance_button_layout, parent);
    return bind(parent);
  }
}
