/*
 * Binds a ConstraintLayout-rooted layout holding two FlatButtons, an email EditText, a code
 * EditText and a SuperToolBar, and exposes each as a final field. bind resolves the views in a
 * fixed order. The first one not found ends the search and raises an exception naming its ID, so
 * any returned holder has all five.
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

public final class LoginActivityLoginBindBinding implements ViewBinding {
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
   * Bound from R.id.codeEt; emailEdit comes from R.id.emailEt.
   */
  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final SuperToolBar toolbar;

  private LoginActivityLoginBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlatButton sendCodeButton, @NonNull FlatButton signUpButton,
      @NonNull EditText codeEdit, @NonNull EditText emailEdit, @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.sendCodeButton = sendCodeButton;
    this.signUpButton = signUpButton;
    this.codeEdit = codeEdit;
    this.emailEdit = emailEdit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityLoginBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityLoginBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_activity_login_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a required view is missing, the exception is thrown with the
    // root already attached to parent when attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static LoginActivityLoginBindBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check jumps past the return to the throw below, carrying the last id
    // assigned. For example, a layout that lacks only the toolbar passes four lookups and fails
    // with id equal to R.id.toolbar.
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

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new LoginActivityLoginBindBinding((ConstraintLayout) rootView, sendCodeButton,
          signUpButton, codeEdit, emailEdit, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
