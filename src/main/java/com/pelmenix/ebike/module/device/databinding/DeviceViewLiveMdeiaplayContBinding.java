/*
 * Gives typed access to the children of the live media play layout so callers do not repeat
 * lookups. Either inflate overload builds the view tree from the layout resource and hands its
 * root to bind. bind looks up each required child by id and stops at the first one that is absent;
 * otherwise it passes all of them to the private constructor. The instance keeps final references
 * to the root and every child, so it stays tied to that one view tree. Adding a view means adding
 * a field, a constructor parameter and a lookup step in bind.
 */
package com.pelmenix.ebike.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.media.video.view.other.EasyLoaddingView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelmenix.ebike.module.device.R;
import com.pelmenix.ebike.module.device.widget.RsMessageView;
import com.pelmenix.ebike.module.device.widget.TpmsInfoView;

/**
 * Each public field is assigned once in the constructor from a lookup in bind and is never
 * reassigned, so it refers to the same view for as long as the binding is kept.
 */
public final class DeviceViewLiveMdeiaplayContBinding implements ViewBinding {

  /** The root view */
  @NonNull
  private final ConstraintLayout rootView;

  /** The backView child view */
  @NonNull
  public final ImageView backView;

  /** The batteryIv child view */
  @NonNull
  public final ImageView batteryIv;

  /** The cadenceCV child view */
  @NonNull
  public final CardView cadenceCard;

  /** The cadenceTv child view */
  @NonNull
  public final TextView cadenceText;

  /** The cadenceUnitTv child view */
  @NonNull
  public final TextView cadenceUnitText;

  /** The cameraIv child view */
  @NonNull
  public final ImageView cameraIv;

  /** The cardLeftGl child view */
  @NonNull
  public final Guideline cardLeftGuideline;

  /** The fullIv child view */
  @NonNull
  public final ImageView fullIv;

  /** The imageView child view */
  @NonNull
  public final RoundedImageView imageView;

  /** The leftGl child view */
  @NonNull
  public final Guideline leftGuideline;

  /** The lichengCV child view */
  @NonNull
  public final CardView lichengCard;

  /** The lichengTv child view */
  @NonNull
  public final TextView lichengText;

  /** The lichengUnitTv child view */
  @NonNull
  public final TextView lichengUnitText;

  /** The lightIv child view */
  @NonNull
  public final ImageView lightIv;

  /** The loadingView child view */
  @NonNull
  public final EasyLoaddingView loadingView;

  /** The refreshIv child view */
  @NonNull
  public final ImageView refreshIv;

  /** The rightGl child view */
  @NonNull
  public final Guideline rightGuideline;

  /** The rsMessageView child view */
  @NonNull
  public final RsMessageView rsMessageView;

  /** The speedCV child view */
  @NonNull
  public final CardView speedCard;

  /** The speedTv child view */
  @NonNull
  public final TextView speedText;

  /** The speedUnitTv child view */
  @NonNull
  public final TextView speedUnitText;

  /** The tpmsInfoViewF child view */
  @NonNull
  public final TpmsInfoView tpmsFrontInfoView;

  /** The tpmsInfoViewR child view */
  @NonNull
  public final TpmsInfoView tpmsRearInfoView;

  /** The videoFomatTv child view */
  @NonNull
  public final TextView videoFormatText;

