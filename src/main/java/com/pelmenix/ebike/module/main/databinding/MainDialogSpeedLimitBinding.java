/*
 * Holds direct references to the views of the main_dialog_speed_limit layout: a close ImageView,
 * two FlatButtons, an AppCompatSeekBar and four TextViews. An instance comes either from inflate,
 * which builds the view tree and passes its root to bind, or from bind alone on a tree that
 * already exists. bind resolves every required ID before it creates the object, so a binding that
 * is returned never holds a null view.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.pelmenix.ebike.module.main.R;

/**
 * Instances come only from bind, because the constructor is private. All fields are final, so each
 * one points to the same view for the binding's whole life.
 */
public final class MainDialogSpeedLimitBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out through getRoot. Its type is
   * ConstraintLayout because bind casts the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionClose;

  @NonNull
  public final FlatButton cancelAction;

  @NonNull
  public final TextView currentTv;

  @NonNull
  public final TextView maxTv;

  @NonNull
  public final TextView minTv;

  @NonNull
  public final FlatButton okAction;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView titleView;

  /**
   * Four parameters are TextViews and two are FlatButtons, so swapping two of them in the bind
   * call would still compile but would bind the wrong views; the argument order there must match
   * this list.
   */
  private MainDialogSpeedLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionClose, @NonNull FlatButton cancelAction,
      @NonNull TextView currentTv, @NonNull TextView maxTv, @NonNull TextView minTv,
      @NonNull FlatButton okAction, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.cancelAction = cancelAction;
    this.currentTv = currentTv;
    this.maxTv = maxTv;
    this.minTv = minTv;
    this.okAction = okAction;
    this.seekBar = seekBar;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogSpeedLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with false and then calls addView itself, so a given parent still supplies
   * LayoutParams for the root. Passing true with a null parent fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static MainDialogSpeedLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_dialog_speed_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogSpeedLimitBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.actionClose;
      ImageView actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.cancel_action;
      FlatButton cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.currentTv;
      TextView currentTv = ViewBindings.findChildViewById(rootView, id);
      if (currentTv == null) {
        break missingId;
      }

      id = R.id.maxTv;
      TextView maxTv = ViewBindings.findChildViewById(rootView, id);
      if (maxTv == null) {
        break missingId;
      }

      id = R.id.minTv;
      TextView minTv = ViewBindings.findChildViewById(rootView, id);
      if (minTv == null) {
        break missingId;
      }

      id = R.id.ok_action;
      FlatButton okAction = ViewBindings.findChildViewById(rootView, id);
      if (okAction == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new MainDialogSpeedLimitBinding((ConstraintLayout) rootView, actionClose,
          cancelAction, currentTv, maxTv, minTv, okAction, seekBar, titleView);
    }
    // getResourceName turns the int ID back into a name of the form package:id/seekBar. If only
    // the seek bar were absent, the first six lookups would pass and the message would name
    // seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
