/*
 * Binds the main_dialog_bike_update_sn layout into a holder of a cancel icon, an update FlatButton
 * and an info text view under a ConstraintLayout root. Both inflate overloads lead to bind, which
 * finds the three children by id and throws, naming the first missing one, before any instance
 * exists.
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

import com.welranor.flatbutton.FlatButton;
import com.pelmenix.ebike.module.main.R;

public final class MainDialogBikeUpdateSnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final FlatButton updateButton;

  @NonNull
  public final TextView infoText;

  /**
   * Fields are named apart from their ids: cancelImage is bound from actionCancel, updateButton
   * from actionUpdate and infoText from infoTv.
   */
  private MainDialogBikeUpdateSnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionCancel, @NonNull FlatButton actionUpdate,
      @NonNull TextView infoTv) {
    this.rootView = rootView;
    this.cancelImage = actionCancel;
    this.updateButton = actionUpdate;
    this.infoText = infoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogBikeUpdateSnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogBikeUpdateSnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; attaching with a null parent is
    // not allowed.
    View root = inflater.inflate(R.layout.main_dialog_bike_update_sn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogBikeUpdateSnBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookup order is actionCancel, actionUpdate, infoTv, so a layout missing both of the last two
    // reports actionUpdate.
    missingId: {
      id = R.id.actionCancel;
      ImageView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.actionUpdate;
      FlatButton actionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (actionUpdate == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after all lookups have passed.
      return new MainDialogBikeUpdateSnBinding((ConstraintLayout) rootView, actionCancel,
          actionUpdate, infoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
