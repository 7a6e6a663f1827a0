/*
 * Holds direct references to the views of the main_dialog_unit_type layout: a close ImageView, the
 * two AnimCheckBox fields animCheckBoxKm and animCheckBoxMiles, two FlatButtons and a title
 * TextView. inflate creates the view tree and passes it to bind, and bind can also run on its own
 * over a tree that already exists. bind throws before construction if any of the six views is
 * absent.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.animcheckbox.AnimCheckBox;
import com.welranor.flatbutton.FlatButton;
import com.pelmenix.ebike.module.main.R;

/**
 * Built only by bind through the private constructor, and every view field is final.
 */
public final class MainDialogUnitTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionClose;

  /**
   * Both checkbox fields have the same type, so bind has to pass them in this order; exchanging
   * them would compile but would bind each name to the other view.
   */
  @NonNull
  public final AnimCheckBox animCheckBoxKm;

  @NonNull
  public final AnimCheckBox animCheckBoxMiles;

  @NonNull
  public final FlatButton cancelAction;

  @NonNull
  public final FlatButton okAction;

  @NonNull
  public final TextView titleView;

  /**
   * The argument order must match the bind call exactly, because the two AnimCheckBoxes and the
   * two FlatButtons could be swapped without a compile error.
   */
  private MainDialogUnitTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionClose, @NonNull AnimCheckBox animCheckBoxKm,
      @NonNull AnimCheckBox animCheckBoxMiles, @NonNull FlatButton cancelAction,
      @NonNull FlatButton okAction, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.animCheckBoxKm = animCheckBoxKm;
    this.animCheckBoxMiles = animCheckBoxMiles;
    this.cancelAction = cancelAction;
    this.okAction = okAction;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogUnitTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogUnitTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_dialog_unit_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogUnitTypeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.actionClose;
      ImageView actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.animCheckBoxKm;
      AnimCheckBox animCheckBoxKm = ViewBindings.findChildViewById(rootView, id);
      if (animCheckBoxKm == null) {
        break missingId;
      }

      id = R.id.animCheckBoxMiles;
      AnimCheckBox animCheckBoxMiles = ViewBindings.findChildViewById(rootView, id);
      if (animCheckBoxMiles == null) {
        break missingId;
      }

      id = R.id.cancel_action;
      FlatButton cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.ok_action;
      FlatButton okAction = ViewBindings.findChildViewById(rootView, id);
      if (okAction == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new MainDialogUnitTypeBinding((ConstraintLayout) rootView, actionClose,
          animCheckBoxKm, animCheckBoxMiles, cancelAction, okAction, titleView);
    }
    // The message uses the first ID that failed. For example, if both checkboxes were missing, it
    // would name animCheckBoxKm, because the miles lookup is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
