/*
 * Binds a chart layout made of a MyRoutersChartLineView, a flag image, the titleTv and danweiTv
 * text views, and three numbered slots that each pair a LinearLayout with a title text and a value
 * text. inflate adds the layout's content into the supplied parent and binds that parent, so
 * getRoot returns the caller's ViewGroup. bind resolves all thirteen views in field order and
 * throws on the first id it cannot find, naming it by resource name.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.common.widget.chart.MyRoutersChartLineView;
import com.pelmenix.ebike.module.main.R;

public final class MainViewRouterDetailsChartBinding implements ViewBinding {
  /**
   * The caller's parent when created through inflate. Nothing here assumes its class, unlike the
   * bindings that cast their root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MyRoutersChartLineView chartView;

  @NonNull
  public final TextView danweiTv;

  @NonNull
  public final ImageView flagIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Slots are linked only by their numeric suffix: value1Ll, valueTitleTv1 and valueTv1 form slot
   * 1, and the same holds for 2 and 3. bind checks only that each id exists beneath the root, not
   * that a slot's text views sit inside its LinearLayout.
   */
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

  private MainViewRouterDetailsChartBinding(@NonNull View rootView,
      @NonNull MyRoutersChartLineView chartView, @NonNull TextView danweiTv,
      @NonNull ImageView flagIv, @NonNull TextView titleTv, @NonNull LinearLayout value1Ll,
      @NonNull LinearLayout value2Ll, @NonNull LinearLayout value3Ll,
      @NonNull TextView valueTitleTv1, @NonNull TextView valueTitleTv2,
      @NonNull TextView valueTitleTv3, @NonNull TextView valueTv1, @NonNull TextView valueTv2,
      @NonNull TextView valueTv3) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.danweiTv = danweiTv;
    this.flagIv = flagIv;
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
  public static MainViewRouterDetailsChartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly, since @NonNull is not checked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Parent is non-null, so the content is attached to it and the returned view is discarded. All
    // thirteen ids must then resolve beneath parent.
    inflater.inflate(R.layout.main_view_router_details_chart, parent);
    return bind(parent);
  }

  @NonNull
  public static MainViewRouterDetailsChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so a break leaves it naming the absent view. When
    // several are absent, the earliest in this order wins, so a missing chartView is reported
    // before any missing value slot.
    missingId: {
      id = R.id.chartView;
      // The generic lookup is cast to MyRoutersChartLineView at this assignment. A view with this
      // id but another class throws ClassCastException instead of the missing-view exception.
      MyRoutersChartLineView chartView = ViewBindings.findChildViewById(rootView, id);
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

      return new MainViewRouterDetailsChartBinding(rootView, chartView, danweiTv, flagIv, titleTv,
          value1Ll, value2Ll, value3Ll, valueTitleTv1, valueTitleTv2, valueTitleTv3, valueTv1,
          valueTv2, valueTv3);
    }
    // The numeric id is turned back into its package:type/entry resource name, so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
