/*
 * Ties the common_dialog_tips2 layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up the four required children by id and returns a binding that holds
 * them, or throws naming the first id it can't find. Callers keep the returned object and reach
 * the views through its public final fields and getRoot.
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

public final class CommonDialogTips2Binding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it is given to ConstraintLayout, so any other root type
   * fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.actionDel, so renaming this field does not change the id that is looked up.
   */
  @NonNull
  public final ImageView actionDelIv;

  @NonNull
  public final TextView contentTv;

  /**
   * Filled from R.id.ok_action.
   */
  @NonNull
  public final FlatButton okAction;

  @NonNull
  public final TextView titleView;

  private CommonDialogTips2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionDelIv, @NonNull TextView contentTv, @NonNull FlatButton okAction,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionDelIv = actionDelIv;
    this.contentTv = contentTv;
    this.okAction = okAction;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogTips2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogTips2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params. When
    // attachToParent is true, parent must not be null, or addView below fails.
    View root = inflater.inflate(R.layout.common_dialog_tips2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogTips2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.actionDel;
      ImageView actionDelIv = ViewBindings.findChildViewById(rootView, id);
      if (actionDelIv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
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

      return new CommonDialogTips2Binding((ConstraintLayout) rootView, actionDelIv, contentTv,
          okAction, titleView);
    }
    // Reached only through a break, with id holding the first missing id in lookup order. If
    // contentTv and titleView are both absent, the message names contentTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
