/*
 * Binds the user_item_my_message layout, rooted at a ConstraintLayout, to typed references for six
 * child views. inflate creates the tree and passes its root to bind, which finds each child by id
 * in field order. bind throws a NullPointerException naming the first absent child; otherwise it
 * hands all six to the private constructor. Because the fields are final and set once, each
 * binding refers to a single view tree.
 */
package com.pelmenix.ebike.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.module.user.R;

public final class UserItemMyMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mapImageView;

  @NonNull
  public final ImageView mapMarkerView;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; bind is the only caller and has already checked every argument for null.
   */
  private UserItemMyMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mapImageView, @NonNull ImageView mapMarkerView,
      @NonNull TextView messageTv, @NonNull ImageView statusIv, @NonNull TextView timeTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.mapImageView = mapImageView;
    this.mapMarkerView = mapMarkerView;
    this.messageTv = messageTv;
    this.statusIv = statusIv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The inflater receives it for layout
   * params only, and the root is attached by addView.
   */
  @NonNull
  public static UserItemMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_my_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemMyMessageBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out with its ID left in id.
    int id;
    // Lookup order is mapImageView, mapMarkerView, messageTv, statusIv, timeTv, titleTv, so a
    // layout missing both statusIv and titleTv is reported as missing statusIv.
    missingId: {
      id = R.id.mapImageView;
      ImageView mapImageView = ViewBindings.findChildViewById(rootView, id);
      if (mapImageView == null) {
        break missingId;
      }

      id = R.id.mapMarkerView;
      ImageView mapMarkerView = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerView == null) {
        break missingId;
      }

      id = R.id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.statusIv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new UserItemMyMessageBinding((ConstraintLayout) rootView, mapImageView, mapMarkerView,
          messageTv, statusIv, timeTv, titleTv);
    }
    // Resolves the failing numeric id to its resource name so the exception text shows which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
