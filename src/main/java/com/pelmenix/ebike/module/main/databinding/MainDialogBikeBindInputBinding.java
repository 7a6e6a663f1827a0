/*
 * Binds the main_dialog_bike_bind_input layout into an immutable holder of ten views under a
 * ConstraintLayout root. The views are close icons, text views, a name EditText, a
 * ConstraintLayout Group and two FlatButton actions. Inflating and binding an existing root both
 * go through bind, which looks up each child by id in a fixed order and throws at the first one
 * that is absent, naming its id. Callers reach views through the public fields and display
 * getRoot.
 */
package com.pelmenix.ebike.module.main.databinding;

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
import com.pelmenix.ebike.module.main.R;

public final class MainDialogBikeBindInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionCloseImage;

  @NonNull
  public final TextView bikeModel;

  @NonNull
  public final TextView bikeName;

  @NonNull
  public final FlatButton cancelAction;

  @NonNull
  public final ImageView editCloseImage;

  @NonNull
  public final TextView modelSelect;

  @NonNull
  public final EditText nameEdit;

  /**
   * A ConstraintLayout Group is a view in the hierarchy, so it is found by id like the others;
   * visibility set on it applies to the views it references.
   */
  @NonNull
  public final Group nameGroup;

  @NonNull
  public final FlatButton okAction;

  @NonNull
  public final TextView titleView;

  /**
   * Many fields differ from their ids: actionCloseImage comes from actionClose, editCloseImage
   * from editClose, bikeModel from bikeModelTv, bikeName from bikeNameTv, modelSelect from
   * modelSelectTv, nameEdit from nameEt, and cancelAction and okAction from cancel_action and
   * ok_action.
   */
  private MainDialogBikeBindInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionCloseImage, @NonNull TextView bikeModelTv,
      @NonNull TextView bikeNameTv, @NonNull FlatButton cancelAction,
      @NonNull ImageView editCloseImage, @NonNull TextView modelSelectTv,
      @NonNull EditText nameEt, @NonNull Group nameGroup, @NonNull FlatButton okAction,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionCloseImage = actionCloseImage;
    this.bikeModel = bikeModelTv;
    this.bikeName = bikeNameTv;
    this.cancelAction = cancelAction;
    this.editCloseImage = editCloseImage;
    this.modelSelect = modelSelectTv;
    this.nameEdit = nameEt;
    this.nameGroup = nameGroup;
    this.okAction = okAction;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogBikeBindInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogBikeBindInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached below, so the returned view is
    // always this layout's root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_dialog_bike_bind_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogBikeBindInputBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The first null stops the block with id still set to that view. For example, a layout without
    // nameEt reports nameEt even if nameGroup, ok_action or titleView are also missing.
    missingId: {
      id = R.id.actionClose;
      ImageView actionCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (actionCloseImage == null) {
        break missingId;
      }

      id = R.id.bikeModelTv;
      TextView bikeModelTv = ViewBindings.findChildViewById(rootView, id);
      if (bikeModelTv == null) {
        break missingId;
      }

      id = R.id.bikeNameTv;
      TextView bikeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bikeNameTv == null) {
        break missingId;
      }

      id = R.id.cancel_action;
      FlatButton cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.editClose;
      ImageView editCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (editCloseImage == null) {
        break missingId;
      }

      id = R.id.modelSelectTv;
      TextView modelSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (modelSelectTv == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.nameGroup;
      Group nameGroup = ViewBindings.findChildViewById(rootView, id);
      if (nameGroup == null) {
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

      // All ten views were found. The root cast comes last and throws ClassCastException for any
      // root other than a ConstraintLayout.
      return new MainDialogBikeBindInputBinding((ConstraintLayout) rootView, actionCloseImage,
          bikeModelTv, bikeNameTv, cancelAction, editCloseImage, modelSelectTv, nameEt, nameGroup,
          okAction, titleView);
    }
    // The resource name puts the failing id into the NullPointerException message in readable
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
