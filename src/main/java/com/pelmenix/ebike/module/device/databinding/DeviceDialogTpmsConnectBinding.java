/*
 * Binds the eleven child views of device_dialog_tpms_connect and its ConstraintLayout root: two
 * FlatButtons, a close control, two images, two inner ConstraintLayout containers, a RecyclerView
 * and three TextViews. inflate loads the layout and passes its root to bind, which resolves every
 * ID in order and throws a NullPointerException naming the first one it cannot find. Only after
 * all eleven are found does the private constructor store them, so each public field is non-null
 * for the life of the object.
 */
package com.pelmenix.ebike.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.pelmenix.ebike.module.device.R;

/**
 * 与 {@link R.layout#device_dialog_tpms_connect} 对应的视图绑定。
 */
public final class DeviceDialogTpmsConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlatButton actionCancel;

  /**
   * actionClose is an ImageFilterView, an ImageView subclass from the ConstraintLayout utilities,
   * so it accepts image calls and click listeners like any ImageView.
   */
  @NonNull
  public final ImageFilterView actionClose;

  @NonNull
  public final FlatButton actionOk;

  @NonNull
  public final ImageView iconIngIv;

  /**
   * ingRoot and resultRoot are both present after bind, so code can toggle either container's
   * visibility without null checks.
   */
  @NonNull
  public final ConstraintLayout ingRoot;

  /**
   * A RecyclerView shows nothing until an adapter is set, and this binding sets none; whoever uses
   * the dialog must supply one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout resultRoot;

  @NonNull
  public final ImageView tipsImg;

  @NonNull
  public final TextView tipsIngTv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; bind is its sole caller and supplies non-null views in parameter order, where the
   * three ConstraintLayouts or the three TextViews could be swapped without a compile error.
   */
  private DeviceDialogTpmsConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlatButton actionCancel, @NonNull ImageFilterView actionClose,
      @NonNull FlatButton actionOk, @NonNull ImageView iconIngIv,
      @NonNull ConstraintLayout ingRoot, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout resultRoot, @NonNull ImageView tipsImg,
      @NonNull TextView tipsIngTv, @NonNull TextView tipsTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionClose = actionClose;
    this.actionOk = actionOk;
    this.iconIngIv = iconIngIv;
    this.ingRoot = ingRoot;
    this.recyclerView = recyclerView;
    this.resultRoot = resultRoot;
    this.tipsImg = tipsImg;
    this.tipsIngTv = tipsIngTv;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogTpmsConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogTpmsConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the dialog layout's own root, which bind needs;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.device_dialog_tpms_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks IDs in field order from actionCancel to titleTv; the first absent one is named in the
   * error and no later IDs are looked up.
   */
  @NonNull
  public static DeviceDialogTpmsConnectBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID in 'id' for the error below.
    int id;
    missingId: {
      id = R.id.actionCancel;
      FlatButton actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.actionClose;
      ImageFilterView actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.actionOk;
      FlatButton actionOk = ViewBindings.findChildViewById(rootView, id);
      if (actionOk == null) {
        break missingId;
      }

      id = R.id.iconIngIv;
      ImageView iconIngIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIngIv == null) {
        break missingId;
      }

      id = R.id.ingRoot;
      ConstraintLayout ingRoot = ViewBindings.findChildViewById(rootView, id);
      if (ingRoot == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.resultRoot;
      ConstraintLayout resultRoot = ViewBindings.findChildViewById(rootView, id);
      if (resultRoot == null) {
        break missingId;
      }

      id = R.id.tipsImg;
      ImageView tipsImg = ViewBindings.findChildViewById(rootView, id);
      if (tipsImg == null) {
        break missingId;
      }

      id = R.id.tipsIngTv;
      TextView tipsIngTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsIngTv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found views; the root must be a ConstraintLayout for
      // this cast to succeed.
      return new DeviceDialogTpmsConnectBinding((ConstraintLayout) rootView, actionCancel,
          actionClose, actionOk, iconIngIv, ingRoot, recyclerView, resultRoot, tipsImg, tipsIngTv,
          tipsTv, titleTv);
    }
    // A layout lacking recyclerView, for example, yields a message ending in ":id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
