/*
 * Binds main_fragment_riding_status, whose LinearLayout root holds twelve required children. Among
 * them are three BatteryProgressView instances, two FrameLayouts named tpmsRootViewF and
 * tpmsRootViewR, a DashBordLayout, a WeatherView and a RidingStatusLayout. inflate builds the tree
 * and forwards it to bind, which looks up the IDs in field order and builds the binding only after
 * all of them are found. A created binding never carries a null view, and a layout lacking any ID
 * fails at bind, naming the earliest missing one.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.common.widget.BatteryProgressView;
import com.pelmenix.ebike.module.main.R;
import com.pelmenix.ebike.module.main.widget.DashBordLayout;
import com.pelmenix.ebike.module.main.widget.RidingStatusLayout;
import com.pelmenix.ebike.module.main.widget.WeatherView;

public final class MainFragmentRidingStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RidingStatusLayout actionStatus;

  /**
   * The three battery views share a type and differ only by ID. Swapping their IDs in the layout
   * would swap which field each view lands in, and no error would be raised.
   */
  @NonNull
  public final BatteryProgressView batteryProgress1;

  @NonNull
  public final BatteryProgressView batteryProgress2;

  @NonNull
  public final BatteryProgressView batteryProgress3;

  @NonNull
  public final ImageView bluetoothIv;

  @NonNull
  public final DashBordLayout dashBordLayout;

  @NonNull
  public final TextView heartTv;

  /**
   * Typed as plain View, so a view of any class carrying this ID satisfies bind.
   */
  @NonNull
  public final View ligthClick;

  @NonNull
  public final ImageView ligthIv;

  /**
   * tpmsRootViewF and tpmsRootViewR are both FrameLayouts and are told apart only by their IDs.
   */
  @NonNull
  public final FrameLayout tpmsRootViewF;

  @NonNull
  public final FrameLayout tpmsRootViewR;

  @NonNull
  public final WeatherView weatherView;

  /**
   * Private, so bind is the only caller, and it passes only views it has already found.
   */
  private MainFragmentRidingStatusBinding(@NonNull LinearLayout rootView,
      @NonNull RidingStatusLayout actionStatus, @NonNull BatteryProgressView batteryProgress1,
      @NonNull BatteryProgressView batteryProgress2, @NonNull BatteryProgressView batteryProgress3,
      @NonNull ImageView bluetoothIv, @NonNull DashBordLayout dashBordLayout,
      @NonNull TextView heartTv, @NonNull View ligthClick, @NonNull ImageView ligthIv,
      @NonNull FrameLayout tpmsRootViewF, @NonNull FrameLayout tpmsRootViewR,
      @NonNull WeatherView weatherView) {
    this.rootView = rootView;
    this.actionStatus = actionStatus;
    this.batteryProgress1 = batteryProgress1;
    this.batteryProgress2 = batteryProgress2;
    this.batteryProgress3 = batteryProgress3;
    this.bluetoothIv = bluetoothIv;
    this.dashBordLayout = dashBordLayout;
    this.heartTv = heartTv;
    this.ligthClick = ligthClick;
    this.ligthIv = ligthIv;
    this.tpmsRootViewF = tpmsRootViewF;
    this.tpmsRootViewR = tpmsRootViewR;
    this.weatherView = weatherView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentRidingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentRidingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout root, which bind then casts to
    // LinearLayout. A requested attach is done separately by addView.
    View root = inflater.inflate(R.layout.main_fragment_riding_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentRidingStatusBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the ID that returned null.
    int id;
    missingId: {
      id = R.id.actionStatus;
      RidingStatusLayout actionStatus = ViewBindings.findChildViewById(rootView, id);
      if (actionStatus == null) {
        break missingId;
      }

      // The battery views are checked in order 1, 2, 3. If only batteryProgress2 and
      // batteryProgress3 are missing, the exception names batteryProgress2.
      id = R.id.batteryProgress1;
      BatteryProgressView batteryProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (batteryProgress1 == null) {
        break missingId;
      }

      id = R.id.batteryProgress2;
      BatteryProgressView batteryProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (batteryProgress2 == null) {
        break missingId;
      }

      id = R.id.batteryProgress3;
      BatteryProgressView batteryProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (batteryProgress3 == null) {
        break missingId;
      }

      id = R.id.bluetoothIv;
      ImageView bluetoothIv = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothIv == null) {
        break missingId;
      }

      id = R.id.dashBordLayout;
      DashBordLayout dashBordLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashBordLayout == null) {
        break missingId;
      }

      id = R.id.heartTv;
      TextView heartTv = ViewBindings.findChildViewById(rootView, id);
      if (heartTv == null) {
        break missingId;
      }

      // ligthClick is checked before ligthIv, so a layout lacking both reports ligthClick.
      id = R.id.ligthClick;
      View ligthClick = ViewBindings.findChildViewById(rootView, id);
      if (ligthClick == null) {
        break missingId;
      }

      id = R.id.ligthIv;
      ImageView ligthIv = ViewBindings.findChildViewById(rootView, id);
      if (ligthIv == null) {
        break missingId;
      }

      id = R.id.tpmsRootViewF;
      FrameLayout tpmsRootViewF = ViewBindings.findChildViewById(rootView, id);
      if (tpmsRootViewF == null) {
        break missingId;
      }

      id = R.id.tpmsRootViewR;
      FrameLayout tpmsRootViewR = ViewBindings.findChildViewById(rootView, id);
      if (tpmsRootViewR == null) {
        break missingId;
      }

      id = R.id.weatherView;
      WeatherView weatherView = ViewBindings.findChildViewById(rootView, id);
      if (weatherView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast then requires the layout's outer
      // element to be a LinearLayout.
      return new MainFragmentRidingStatusBinding((LinearLayout) rootView, actionStatus,
          batteryProgress1, batteryProgress2, batteryProgress3, bluetoothIv, dashBordLayout,
          heartTv, ligthClick, ligthIv, tpmsRootViewF, tpmsRootViewR, weatherView);
    }
    // Resolves the failing ID to its resource name so the exception says which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
