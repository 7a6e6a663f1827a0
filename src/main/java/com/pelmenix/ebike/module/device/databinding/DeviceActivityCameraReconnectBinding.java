/*
 * Binds the device_activity_camera_reconnect layout to typed fields. Either inflate method builds
 * the view tree and passes it to bind, which looks up the pairing button and the toolbar and wraps
 * them with the root LinearLayout. Every path goes through bind, so a layout lacking either view
 * fails right away with a NullPointerException naming the missing ID, not later at first use.
 */
package com.pelmenix.ebike.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.device.R;

public final class DeviceActivityCameraReconnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlatButton actionPairingButton;

  @NonNull
  public final SuperToolBar toolbar;

  private DeviceActivityCameraReconnectBinding(@NonNull LinearLayout rootView,
      @NonNull FlatButton actionPairingButton, @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.actionPairingButton = actionPairingButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityCameraReconnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityCameraReconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: parent only supplies layout params, and addView attaches
    // afterwards when asked.
    View root = inflater.inflate(R.layout.device_activity_camera_reconnect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityCameraReconnectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id always holds the ID being tried, so after a break the message below names exactly the
      // view that was absent.
      id = R.id.actionPariring;
      FlatButton actionPairingButton = ViewBindings.findChildViewById(rootView, id);
      if (actionPairingButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DeviceActivityCameraReconnectBinding((LinearLayout) rootView, actionPairingButton,
          toolbar);
    }
    // If the toolbar lookup failed, getResourceName yields a full name in package:id/toolbar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
