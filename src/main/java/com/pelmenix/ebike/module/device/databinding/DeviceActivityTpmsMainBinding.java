/*
 * Holds one typed, non-null reference to each of the 31 child views of the
 * device_activity_tpms_main layout, plus its LinearLayout root, so an activity looks each view up
 * once instead of calling findViewById repeatedly. Callers either inflate the layout through one
 * of the inflate overloads, which both end in bind, or call bind on a view tree they already have.
 * bind resolves every ID in a fixed order, stops and throws at the first one it cannot find, and
 * only when all are present calls the private constructor, so no instance ever exists with a
 * missing view. The object keeps no state beyond its final fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.common.widget.BatteryProgressView;
import com.pelmenix.ebike.module.device.R;
import com.pelmenix.ebike.module.device.widget.TpmsWheelView;

/**
 * 与 {@link R.layout#device_activity_tpms_main} 对应的视图绑定。
 */
public final class DeviceActivityTpmsMainBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it is private and reachable only through
   * getRoot, while the child views below are public so callers use them directly.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Most views come in pairs whose names differ only in a final F or R, and each pair has the same
   * type, so code that fills one side can be written once and handed either set; mixing suffixes
   * in one call updates two sides at once.
   */
  @NonNull
  public final FlatButton actionPairingF;

  @NonNull
  public final FlatButton actionPairingR;

  @NonNull
  public final BatteryProgressView batteryPvF;

  @NonNull
  public final BatteryProgressView batteryPvR;

  /**
   * Guideline references let code read or change the positions that other views in the same
   * ConstraintLayout are constrained to.
   */
  @NonNull
  public final Guideline bottomGlF;

  @NonNull
  public final Guideline bottomGlR;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ConstraintLayout frontRoot;

  /**
   * frontRoot and frontRootNoPair, and their R counterparts, are all bound, so code may show or
   * hide any of these containers without checking that it exists.
   */
  @NonNull
  public final ConstraintLayout frontRootNoPair;

  @NonNull
  public final TpmsWheelView iconViewF;

  @NonNull
  public final ImageView iconViewNoPairF;

  @NonNull
  public final ImageView iconViewNoPairR;

  @NonNull
  public final TpmsWheelView iconViewR;

  /**
   * line1 is typed as plain View, so only View methods such as setVisibility are available on it
   * without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView nameTvF;

  @NonNull
  public final TextView nameTvR;

  @NonNull
  public final ConstraintLayout rearRoot;

  @NonNull
  public final ConstraintLayout rearRootNoPair;

  @NonNull
  public final TextView taiyaTvF;

  @NonNull
  public final TextView taiyaTvR;

  @NonNull
  public final TextView tempTvF;

  @NonNull
  public final TextView tempTvR;

  @NonNull
  public final TextView titleTvF;

  @NonNull
  public final TextView titleTvNoPairF;

  @NonNull
  public final TextView titleTvNoPairR;

  @NonNull
  public final TextView titleTvR;

  @NonNull
  public final SuperToolBar toolbar;

  @NonNull
  public final Guideline topGlF;

  @NonNull
  public final Guideline topGlR;

  @NonNull
  public final ImageView warningFlagIvF;

  @NonNull
  public final ImageView warningFlagIvR;

  /**
   * Private, so the only way to get an instance is bind, which passes a non-null view for every
   * parameter; the order must match the argument list in bind exactly, because many neighbouring
   * parameters share a type and a swap would still compile.
   */
  private DeviceActivityTpmsMainBinding(@NonNull LinearLayout rootView,
      @NonNull FlatButton actionPairingF, @NonNull FlatButton actionPairingR,
      @NonNull BatteryProgressView batteryPvF, @NonNull BatteryProgressView batteryPvR,
      @NonNull Guideline bottomGlF, @NonNull Guideline bottomGlR, @NonNull LinearLayout contentView,
      @NonNull ConstraintLayout frontRoot, @NonNull ConstraintLayout frontRootNoPair,
      @NonNull TpmsWheelView iconViewF, @NonNull ImageView iconViewNoPairF,
      @NonNull ImageView iconViewNoPairR, @NonNull TpmsWheelView iconViewR, @NonNull View line1,
      @NonNull TextView nameTvF, @NonNull TextView nameTvR, @NonNull ConstraintLayout rearRoot,
      @NonNull ConstraintLayout rearRootNoPair, @NonNull TextView taiyaTvF,
      @NonNull TextView taiyaTvR, @NonNull TextView tempTvF, @NonNull TextView tempTvR,
      @NonNull TextView titleTvF, @NonNull TextView titleTvNoPairF,
      @NonNull TextView titleTvNoPairR, @NonNull TextView titleTvR, @NonNull SuperToolBar toolbar,
      @NonNull Guideline topGlF, @NonNull Guideline topGlR, @NonNull ImageView warningFlagIvF,
      @NonNull ImageView warningFlagIvR) {
    this.rootView = rootView;
    this.actionPairingF = actionPairingF;
    this.actionPairingR = actionPairingR;
    this.batteryPvF = batteryPvF;
    this.batteryPvR = batteryPvR;
    this.bottomGlF = bottomGlF;
    this.bottomGlR = bottomGlR;
    this.contentView = contentView;
    this.frontRoot = frontRoot;
    this.frontRootNoPair = frontRootNoPair;
    this.iconViewF = iconViewF;
    this.iconViewNoPairF = iconViewNoPairF;
    this.iconViewNoPairR = iconViewNoPairR;
    this.iconViewR = iconViewR;
    this.line1 = line1;
    this.nameTvF = nameTvF;
    this.nameTvR = nameTvR;
    this.rearRoot = rearRoot;
    this.rearRootNoPair = rearRootNoPair;
    this.taiyaTvF = taiyaTvF;
    this.taiyaTvR = taiyaTvR;
    this.tempTvF = tempTvF;
    this.tempTvR = tempTvR;
    this.titleTvF = titleTvF;
    this.titleTvNoPairF = titleTvNoPairF;
    this.titleTvNoPairR = titleTvNoPairR;
    this.titleTvR = titleTvR;
    this.toolbar = toolbar;
    this.topGlF = topGlF;
    this.topGlR = topGlR;
    this.warningFlagIvF = warningFlagIvF;
    this.warningFlagIvR = warningFlagIvR;
  }

  /**
   * Returns the same root given to bind, typed as LinearLayout so callers can use layout methods
   * without a cast, for example when passing it to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; with no parent to build layout
   * params from, the root's own layout_ attributes are not applied until the caller adds it
   * somewhere.
   */
  @NonNull
  public static DeviceActivityTpmsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityTpmsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true: inflating with true
    // would return the parent instead of the new root, and bind needs the layout's own root. The
    // parent is still passed so layout params are built for its type.
    View root = inflater.inflate(R.layout.device_activity_tpms_main, parent, false);
    // Attaching is a separate addView call made after inflation and before bind; the parent must
    // be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view by ID under rootView in a fixed order; the first missing one ends
   * the search and is named in the error, so if both topGlF and warningFlagIvR are missing only
   * topGlF is reported.
   */
  @NonNull
  public static DeviceActivityTpmsMainBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID in 'id' for the error below.
    int id;
    // A labeled block lets every failed lookup break to one shared error path after the block,
    // while success leaves only through the return at its end.
    missingId: {
      id = R.id.actionPairingF;
      FlatButton actionPairingF = ViewBindings.findChildViewById(rootView, id);
      // A view with the right ID but a different class is not null here; the generic lookup's
      // result is checked against the declared type on assignment, so such a mismatch surfaces as
      // a ClassCastException on the line above instead of the missing-view error.
      if (actionPairingF == null) {
        break missingId;
      }

      id = R.id.actionPairingR;
      FlatButton actionPairingR = ViewBindings.findChildViewById(rootView, id);
      if (actionPairingR == null) {
        break missingId;
      }

      id = R.id.batteryPvF;
      BatteryProgressView batteryPvF = ViewBindings.findChildViewById(rootView, id);
      if (batteryPvF == null) {
        break missingId;
      }

      id = R.id.batteryPvR;
      BatteryProgressView batteryPvR = ViewBindings.findChildViewById(rootView, id);
      if (batteryPvR == null) {
        break missingId;
      }

      id = R.id.bottomGlF;
      Guideline bottomGlF = ViewBindings.findChildViewById(rootView, id);
      if (bottomGlF == null) {
        break missingId;
      }

      id = R.id.bottomGlR;
      Guideline bottomGlR = ViewBindings.findChildViewById(rootView, id);
      if (bottomGlR == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.frontRoot;
      ConstraintLayout frontRoot = ViewBindings.findChildViewById(rootView, id);
      if (frontRoot == null) {
        break missingId;
      }

      id = R.id.frontRootNoPair;
      ConstraintLayout frontRootNoPair = ViewBindings.findChildViewById(rootView, id);
      if (frontRootNoPair == null) {
        break missingId;
      }

      id = R.id.iconViewF;
      TpmsWheelView iconViewF = ViewBindings.findChildViewById(rootView, id);
      if (iconViewF == null) {
        break missingId;
      }

      id = R.id.iconViewNoPairF;
      ImageView iconViewNoPairF = ViewBindings.findChildViewById(rootView, id);
      if (iconViewNoPairF == null) {
        break missingId;
      }

      id = R.id.iconViewNoPairR;
      ImageView iconViewNoPairR = ViewBindings.findChildViewById(rootView, id);
      if (iconViewNoPairR == null) {
        break missingId;
      }

      id = R.id.iconViewR;
      TpmsWheelView iconViewR = ViewBindings.findChildViewById(rootView, id);
      if (iconViewR == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.nameTvF;
      TextView nameTvF = ViewBindings.findChildViewById(rootView, id);
      if (nameTvF == null) {
        break missingId;
      }

      id = R.id.nameTvR;
      TextView nameTvR = ViewBindings.findChildViewById(rootView, id);
      if (nameTvR == null) {
        break missingId;
      }

      id = R.id.rearRoot;
      ConstraintLayout rearRoot = ViewBindings.findChildViewById(rootView, id);
      if (rearRoot == null) {
        break missingId;
      }

      id = R.id.rearRootNoPair;
      ConstraintLayout rearRootNoPair = ViewBindings.findChildViewById(rootView, id);
      if (rearRootNoPair == null) {
        break missingId;
      }

      id = R.id.taiyaTvF;
      TextView taiyaTvF = ViewBindings.findChildViewById(rootView, id);
      if (taiyaTvF == null) {
        break missingId;
      }

      id = R.id.taiyaTvR;
      TextView taiyaTvR = ViewBindings.findChildViewById(rootView, id);
      if (taiyaTvR == null) {
        break missingId;
      }

      id = R.id.tempTvF;
      TextView tempTvF = ViewBindings.findChildViewById(rootView, id);
      if (tempTvF == null) {
        break missingId;
      }

      id = R.id.tempTvR;
      TextView tempTvR = ViewBindings.findChildViewById(rootView, id);
      if (tempTvR == null) {
        break missingId;
      }

      id = R.id.titleTvF;
      TextView titleTvF = ViewBindings.findChildViewById(rootView, id);
      if (titleTvF == null) {
        break missingId;
      }

      id = R.id.titleTvNoPairF;
      TextView titleTvNoPairF = ViewBindings.findChildViewById(rootView, id);
      if (titleTvNoPairF == null) {
        break missingId;
      }

      id = R.id.titleTvNoPairR;
      TextView titleTvNoPairR = ViewBindings.findChildViewById(rootView, id);
      if (titleTvNoPairR == null) {
        break missingId;
      }

      id = R.id.titleTvR;
      TextView titleTvR = ViewBindings.findChildViewById(rootView, id);
      if (titleTvR == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topGlF;
      Guideline topGlF = ViewBindings.findChildViewById(rootView, id);
      if (topGlF == null) {
        break missingId;
      }

      id = R.id.topGlR;
      Guideline topGlR = ViewBindings.findChildViewById(rootView, id);
      if (topGlR == null) {
        break missingId;
      }

      id = R.id.warningFlagIvF;
      ImageView warningFlagIvF = ViewBindings.findChildViewById(rootView, id);
      if (warningFlagIvF == null) {
        break missingId;
      }

      id = R.id.warningFlagIvR;
      ImageView warningFlagIvR = ViewBindings.findChildViewById(rootView, id);
      if (warningFlagIvR == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a LinearLayout; binding any other tree that
      // has these IDs throws ClassCastException here after all lookups have passed.
      return new DeviceActivityTpmsMainBinding((LinearLayout) rootView, actionPairingF,
          actionPairingR, batteryPvF, batteryPvR, bottomGlF, bottomGlR, contentView, frontRoot,
          frontRootNoPair, iconViewF, iconViewNoPairF, iconViewNoPairR, iconViewR, line1, nameTvF,
          nameTvR, rearRoot, rearRootNoPair, taiyaTvF, taiyaTvR, tempTvF, tempTvR, titleTvF,
          titleTvNoPairF, titleTvNoPairR, titleTvR, toolbar, topGlF, topGlR, warningFlagIvF,
          warningFlagIvR);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing toolbar
    // gives a message ending in ":id/toolbar" instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is returned when any view is missing; the exception passes unchanged through the
    // inflate overloads to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