  /**
   * Only bind calls this, after every lookup has succeeded. Several parameters share a type, such
   * as the ImageView and TextView ones, so arguments passed in a different order would still
   * compile but wire the wrong views.
   */
  private DeviceViewLiveMdeiaplayContBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backView, @NonNull ImageView batteryIv, @NonNull CardView cadenceCard,
      @NonNull TextView cadenceText, @NonNull TextView cadenceUnitText,
      @NonNull ImageView cameraIv, @NonNull Guideline cardLeftGuideline,
      @NonNull ImageView fullIv, @NonNull RoundedImageView imageView,
      @NonNull Guideline leftGuideline, @NonNull CardView lichengCard,
      @NonNull TextView lichengText, @NonNull TextView lichengUnitText,
      @NonNull ImageView lightIv, @NonNull EasyLoaddingView loadingView, @NonNull ImageView refreshIv,
      @NonNull Guideline rightGuideline, @NonNull RsMessageView rsMessageView,
      @NonNull CardView speedCard, @NonNull TextView speedText, @NonNull TextView speedUnitText,
      @NonNull TpmsInfoView tpmsFrontInfoView, @NonNull TpmsInfoView tpmsRearInfoView,
      @NonNull TextView videoFormatText) {
    this.rootView = rootView;
    this.backView = backView;
    this.batteryIv = batteryIv;
    this.cadenceCard = cadenceCard;
    this.cadenceText = cadenceText;
    this.cadenceUnitText = cadenceUnitText;
    this.cameraIv = cameraIv;
    this.cardLeftGuideline = cardLeftGuideline;
    this.fullIv = fullIv;
    this.imageView = imageView;
    this.leftGuideline = leftGuideline;
    this.lichengCard = lichengCard;
    this.lichengText = lichengText;
    this.lichengUnitText = lichengUnitText;
    this.lightIv = lightIv;
    this.loadingView = loadingView;
    this.refreshIv = refreshIv;
    this.rightGuideline = rightGuideline;
    this.rsMessageView = rsMessageView;
    this.speedCard = speedCard;
    this.speedText = speedText;
    this.speedUnitText = speedUnitText;
    this.tpmsFrontInfoView = tpmsFrontInfoView;
    this.tpmsRearInfoView = tpmsRearInfoView;
    this.videoFormatText = videoFormatText;
  }

  /**
   * Returns exactly the view handed to bind, so a caller that used bind directly gets its own view
   * back.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, and the caller must add
   * getRoot() to one itself.
   */
  @NonNull
  public static DeviceViewLiveMdeiaplayContBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceViewLiveMdeiaplayContBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while leaving it detached, so attachment is decided only by the addView below.
    View root = inflater.inflate(R.layout.device_view_live_mdeiaplay_cont, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException; with
    // false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the descendants of rootView and not rootView itself, so the view
   * passed here must be the layout's root, not one of its children.
   */
  @NonNull
  public static DeviceViewLiveMdeiaplayContBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // For example, if backView is found but batteryIv is not, id becomes R.id.batteryIv, the break
    // fires, and no later view is searched, so the error names batteryIv.
    missingId: {
      id = R.id.backView;
      // The generic return takes the type of the variable, so a view with this id but of another
      // class throws ClassCastException here instead of reaching the break.
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.batteryIv;
      ImageView batteryIv = ViewBindings.findChildViewById(rootView, id);
      if (batteryIv == null) {
        break missingId;
      }

      // From here on, several resource ids differ from their field names, such as cadenceCV to
      // cadenceCard or videoFomatTv to videoFormatText, so search the layout by the id string, not
      // the field name.
      id = R.id.cadenceCV;
      CardView cadenceCard = ViewBindings.findChildViewById(rootView, id);
      if (cadenceCard == null) {
        break missingId;
      }

      id = R.id.cadenceTv;
      TextView cadenceText = ViewBindings.findChildViewById(rootView, id);
      if (cadenceText == null) {
        break missingId;
      }

      id = R.id.cadenceUnitTv;
      TextView cadenceUnitText = ViewBindings.findChildViewById(rootView, id);
      if (cadenceUnitText == null) {
        break missingId;
      }

      id = R.id.cameraIv;
      ImageView cameraIv = ViewBindings.findChildViewById(rootView, id);
      if (cameraIv == null) {
        break missingId;
      }

      id = R.id.cardLeftGl;
      Guideline cardLeftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (cardLeftGuideline == null) {
        break missingId;
      }

      id = R.id.fullIv;
      ImageView fullIv = ViewBindings.findChildViewById(rootView, id);
      if (fullIv == null) {
        break missingId;
      }

      id = R.id.imageView;
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.leftGl;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.lichengCV;
      CardView lichengCard = ViewBindings.findChildViewById(rootView, id);
      if (lichengCard == null) {
        break missingId;
      }

      id = R.id.lichengTv;
      TextView lichengText = ViewBindings.findChildViewById(rootView, id);
      if (lichengText == null) {
        break missingId;
      }

      id = R.id.lichengUnitTv;
      TextView lichengUnitText = ViewBindings.findChildViewById(rootView, id);
      if (lichengUnitText == null) {
        break missingId;
      }

      id = R.id.lightIv;
      ImageView lightIv = ViewBindings.findChildViewById(rootView, id);
      if (lightIv == null) {
        break missingId;
      }

      id = R.id.loadingView;
      EasyLoaddingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.refreshIv;
      ImageView refreshIv = ViewBindings.findChildViewById(rootView, id);
      if (refreshIv == null) {
        break missingId;
      }

      id = R.id.rightGl;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.rsMessageView;
      RsMessageView rsMessageView = ViewBindings.findChildViewById(rootView, id);
      if (rsMessageView == null) {
        break missingId;
      }

      id = R.id.speedCV;
      CardView speedCard = ViewBindings.findChildViewById(rootView, id);
      if (speedCard == null) {
        break missingId;
      }

      id = R.id.speedTv;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.speedUnitTv;
      TextView speedUnitText = ViewBindings.findChildViewById(rootView, id);
      if (speedUnitText == null) {
        break missingId;
      }

      // tpmsInfoViewF fills tpmsFrontInfoView and tpmsInfoViewR fills tpmsRearInfoView; both are
      // TpmsInfoView, so swapping the ids would still compile.
      id = R.id.tpmsInfoViewF;
      TpmsInfoView tpmsFrontInfoView = ViewBindings.findChildViewById(rootView, id);
      if (tpmsFrontInfoView == null) {
        break missingId;
      }

      id = R.id.tpmsInfoViewR;
      TpmsInfoView tpmsRearInfoView = ViewBindings.findChildViewById(rootView, id);
      if (tpmsRearInfoView == null) {
        break missingId;
      }

      id = R.id.videoFomatTv;
      TextView videoFormatText = ViewBindings.findChildViewById(rootView, id);
      if (videoFormatText == null) {
        break missingId;
      }

      // This is reached only when every lookup returned non-null. rootView is cast to
      // ConstraintLayout only here, so a root of another type fails with ClassCastException after
      // all lookups.
      return new DeviceViewLiveMdeiaplayContBinding((ConstraintLayout) rootView, backView,
          batteryIv, cadenceCard, cadenceText, cadenceUnitText, cameraIv, cardLeftGuideline,
          fullIv, imageView, leftGuideline, lichengCard, lichengText, lichengUnitText, lightIv,
          loadingView, refreshIv, rightGuideline, rsMessageView, speedCard, speedText, speedUnitText,
          tpmsFrontInfoView, tpmsRearInfoView, videoFormatText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // methods, which return its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
