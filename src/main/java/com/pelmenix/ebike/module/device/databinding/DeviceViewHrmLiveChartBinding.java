/*
 * Binds the device_view_hrm_live_chart layout, giving typed fields for a ChartLineTextureView and
 * fourteen other child views, including three LinearLayout rows with paired title and value texts.
 * There is no standalone inflate: the layout's views are inflated straight into a caller-supplied
 * parent. That parent becomes the root that bind searches and getRoot returns. Bind checks all
 * fifteen children in a fixed order and throws on the first missing one, so a built instance
 * always holds every one of them.
 */
package com.pelmenix.ebike.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.common.widget.chart.ChartLineTextureView;
import com.pelmenix.ebike.module.device.R;

public final class DeviceViewHrmLiveChartBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent was passed to inflate or bind, not a
   * view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ChartLineTextureView chartView;

  @NonNull
  public final TextView danweiTv;

  @NonNull
  public final ImageView flagIv;

  @NonNull
  public final LinearLayout flagLl;

  @NonNull
  public final TextView hrmValueTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout value1Ll;

  @NonNull
  public final LinearLayout value2Ll;

  @NonNull
  public final LinearLayout value3Ll;

  @NonNull
  public final TextView valueTitleTv1;

  @NonNull
  public final TextView valueTitleTv2;

  @NonNull
  public final TextView valueTitleTv3;

  @NonNull
  public final TextView valueTv1;

  @NonNull
  public final TextView valueTv2;

  @NonNull
  public final TextView valueTv3;

  /**
   * Private, so bind is the only way to obtain an instance, and bind passes only views it has
   * already found.
   */
  private DeviceViewHrmLiveChartBinding(@NonNull View rootView, @NonNull ChartLineTextureView chartView,
      @NonNull TextView danweiTv, @NonNull ImageView flagIv, @NonNull LinearLayout flagLl,
      @NonNull TextView hrmValueTv, @NonNull TextView titleTv, @NonNull LinearLayout value1Ll,
      @NonNull LinearLayout value2Ll, @NonNull LinearLayout value3Ll,
      @NonNull TextView valueTitleTv1, @NonNull TextView valueTitleTv2,
      @NonNull TextView valueTitleTv3, @NonNull TextView valueTv1, @NonNull TextView valueTv2,
      @NonNull TextView valueTv3) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.danweiTv = danweiTv;
    this.flagIv = flagIv;
    this.flagLl = flagLl;
    this.hrmValueTv = hrmValueTv;
    this.titleTv = titleTv;
    this.value1Ll = value1Ll;
    this.value2Ll = value2Ll;
    this.value3Ll = value3Ll;
    this.valueTitleTv1 = valueTitleTv1;
    this.valueTitleTv2 = valueTitleTv2;
    this.valueTitleTv3 = valueTitleTv3;
    this.valueTv1 = valueTv1;
    this.valueTv2 = valueTv2;
    this.valueTv3 = valueTv3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceViewHrmLiveChartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the inflate call below attaches to parent and bind then searches
    // it; without a parent there would be no root to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument LayoutInflater.inflate attaches the new views to
    // parent. Its return value is ignored because bind finds the children inside parent.
    inflater.inflate(R.layout.device_view_hrm_live_chart, parent);
    return bind(parent);
  }

  @NonNull
  public static DeviceViewHrmLiveChartBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order. For example, if flagLl is absent,
      // chartView, danweiTv and flagIv were found first, and id still holds R.id.flagLl when the
      // break reaches the throw.
      id = R.id.chartView;
      ChartLineTextureView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.danweiTv;
      TextView danweiTv = ViewBindings.findChildViewById(rootView, id);
      if (danweiTv == null) {
        break missingId;
      }

      id = R.id.flagIv;
      ImageView flagIv = ViewBindings.findChildViewById(rootView, id);
      if (flagIv == null) {
        break missingId;
      }

      id = R.id.flagLl;
      // flagLl and the three value rows are assigned to LinearLayout. A view of another type under
      // these IDs throws ClassCastException at the assignment rather than the missing-view error.
      LinearLayout flagLl = ViewBindings.findChildViewById(rootView, id);
      if (flagLl == null) {
        break missingId;
      }

      id = R.id.hrmValueTv;
      TextView hrmValueTv = ViewBindings.findChildViewById(rootView, id);
      if (hrmValueTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.value1Ll;
      LinearLayout value1Ll = ViewBindings.findChildViewById(rootView, id);
      if (value1Ll == null) {
        break missingId;
      }

      id = R.id.value2Ll;
      LinearLayout value2Ll = ViewBindings.findChildViewById(rootView, id);
      if (value2Ll == null) {
        break missingId;
      }

      id = R.id.value3Ll;
      LinearLayout value3Ll = ViewBindings.findChildViewById(rootView, id);
      if (value3Ll == null) {
        break missingId;
      }

      id = R.id.valueTitleTv1;
      TextView valueTitleTv1 = ViewBindings.findChildViewById(rootView, id);
      if (valueTitleTv1 == null) {
        break missingId;
      }

      id = R.id.valueTitleTv2;
      TextView valueTitleTv2 = ViewBindings.findChildViewById(rootView, id);
      if (valueTitleTv2 == null) {
        break missingId;
      }

      id = R.id.valueTitleTv3;
      TextView valueTitleTv3 = ViewBindings.findChildViewById(rootView, id);
      if (valueTitleTv3 == null) {
        break missingId;
      }

      id = R.id.valueTv1;
      TextView valueTv1 = ViewBindings.findChildViewById(rootView, id);
      if (valueTv1 == null) {
        break missingId;
      }

      id = R.id.valueTv2;
      TextView valueTv2 = ViewBindings.findChildViewById(rootView, id);
      if (valueTv2 == null) {
        break missingId;
      }

      id = R.id.valueTv3;
      TextView valueTv3 = ViewBindings.findChildViewById(rootView, id);
      if (valueTv3 == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View, including the parent given to inflate, is
      // accepted as the root.
      return new DeviceViewHrmLiveChartBinding(rootView, chartView, danweiTv, flagIv, flagLl,
          hrmValueTv, titleTv, value1Ll, value2Ll, value3Ll, valueTitleTv1, valueTitleTv2,
          valueTitleTv3, valueTv1, valueTv2, valueTv3);
    }
    // Reached only through a break; getResourceName turns the failing numeric ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
