/*
 * Binds the main_dialog_item_bike_select layout, whose root is a FrameLayout, into a holder of a
 * close icon, an AnimCheckBox, a CardView, a bike image and a title. bind checks five ids in order
 * and throws on the first missing one, so the object is built only when all views exist; getRoot
 * returns the FrameLayout.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.animcheckbox.AnimCheckBox;
import com.pelmenix.ebike.module.main.R;

public final class MainDialogItemBikeSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionCloseImage;

  @NonNull
  public final AnimCheckBox animCheckBox;

  @NonNull
  public final CardView backgroundView;

  @NonNull
  public final ImageView bikeImage;

  @NonNull
  public final TextView titleText;

  /**
   * Several fields are named differently from their ids: actionCloseImage comes from actionClose,
   * backgroundView from bgView, bikeImage from bikeImg, and titleText from titleTv.
   */
  private MainDialogItemBikeSelectBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionCloseImage, @NonNull AnimCheckBox animCheckBox,
      @NonNull CardView bgView, @NonNull ImageView bikeImg, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actionCloseImage = actionCloseImage;
    this.animCheckBox = animCheckBox;
    this.backgroundView = bgView;
    this.bikeImage = bikeImg;
    this.titleText = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogItemBikeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogItemBikeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root's layout attributes become params
    // for that parent while inflate still returns the item root. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_dialog_item_bike_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogItemBikeSelectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The ids are tried as actionClose, animCheckBox, bgView, bikeImg, titleTv; with bgView and
    // titleTv both absent, the message names bgView.
    missingId: {
      id = R.id.actionClose;
      ImageView actionCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (actionCloseImage == null) {
        break missingId;
      }

      id = R.id.animCheckBox;
      // The layout's view for this id must be an AnimCheckBox; any other class throws
      // ClassCastException at this assignment, not a missing-view error.
      AnimCheckBox animCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (animCheckBox == null) {
        break missingId;
      }

      id = R.id.bgView;
      CardView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bikeImg;
      ImageView bikeImg = ViewBindings.findChildViewById(rootView, id);
      if (bikeImg == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root other than a FrameLayout throws ClassCastException here, only after all child
      // checks pass.
      return new MainDialogItemBikeSelectBinding((FrameLayout) rootView, actionCloseImage,
          animCheckBox, bgView, bikeImg, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
