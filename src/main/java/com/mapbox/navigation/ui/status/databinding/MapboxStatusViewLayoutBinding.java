/*
 * Gives typed access to four views of a status layout: a container, an icon, a message text and a
 * progress bar. bind finds them under a root in that order. It throws a NullPointerException
 * carrying the resource name of the first missing id, or else wraps all four together with the
 * root. inflate attaches the layout to a parent and binds the parent, and getRoot returns whatever
 * root bind received.
 */
package com.mapbox.navigation.ui.status.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.navigation.ui.status.R;

public final class MapboxStatusViewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * Typed as the platform ProgressBar, unlike the AppCompat views beside it. The layout's view
   * with this id must be a ProgressBar or a subclass, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  private final View rootView;

  private MapboxStatusViewLayoutBinding(@NonNull final View rootView,
      @NonNull final ConstraintLayout container, @NonNull final AppCompatImageView iconImage,
      @NonNull final AppCompatTextView messageText, @NonNull final ProgressBar progressBar) {
    this.rootView = rootView;
    this.container = container;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MapboxStatusViewLayoutBinding bind(@NonNull final View rootView) {
    // id always holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // With only progressBar absent, the first three lookups pass and the break comes on the
    // fourth, so the message names progressBar's resource.
    missingId: {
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

      id = R.id.messageText;
      final AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new MapboxStatusViewLayoutBinding(rootView, container, iconImage, messageText,
          progressBar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MapboxStatusViewLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.mapbox_status_view_layout, parent);
    return bind(parent);
  }
}
