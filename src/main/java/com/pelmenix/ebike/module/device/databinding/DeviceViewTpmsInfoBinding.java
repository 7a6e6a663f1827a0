/*
 * Binds the TPMS info layout by inflating it straight into a caller's parent and then looking up
 * its six required children inside that parent. inflate has no detached form: the parent itself
 * becomes the root that getRoot returns, so the binding covers the parent's whole subtree. bind
 * stops at the first missing child and throws with its resource name.
 */
package com.pelmenix.ebike.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.module.device.R;
import com.pelmenix.ebike.module.device.widget.TpmsWheelView;

public final class DeviceViewTpmsInfoBinding implements ViewBinding {

  /** The root view */
  @NonNull
  private final View rootView;

  /** The flagIv child view */
  @NonNull
  public final View flagView;

  /** The iconView child view */
  @NonNull
  public final TpmsWheelView iconView;

  /** The nameFlagTv child view */
  @NonNull
  public final TextView nameFlagText;

  /** The tempTv child view */
  @NonNull
  public final TextView tempText;

  /** The warningFlagIv child view */
  @NonNull
  public final ImageView warningFlagIv;

  /** The yaliTv child view */
  @NonNull
  public final TextView yaliText;

  private DeviceViewTpmsInfoBinding(@NonNull View rootView, @NonNull View flagView,
      @NonNull TpmsWheelView iconView, @NonNull TextView nameFlagText, @NonNull TextView tempText,
      @NonNull ImageView warningFlagIv, @NonNull TextView yaliText) {
    this.rootView = rootView;
    this.flagView = flagView;
    this.iconView = iconView;
    this.nameFlagText = nameFlagText;
    this.tempText = tempText;
    this.warningFlagIv = warningFlagIv;
    this.yaliText = yaliText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceViewTpmsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check makes a null parent fail at once with the
    // parameter name instead of later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, and bind then searches all of
    // parent. If parent already holds children with these ids, the lookups can return those
    // existing views instead of the new ones.
    inflater.inflate(R.layout.device_view_tpms_info, parent);
    return bind(parent);
  }

  @NonNull
  public static DeviceViewTpmsInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.flagIv;
      // The variable is typed as View, so a view of any class with the flagIv id is accepted here.
      View flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }

      id = R.id.iconView;
      TpmsWheelView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nameFlagTv;
      TextView nameFlagText = ViewBindings.findChildViewById(rootView, id);
      if (nameFlagText == null) {
        break missingId;
      }

      id = R.id.tempTv;
      TextView tempText = ViewBindings.findChildViewById(rootView, id);
      if (tempText == null) {
        break missingId;
      }

      id = R.id.warningFlagIv;
      ImageView warningFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (warningFlagIv == null) {
        break missingId;
      }

      id = R.id.yaliTv;
      TextView yaliText = ViewBindings.findChildViewById(rootView, id);
      if (yaliText == null) {
        break missingId;
      }

      return new DeviceViewTpmsInfoBinding(rootView, flagView, iconView, nameFlagText, tempText,
          warningFlagIv, yaliText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
