/*
 * Binds the device_view_heart_select_type_all layout, whose root is itself a FlatButton with no
 * child views to look up, so the binding only holds and returns that root.
 */
package com.pelmenix.ebike.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welranor.flatbutton.FlatButton;
import com.pelmenix.ebike.module.device.R;

public final class DeviceViewHeartSelectTypeAllBinding implements ViewBinding {
  @NonNull
  private final FlatButton rootView;

  private DeviceViewHeartSelectTypeAllBinding(@NonNull FlatButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FlatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceViewHeartSelectTypeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceViewHeartSelectTypeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_view_heart_select_type_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceViewHeartSelectTypeAllBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView, since there are no child
    // lookups that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a FlatButton.
    return new DeviceViewHeartSelectTypeAllBinding((FlatButton)rootView);
  }
}
