/*
 * Binds device_item_camera_photo, a FrameLayout root around one ScaleImageView named imageView.
 * inflate loads the layout and bind finds imageView, throwing a NullPointerException that names
 * the ID if it is absent, before storing both views.
 */
package com.pelmenix.ebike.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.compatview.ScaleImageView;
import com.pelmenix.ebike.module.device.R;

/**
 * 与 {@link R.layout#device_item_camera_photo} 对应的视图绑定。
 */
public final class DeviceItemCameraPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScaleImageView imageView;

  private DeviceItemCameraPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull ScaleImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemCameraPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemCameraPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout itself comes back for bind; the addView below
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.device_item_camera_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemCameraPhotoBinding bind(@NonNull View rootView) {
    int id = R.id.imageView;
    // The variable's declared type fixes the generic lookup's result type, so a view with this ID
    // that is not a ScaleImageView fails here with ClassCastException.
    ScaleImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be the FrameLayout root; a root of another type throws ClassCastException in
    // this cast.
    return new DeviceItemCameraPhotoBinding((FrameLayout) rootView, imageView);
  }
}
