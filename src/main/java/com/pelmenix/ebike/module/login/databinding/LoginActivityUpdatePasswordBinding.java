/*
 * Holds typed references to the nine required children of a ConstraintLayout-rooted layout: two
 * FlatButtons, four EditText fields, a TextView, a ConstraintLayout Group and a SuperToolBar.
 * inflate creates the tree and passes it to bind, which looks each child up in a fixed order. The
 * first child that is absent stops the search and raises an exception naming its ID, so a returned
 * holder always carries all nine.
 */
package com.pelmenix.ebike.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.login.R;

public final class LoginActivityUpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.actionSendCode; signUpButton comes from R.id.actionSignUp.
   */
  @NonNull
  public final FlatButton sendCodeButton;

  @NonNull
  public final FlatButton signUpButton;

  /**
   * Bound from R.id.codeEt.
   */
  @NonNull
  public final EditText codeEdit;

  /**
   * A ConstraintLayout Group is a helper whose visibility applies to the views it references. It
   * is still found by ID like the other children.
   */
  @NonNull
  public final Group codeGroup;

  /**
   * Bound from R.id.emailEt but typed TextView, so it accepts any TextView there; EditText methods
   * would need a cast.
   */
  @NonNull
  public final TextView emailText;

  /**
   * Bound from R.id.oldPasswordEt; passwordEdit and rePasswordEdit come from R.id.passWordEt and
   * R.id.rePassWordEt.
   */
  @NonNull
  public final EditText oldPasswordEdit;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText rePasswordEdit;

  @NonNull
  public final SuperToolBar toolbar;

  private LoginActivityUpdatePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlatButton sendCodeButton, @NonNull FlatButton signUpButton,
      @NonNull EditText codeEdit, @NonNull Group codeGroup, @NonNull TextView emailText,
      @NonNull EditText oldPasswordEdit, @NonNull EditText passwordEdit,
      @NonNull EditText rePasswordEdit, @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.sendCodeButton = sendCodeButton;
    this.signUpButton = signUpButton;
    this.codeEdit = codeEdit;
    this.codeGroup = codeGroup;
    this.emailText = emailText;
    this.oldPasswordEdit = oldPasswordEdit;
    this.passwordEdit = passwordEdit;
    this.rePasswordEdit = rePasswordEdit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is applied after inflation instead of by the inflater, and a true value needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.login_activity_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Any break here skips the return and reaches the throw with id still set to the lookup that
    // failed. If codeGroup is missing, for example, three views resolve first and the message
    // names R.id.codeGroup.
    missingId: {
      id = R.id.actionSendCode;
      FlatButton sendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeButton == null) {
        break missingId;
      }

      id = R.id.actionSignUp;
      FlatButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.codeEt;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.codeGroup;
      Group codeGroup = ViewBindings.findChildViewById(rootView, id);
      if (codeGroup == null) {
        break missingId;
      }

      id = R.id.emailEt;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.oldPasswordEt;
      EditText oldPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordEdit == null) {
        break missingId;
      }

      id = R.id.passWordEt;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.rePassWordEt;
      EditText rePasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (rePasswordEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Five EditText and FlatButton arguments share types with their neighbours, so the argument
      // order must match the constructor's parameters exactly.
      return new LoginActivityUpdatePasswordBinding((ConstraintLayout) rootView, sendCodeButton,
          signUpButton, codeEdit, codeGroup, emailText, oldPasswordEdit, passwordEdit,
          rePasswordEdit, toolbar);
    }
    // getResourceName gives the package:type/entry name of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
