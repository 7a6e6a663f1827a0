/*
 * Binds the device_activity_hrm_info layout, whose root is a LinearLayout, to eleven typed fields
 * covering a heart-rate chart, a zones list, guideline and divider views, a sensors row and title
 * widgets. Either inflate method builds the tree and hands it to bind, which looks up every view
 * in a fixed order before the private constructor runs. The first ID not found ends the search and
 * is reported in a NullPointerException, so a caller never receives a partly filled binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.device.R;
import com.pelmenix.ebike.module.device.widget.HrmLiveChartView;

public final class DeviceActivityHrmInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HrmLiveChartView liveChartView;

  @NonNull
  public final RecyclerView zonesRecyclerView;

  @NonNull
  public final TextView zonesTitleText;

  /**
   * Guideline fields must exist in the layout like any other view; bind fails if either one is
   * removed.
   */
  @NonNull
  public final Guideline leftGuideline;

  /**
   * line is a plain View, so bind accepts any view type under the ID line1.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout mySensorsView;

  @NonNull
  public final TextView mySensorsText;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SuperToolBar toolbar;

  private DeviceActivityHrmInfoBinding(@NonNull LinearLayout rootView,
      @NonNull HrmLiveChartView liveChartView, @NonNull RecyclerView zonesRecyclerView,
      @NonNull TextView zonesTitleText, @NonNull Guideline leftGuideline, @NonNull View line,
      @NonNull LinearLayout mySensorsView, @NonNull TextView mySensorsText,
      @NonNull Guideline rightGuideline, @NonNull ImageView statusImage,
      @NonNull TextView titleText, @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.liveChartView = liveChartView;
    this.zonesRecyclerView = zonesRecyclerView;
    this.zonesTitleText = zonesTitleText;
    this.leftGuideline = leftGuideline;
    this.line = line;
    this.mySensorsView = mySensorsView;
    this.mySensorsText = mySensorsText;
    this.rightGuideline = rightGuideline;
    this.statusImage = statusImage;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityHrmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityHrmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate passes false, so the inflater does not attach; parent, if given, only shapes layout
    // params, and addView attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.device_activity_hrm_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityHrmInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Field names differ from the layout IDs here: liveChartView is found by heartRateChartView,
      // zonesRecyclerView by hrmZonesRv, and so on. Renaming an ID needs the matching R.id change
      // in this method.
      id = R.id.heartRateChartView;
      HrmLiveChartView liveChartView = ViewBindings.findChildViewById(rootView, id);
      if (liveChartView == null) {
        break missingId;
      }

      id = R.id.hrmZonesRv;
      RecyclerView zonesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (zonesRecyclerView == null) {
        break missingId;
      }

      id = R.id.hrmZonesTitle;
      TextView zonesTitleText = ViewBindings.findChildViewById(rootView, id);
      if (zonesTitleText == null) {
        break missingId;
      }

      id = R.id.leftGuideLine;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.line1;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mySensorsView;
      LinearLayout mySensorsView = ViewBindings.findChildViewById(rootView, id);
      if (mySensorsView == null) {
        break missingId;
      }

      // mySensorsView and mySensortsTv are distinct IDs; each must exist, or bind stops at it.
      id = R.id.mySensortsTv;
      TextView mySensorsText = ViewBindings.findChildViewById(rootView, id);
      if (mySensorsText == null) {
        break missingId;
      }

      id = R.id.rightGuideLine;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.statusIv;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // toolbar is tried last. When several views are missing, the error names whichever comes
      // first in this order, for example heartRateChartView before toolbar.
      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reaching here means all eleven lookups succeeded; the cast requires the layout's top
      // element to be a LinearLayout.
      return new DeviceActivityHrmInfoBinding((LinearLayout) rootView, liveChartView,
          zonesRecyclerView, zonesTitleText, leftGuideline, line, mySensorsView, mySensorsText,
          rightGuideline, statusImage, titleText, toolbar);
    }
    // id still holds the ID of the failed lookup, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
