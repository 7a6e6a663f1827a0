/*
 * Holds typed references to the seven required children of a ConstraintLayout-rooted layout: two
 * FlatButtons, four EditText fields and a SuperToolBar. inflate builds the view tree and passes it
 * to bind, and bind can also be called on a tree inflated elsewhere. bind checks the views in a
 * fixed order and stops at the first one that is absent, so a holder is built only when all seven
 * are found.
 */
package com.pelmenix.ebike.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.login.R;

public final class LoginActivityForgotPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.actionSendCode. The field name and the ID differ, so search by ID when editing
   * the layout.
   */
  @NonNull
  public final FlatButton sendCodeButton;

  /**
   * Bound from R.id.actionSignUp.
   */
  @NonNull
  public final FlatButton signUpButton;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final EditText emailEdit;

  /**
   * Bound from R.id.passWordEt; rePasswordEdit below comes from R.id.rePassWordEt.
   */
  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText rePasswordEdit;

  @NonNull
  public final SuperToolBar toolbar;

  private LoginActivityForgotPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlatButton sendCodeButton, @NonNull FlatButton signUpButton,
      @NonNull EditText codeEdit, @NonNull EditText emailEdit, @NonNull EditText passwordEdit,
      @NonNull EditText rePasswordEdit, @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.sendCodeButton = sendCodeButton;
    this.signUpButton = signUpButton;
    this.codeEdit = codeEdit;
    this.emailEdit = emailEdit;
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
  public static LoginActivityForgotPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityForgotPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is applied by hand after inflation rather than by the inflater, and a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.login_activity_forgot_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityForgotPassBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so after a break out of this labeled block id still
    // holds the ID that failed. For example, if codeEt is absent, both buttons are found, id is
    // R.id.codeEt at the break, and the message names that resource.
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

      id = R.id.emailEt;
      EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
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

      return new LoginActivityForgotPassBinding((ConstraintLayout) rootView, sendCodeButton,
          signUpButton, codeEdit, emailEdit, passwordEdit, rePasswordEdit, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
