/*
 * Binds the main_item_nav_favor layout, whose root is a FrameLayout, and exposes a close image
 * view and a NavBottomPlacesView. bind searches the root's descendants for each id in turn and
 * throws a NullPointerException naming the first id that is missing. inflate sends every newly
 * created tree through the same check.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.module.main.R;
import com.pelmenix.ebike.module.main.widget.NavBottomPlacesView;

public final class MainItemNavFavorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionClose;

  @NonNull
  public final NavBottomPlacesView placesView;

  private MainItemNavFavorBinding(@NonNull FrameLayout rootView, @NonNull ImageView actionClose,
      @NonNull NavBottomPlacesView placesView) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.placesView = placesView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemNavFavorBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it names the missing view on failure.
    int id;
    missingId: {
      id = R.id.actionClose;
      // findChildViewById searches only beneath rootView, never the root itself. If rootView is
      // not a ViewGroup it returns null, so bind throws naming actionClose.
      ImageView actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.placesView;
      // Example: if actionClose is found but placesView is not, id has already moved to
      // R.id.placesView before the break, so the exception names placesView.
      NavBottomPlacesView placesView = ViewBindings.findChildViewById(rootView, id);
      if (placesView == null) {
        break missingId;
      }

      return new MainItemNavFavorBinding((FrameLayout) rootView, actionClose, placesView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainItemNavFavorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the inflated root are not turned into
    // LayoutParams, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemNavFavorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_item_nav_favor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
