/*
 * Ties the common_dialog_tips layout to typed fields. Either inflate overload builds the tree and
 * passes its root to bind. bind finds the four required children by id, in a fixed order, and
 * wraps them with the root in a new binding. If any child is missing, it throws instead of
 * returning a partial binding.
 */
package com.pelmenix.ebike.common.databinding;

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
import com.pelmenix.ebike.common.R;

public final class CommonDialogTipsBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, because bind casts the passed view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * actionCancel and actionUpdate are both FlatButtons and are told apart only by their ids.
   */
  @NonNull
  public final FlatButton actionCancel;

  /**
   * Comes from R.id.actionDel, not an id matching the field name.
   */
  @NonNull
  public final ImageView actionDelIv;

  @NonNull
  public final FlatButton actionUpdate;

  @NonNull
  public final TextView infoTv;

  private CommonDialogTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlatButton actionCancel, @NonNull ImageView actionDelIv,
      @NonNull FlatButton actionUpdate, @NonNull TextView infoTv) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionDelIv = actionDelIv;
    this.actionUpdate = actionUpdate;
    this.infoTv = infoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params here; the view is added separately below, so a null parent
    // is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.common_dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so only one missing id is ever
      // reported per call.
      id = R.id.actionCancel;
      FlatButton actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.actionDel;
      ImageView actionDelIv = ViewBindings.findChildViewById(rootView, id);
      if (actionDelIv == null) {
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

      // The cast runs only after all four children were found, so a wrong root type fails after
      // the lookups, not before.
      return new CommonDialogTipsBinding((ConstraintLayout) rootView, actionCancel, actionDelIv,
          actionUpdate, infoTv);
    }
    // Turns the numeric id into its resource name for the message, e.g. a layout lacking infoTv
    // alone yields a message ending in that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
