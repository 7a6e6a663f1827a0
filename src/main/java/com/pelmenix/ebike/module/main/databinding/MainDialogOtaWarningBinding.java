/*
 * Binds the views of the OTA warning dialog layout to typed fields. Callers inflate the layout
 * through inflate or pass an existing root to bind, which checks each required child in field
 * order and fails on the first one missing.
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

public final class MainDialogOtaWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionCloseIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final FlatButton okAction;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView warningIv;

  private MainDialogOtaWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionCloseIv, @NonNull TextView contentTv,
      @NonNull FlatButton okAction, @NonNull TextView titleView, @NonNull ImageView warningIv) {
    this.rootView = rootView;
    this.actionCloseIv = actionCloseIv;
    this.contentTv = contentTv;
    this.okAction = okAction;
    this.titleView = titleView;
    this.warningIv = warningIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogOtaWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogOtaWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; it is added to the parent only afterwards, when
    // requested.
    View root = inflater.inflate(R.layout.main_dialog_ota_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogOtaWarningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id and the field have different names, so a rename in the layout must follow the id,
      // not the field.
      id = R.id.actionClose;
      ImageView actionCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (actionCloseIv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // The id uses an underscore while the field uses camel case.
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

      id = R.id.warningIv;
      ImageView warningIv = ViewBindings.findChildViewById(rootView, id);
      if (warningIv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new MainDialogOtaWarningBinding((ConstraintLayout) rootView, actionCloseIv, contentTv,
          okAction, titleView, warningIv);
    }
    // id still holds the id whose lookup failed, so its resource name identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
