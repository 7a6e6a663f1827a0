/*
 * Exposes the ImageView and TextView of the device_item_hrm_select_type layout, whose root is a
 * LinearLayout. Inflation and manual binding both go through bind, which fails fast with a
 * NullPointerException naming the first absent child.
 */
package com.pelmenix.ebike.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.module.device.R;

public final class DeviceItemHrmSelectTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleTv;

  private DeviceItemHrmSelectTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemHrmSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemHrmSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_item_hrm_select_type, parent, false);
    // Attaching only after inflation keeps one code path for both cases; with attachToParent true
    // and parent null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemHrmSelectTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This lookup is reached only once imageView was found. A break here leaves id set to
      // titleTv, which getResourceName turns into a full name of the form package:id/titleTv for
      // the message.
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DeviceItemHrmSelectTypeBinding((LinearLayout) rootView, imageView, titleTv);
    }
    // getResourceName throws Resources.NotFoundException if rootView's resources do not know the
    // ID, which would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
