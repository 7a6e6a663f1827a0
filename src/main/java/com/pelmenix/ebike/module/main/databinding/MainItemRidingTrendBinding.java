/*
 * Holds typed references to the views of the main_item_riding_trend layout under a
 * ConstraintLayout root: a chart, a title, a flag image, a unit text and three title/value pairs,
 * each pair with its own LinearLayout. Callers either inflate the layout through one of the
 * inflate methods or pass an existing root to bind, and both paths end in bind. bind looks up
 * every child by ID and hands them to the private constructor. The resulting object never changes:
 * every view is fixed at construction, and getRoot returns the root.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.common.widget.chart.ChartLineTextureView;
import com.pelmenix.ebike.module.main.R;

public final class MainItemRidingTrendBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom chart widget from the common widget package; the view with ID chartView must be an
   * instance of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ChartLineTextureView chartView;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout value1Layout;

  @NonNull
  public final LinearLayout value2Layout;

  @NonNull
  public final LinearLayout value3Layout;

  @NonNull
  public final TextView valueTitle1;

  @NonNull
  public final TextView valueTitle2;

  @NonNull
  public final TextView valueTitle3;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  @NonNull
  public final TextView value3;

  /**
   * Private so that instances come only from bind, after every view has been found; it stores the
   * references without further checks.
   */
  private MainItemRidingTrendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChartLineTextureView chartView, @NonNull TextView unitText,
      @NonNull ImageView flagImage, @NonNull TextView titleText,
      @NonNull LinearLayout value1Layout, @NonNull LinearLayout value2Layout,
      @NonNull LinearLayout value3Layout, @NonNull TextView valueTitle1,
      @NonNull TextView valueTitle2, @NonNull TextView valueTitle3, @NonNull TextView value1,
      @NonNull TextView value2, @NonNull TextView value3) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.unitText = unitText;
    this.flagImage = flagImage;
    this.titleText = titleText;
    this.value1Layout = value1Layout;
    this.value2Layout = value2Layout;
    this.value3Layout = value3Layout;
    this.valueTitle1 = valueTitle1;
    this.valueTitle2 = valueTitle2;
    this.valueTitle3 = valueTitle3;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so layout attributes on the root that need a
   * parent are dropped and the caller must attach the view itself.
   */
  @NonNull
  public static MainItemRidingTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so a given parent supplies layout params without receiving
   * the view, then adds it by hand only when attachToParent is true; attachToParent true with a
   * null parent throws NullPointerException at parent.addView.
   */
  @NonNull
  public static MainItemRidingTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_item_riding_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemRidingTrendBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in a fixed order and id always holds the ID being sought; if chartView and
      // danweiTv are found but flagIv is absent, the break leaves id equal to R.id.flagIv and no
      // later view is looked up.
      id = R.id.chartView;
      ChartLineTextureView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.danweiTv;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.flagIv;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value1Ll;
      LinearLayout value1Layout = ViewBindings.findChildViewById(rootView, id);
      if (value1Layout == null) {
        break missingId;
      }

      id = R.id.value2Ll;
      LinearLayout value2Layout = ViewBindings.findChildViewById(rootView, id);
      if (value2Layout == null) {
        break missingId;
      }

      id = R.id.value3Ll;
      LinearLayout value3Layout = ViewBindings.findChildViewById(rootView, id);
      if (value3Layout == null) {
        break missingId;
      }

      id = R.id.valueTitleTv1;
      TextView valueTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (valueTitle1 == null) {
        break missingId;
      }

      id = R.id.valueTitleTv2;
      TextView valueTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (valueTitle2 == null) {
        break missingId;
      }

      id = R.id.valueTitleTv3;
      TextView valueTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (valueTitle3 == null) {
        break missingId;
      }

      id = R.id.valueTv1;
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.valueTv2;
      TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.valueTv3;
      TextView value3 = ViewBindings.findChildViewById(rootView, id);
      if (value3 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the layout's root to
      // be a ConstraintLayout, otherwise it throws ClassCastException.
      return new MainItemRidingTrendBinding((ConstraintLayout) rootView, chartView, unitText,
          flagImage, titleText, value1Layout, value2Layout, value3Layout, valueTitle1, valueTitle2,
          valueTitle3, value1, value2, value3);
    }
    // Turns the numeric ID into its resource name in the package:type/entry form, so the exception
    // message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
