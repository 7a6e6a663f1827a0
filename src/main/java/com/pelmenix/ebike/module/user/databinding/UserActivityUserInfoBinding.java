/*
 * Gives typed access to the views of the user_activity_user_info layout, so callers reach them
 * without looking each one up again. Both inflate overloads inflate that layout and hand its root
 * to bind. bind looks up seventeen child views by id in a fixed order and builds an instance only
 * when every lookup succeeds; otherwise it throws a NullPointerException naming the first id it
 * could not find. bind casts the root to ConstraintLayout. Every field is final and set once in
 * the private constructor, so an instance keeps the same views for its whole life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.animcheckbox.AnimCheckBox;
import com.welranor.supertoobar.SuperToolBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelmenix.ebike.module.user.R;

public final class UserActivityUserInfoBinding implements ViewBinding {
  /**
   * Holds the layout root given to bind, already cast to ConstraintLayout; getRoot returns this
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * animCheckBoxFemale and animCheckBoxMale come from two separate ids, and nothing in this class
   * ties their checked states together.
   */
  @NonNull
  public final AnimCheckBox animCheckBoxFemale;

  @NonNull
  public final AnimCheckBox animCheckBoxMale;

  @NonNull
  public final TextView brithTitleTv;

  @NonNull
  public final TextView brithTv;

  @NonNull
  public final ImageView cameraIv;

  @NonNull
  public final ImageView editClose;

  @NonNull
  public final TextView emailTitleTv;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final TextView genderTitleTv;

  @NonNull
  public final RoundedImageView headerIv;

  /**
   * nameEt is declared as a TextView while nickEt is an EditText, so only nickEt exposes EditText
   * methods through this binding. Each field type must match the view class in the layout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView nameEt;

  @NonNull
  public final TextView nameTitleTv;

  @NonNull
  public final EditText nickEt;

  @NonNull
  public final TextView nickTitleTv;

  @NonNull
  public final SuperToolBar toolbar;

  @NonNull
  public final TextView weightTitleTv;

  @NonNull
  public final TextView weightTv;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no field is ever null.
   */
  private UserActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimCheckBox animCheckBoxFemale, @NonNull AnimCheckBox animCheckBoxMale,
      @NonNull TextView brithTitleTv, @NonNull TextView brithTv, @NonNull ImageView cameraIv,
      @NonNull ImageView editClose, @NonNull TextView emailTitleTv, @NonNull TextView emailTv,
      @NonNull TextView genderTitleTv, @NonNull RoundedImageView headerIv, @NonNull TextView nameEt,
      @NonNull TextView nameTitleTv, @NonNull EditText nickEt, @NonNull TextView nickTitleTv,
      @NonNull SuperToolBar toolbar, @NonNull TextView weightTitleTv, @NonNull TextView weightTv) {
    this.rootView = rootView;
    this.animCheckBoxFemale = animCheckBoxFemale;
    this.animCheckBoxMale = animCheckBoxMale;
    this.brithTitleTv = brithTitleTv;
    this.brithTv = brithTv;
    this.cameraIv = cameraIv;
    this.editClose = editClose;
    this.emailTitleTv = emailTitleTv;
    this.emailTv = emailTv;
    this.genderTitleTv = genderTitleTv;
    this.headerIv = headerIv;
    this.nameEt = nameEt;
    this.nameTitleTv = nameTitleTv;
    this.nickEt = nickEt;
    this.nickTitleTv = nickTitleTv;
    this.toolbar = toolbar;
    this.weightTitleTv = weightTitleTv;
    this.weightTv = weightTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so it can build matching layout params; attach is always
   * false because LayoutInflater returns the parent, not the layout root, when it attaches. Adding
   * root afterwards keeps bind working on the layout root. When attachToParent is true, parent
   * must be non-null, since addView is called on it.
   */
  @NonNull
  public static UserActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityUserInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the view that was
    // missing. Lookups run in field order, so only the first missing view is reported. For
    // example, if brithTv is absent, id is left at R.id.brithTv and the views after it are never
    // searched.
    missingId: {
      id = R.id.animCheckBoxFemale;
      AnimCheckBox animCheckBoxFemale = ViewBindings.findChildViewById(rootView, id);
      if (animCheckBoxFemale == null) {
        break missingId;
      }

      id = R.id.animCheckBoxMale;
      AnimCheckBox animCheckBoxMale = ViewBindings.findChildViewById(rootView, id);
      if (animCheckBoxMale == null) {
        break missingId;
      }

      id = R.id.brithTitleTv;
      TextView brithTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (brithTitleTv == null) {
        break missingId;
      }

      id = R.id.brithTv;
      TextView brithTv = ViewBindings.findChildViewById(rootView, id);
      if (brithTv == null) {
        break missingId;
      }

      id = R.id.cameraIv;
      ImageView cameraIv = ViewBindings.findChildViewById(rootView, id);
      if (cameraIv == null) {
        break missingId;
      }

      id = R.id.editClose;
      ImageView editClose = ViewBindings.findChildViewById(rootView, id);
      if (editClose == null) {
        break missingId;
      }

      id = R.id.emailTitleTv;
      TextView emailTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTitleTv == null) {
        break missingId;
      }

      id = R.id.emailTv;
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.genderTitleTv;
      TextView genderTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (genderTitleTv == null) {
        break missingId;
      }

      id = R.id.headerIv;
      RoundedImageView headerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.nameEt;
      TextView nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.nameTitleTv;
      TextView nameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleTv == null) {
        break missingId;
      }

      id = R.id.nickEt;
      EditText nickEt = ViewBindings.findChildViewById(rootView, id);
      if (nickEt == null) {
        break missingId;
      }

      id = R.id.nickTitleTv;
      TextView nickTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (nickTitleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.weightTitleTv;
      TextView weightTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTitleTv == null) {
        break missingId;
      }

      id = R.id.weightTv;
      TextView weightTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTv == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new UserActivityUserInfoBinding((ConstraintLayout) rootView, animCheckBoxFemale,
          animCheckBoxMale, brithTitleTv, brithTv, cameraIv, editClose, emailTitleTv, emailTv,
          genderTitleTv, headerIv, nameEt, nameTitleTv, nickEt, nickTitleTv, toolbar,
          weightTitleTv, weightTv);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // names the missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
