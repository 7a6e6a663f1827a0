/*
 * Gives typed access to the four child views of the device_item_hrm_connect layout under its
 * ConstraintLayout root. The inflate overloads build the tree and pass it to bind. Bind looks up
 * imageView, line1, statusIv and titleTv in that order. It either returns a binding holding all
 * four or throws naming the first one absent.
 */
package com.pelmenix.ebike.module.device.databinding;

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

import com.pelmenix.ebike.module.device.R;

public final class DeviceItemHrmConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View line1;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final TextView titleTv;

  private DeviceItemHrmConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull View line1, @NonNull ImageView statusIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.line1 = line1;
    this.statusIv = statusIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemHrmConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemHrmConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here; parent only supplies layout params. The addView call below
    // does the attaching, and it throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.device_item_hrm_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemHrmConnectBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is overwritten before each lookup, so when a break leaves the block it still holds the
      // ID that failed. For example, if statusIv is absent, imageView and line1 were found and the
      // message names statusIv.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.line1;
      // line1 is kept as a plain View, so a view of any type with this ID satisfies the lookup.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.statusIv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DeviceItemHrmConnectBinding((ConstraintLayout) rootView, imageView, line1,
          statusIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
