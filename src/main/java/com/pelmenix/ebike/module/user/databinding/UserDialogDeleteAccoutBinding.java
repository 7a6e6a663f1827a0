/*
 * Gives typed access to ten views of the user_dialog_delete_accout layout: buttons, a code
 * EditText, text views and a ConstraintLayout Group. The inflate overloads inflate that layout and
 * pass its root to bind. bind looks up each view by id in a fixed order; a missing one ends the
 * search with a NullPointerException naming that id. Otherwise bind builds an instance whose final
 * fields never change afterwards.
 */
package com.pelmenix.ebike.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.pelmenix.ebike.module.user.R;

public final class UserDialogDeleteAccoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionClose;

  @NonNull
  public final FlatButton actionSendCode;

  /**
   * cancelAction and okAction are bound from the ids cancel_action and ok_action. Renaming these
   * fields does not change which layout ids are searched.
   */
  @NonNull
  public final FlatButton cancelAction;

  /**
   * codeEt is the only EditText in this binding, so it is the only field here that exposes
   * EditText methods.
   */
  @NonNull
  public final EditText codeEt;

  /**
   * emailGroup is a ConstraintLayout Group, a helper that passes its visibility to the views it
   * references. Changing its visibility therefore affects those views together rather than a
   * single view.
   */
  @NonNull
  public final Group emailGroup;

  @NonNull
  public final TextView mailTv;

  @NonNull
  public final FlatButton okAction;

  @NonNull
  public final TextView tanhaoTv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView titleView;

  /**
   * Reached only from bind after every lookup succeeded, which is what makes the NonNull
   * annotations hold.
   */
  private UserDialogDeleteAccoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionClose, @NonNull FlatButton actionSendCode,
      @NonNull FlatButton cancelAction, @NonNull EditText codeEt, @NonNull Group emailGroup,
      @NonNull TextView mailTv, @NonNull FlatButton okAction, @NonNull TextView tanhaoTv,
      @NonNull TextView tipsTv, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.actionSendCode = actionSendCode;
    this.cancelAction = cancelAction;
    this.codeEt = codeEt;
    this.emailGroup = emailGroup;
    this.mailTv = mailTv;
    this.okAction = okAction;
    this.tanhaoTv = tanhaoTv;
    this.tipsTv = tipsTv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogDeleteAccoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach stays false during inflation because LayoutInflater returns the parent when it
   * attaches, and bind needs the layout root. If attachToParent is true, parent must not be null.
   */
  @NonNull
  public static UserDialogDeleteAccoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_dialog_delete_accout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogDeleteAccoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each assignment to id comes before its lookup, so after a break id names the missing view.
    // For example, if emailGroup is absent, id stays at R.id.emailGroup and mailTv onward are
    // skipped.
    missingId: {
      id = R.id.actionClose;
      ImageView actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.actionSendCode;
      FlatButton actionSendCode = ViewBindings.findChildViewById(rootView, id);
      if (actionSendCode == null) {
        break missingId;
      }

      // This id is snake_case while the field is camelCase, so searching the layout for
      // cancelAction would find nothing.
      id = R.id.cancel_action;
      FlatButton cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.codeEt;
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.emailGroup;
      Group emailGroup = ViewBindings.findChildViewById(rootView, id);
      if (emailGroup == null) {
        break missingId;
      }

      id = R.id.mailTv;
      TextView mailTv = ViewBindings.findChildViewById(rootView, id);
      if (mailTv == null) {
        break missingId;
      }

      id = R.id.ok_action;
      FlatButton okAction = ViewBindings.findChildViewById(rootView, id);
      if (okAction == null) {
        break missingId;
      }

      id = R.id.tanhaoTv;
      TextView tanhaoTv = ViewBindings.findChildViewById(rootView, id);
      if (tanhaoTv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new UserDialogDeleteAccoutBinding((ConstraintLayout) rootView, actionClose,
          actionSendCode, cancelAction, codeEt, emailGroup, mailTv, okAction, tanhaoTv, tipsTv,
          titleView);
    }
    // Converts the id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
