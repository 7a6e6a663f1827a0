/*
 * Binds the user_item_add_image layout, whose root is a FrameLayout, to typed references for its
 * three child views. inflate creates the views and hands the root to bind. bind finds
 * actionDelete, imgView and numberTv by id in that order and throws a NullPointerException naming
 * the first one absent, so a returned binding never holds a null field.
 */
package com.pelmenix.ebike.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.module.user.R;

public final class UserItemAddImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionDelete;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView numberTv;

  private UserItemAddImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView actionDelete,
      @NonNull ImageView imgView, @NonNull TextView numberTv) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.imgView = imgView;
    this.numberTv = numberTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. The root is inflated against parent for
   * its layout params, but it is added by addView here rather than by the inflater.
   */
  @NonNull
  public static UserItemAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_add_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemAddImageBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out with its ID left in id.
    int id;
    missingId: {
      id = R.id.actionDelete;
      ImageView actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.numberTv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; otherwise ClassCastException is thrown
      // even after all three lookups succeed.
      return new UserItemAddImageBinding((FrameLayout) rootView, actionDelete, imgView, numberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
