/*
 * Binds the seven child views of device_activity_tpms_setting and its ConstraintLayout root into
 * final fields, giving typed access to one button, one RangeSeekBar, four TextViews and a
 * SuperToolBar. Both inflate overloads inflate the layout and hand its root to bind. bind finds
 * each view in turn, throws on the first missing one, and only then calls the private constructor.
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

import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.jaygoo.widget.RangeSeekBar;
import com.pelmenix.ebike.module.device.R;

/**
 * 与 {@link R.layout#device_activity_tpms_setting} 对应的视图绑定。
 */
public final class DeviceActivityTpmsSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlatButton actionOk;

  @NonNull
  public final TextView maxTv;

  @NonNull
  public final TextView minTv;

  @NonNull
  public final RangeSeekBar seekbar;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView titlePrTv;

  @NonNull
  public final SuperToolBar toolbar;

  private DeviceActivityTpmsSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlatButton actionOk, @NonNull TextView maxTv, @NonNull TextView minTv,
      @NonNull RangeSeekBar seekbar, @NonNull TextView tipsTv, @NonNull TextView titlePrTv,
      @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.actionOk = actionOk;
    this.maxTv = maxTv;
    this.minTv = minTv;
    this.seekbar = seekbar;
    this.tipsTv = tipsTv;
    this.titlePrTv = titlePrTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityTpmsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityTpmsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to that parent
    // while still returning the root itself; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.device_activity_tpms_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order actionOk, maxTv, minTv, seekbar, tipsTv, titlePrTv, toolbar, so when
   * several views are missing the error names the earliest in that order.
   */
  @NonNull
  public static DeviceActivityTpmsSettingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID in 'id' for the error below.
    int id;
    missingId: {
      id = R.id.actionOk;
      FlatButton actionOk = ViewBindings.findChildViewById(rootView, id);
      if (actionOk == null) {
        break missingId;
      }

      id = R.id.maxTv;
      TextView maxTv = ViewBindings.findChildViewById(rootView, id);
      if (maxTv == null) {
        break missingId;
      }

      id = R.id.minTv;
      TextView minTv = ViewBindings.findChildViewById(rootView, id);
      if (minTv == null) {
        break missingId;
      }

      id = R.id.seekbar;
      // seekbar must be a RangeSeekBar; a view with this ID of another class fails with
      // ClassCastException on this line rather than with the missing-view error.
      RangeSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.titlePrTv;
      TextView titlePrTv = ViewBindings.findChildViewById(rootView, id);
      if (titlePrTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the bound tree's root to be one; any other root type
      // throws ClassCastException here.
      return new DeviceActivityTpmsSettingBinding((ConstraintLayout) rootView, actionOk, maxTv,
          minTv, seekbar, tipsTv, titlePrTv, toolbar);
    }
    // Names the missing view in the message, for example one ending in ":id/seekbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
