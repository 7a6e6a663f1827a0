/*
 * Wraps device_item_camera_message, a ConstraintLayout holding one TextView titleTv, in a typed
 * binding; inflate creates the view tree and bind checks that titleTv exists before the private
 * constructor stores both references.
 */
package com.pelmenix.ebike.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.module.device.R;

/**
 * 与 {@link R.layout#device_item_camera_message} 对应的视图绑定。
 */
public final class DeviceItemCameraMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTv;

  private DeviceItemCameraMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemCameraMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemCameraMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent, when there is one, keeps the layout's own layout_width and
    // layout_height; with a null parent they are not applied.
    View root = inflater.inflate(R.layout.device_item_camera_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemCameraMessageBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed: the check throws directly, giving a
    // message ending in ":id/titleTv".
    int id = R.id.titleTv;
    TextView titleTv = ViewBindings.findChildViewById(rootView, id);
    if (titleTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout or this cast throws ClassCastException.
    return new DeviceItemCameraMessageBinding((ConstraintLayout) rootView, titleTv);
  }
}
