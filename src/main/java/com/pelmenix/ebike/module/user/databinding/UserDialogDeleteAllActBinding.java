/*
 * Gives typed access to six views of the user_dialog_delete_all_act layout, using the same ids as
 * the delete-account dialog but without its code-entry and email views. The inflate overloads
 * inflate that layout and pass its root to bind. bind finds each view in order and throws a
 * NullPointerException naming the first absent id. When all are present, it returns an instance
 * whose final fields never change.
 */
package com.pelmenix.ebike.module.user.databinding;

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
import com.pelmenix.ebike.module.user.R;

public final class UserDialogDeleteAllActBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionClose;

  @NonNull
  public final FlatButton cancelAction;

  @NonNull
  public final FlatButton okAction;

  @NonNull
  public final TextView tanhaoTv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView titleView;

  /**
   * Only bind calls this, after all six views were found, so every field is non-null.
   */
  private UserDialogDeleteAllActBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionClose, @NonNull FlatButton cancelAction,
      @NonNull FlatButton okAction, @NonNull TextView tanhaoTv, @NonNull TextView tipsTv,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.cancelAction = cancelAction;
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
  public static UserDialogDeleteAllActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attach false, so the inflater returns the layout root and not
   * parent. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static UserDialogDeleteAllActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_dialog_delete_all_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogDeleteAllActBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id moves ahead of each lookup, so a break leaves it on the first view the layout lacks. For
    // example, if tanhaoTv is missing, id is R.id.tanhaoTv and tipsTv and titleView are not
    // searched.
    missingId: {
      id = R.id.actionClose;
      ImageView actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      // The ids here are snake_case, cancel_action and ok_action, unlike the camelCase fields they
      // fill.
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

      // Runs only when all lookups succeeded. The cast throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new UserDialogDeleteAllActBinding((ConstraintLayout) rootView, actionClose,
          cancelAction, okAction, tanhaoTv, tipsTv, titleView);
    }
    // Uses the resource name instead of the raw integer, so the exception message shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
