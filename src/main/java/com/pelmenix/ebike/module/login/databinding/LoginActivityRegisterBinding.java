/*
 * Binds a LinearLayout-rooted layout with eleven required children: two FlatButtons, five EditText
 * fields, an AnimCheckBox, an ImageView, a SuperToolBar and a TextViewCompat. inflate creates the
 * tree and delegates to bind, and bind can also wrap a tree built elsewhere. bind checks each
 * child in a fixed order and throws on the first one that is missing, so a holder is returned only
 * when all eleven exist.
 */
package com.pelmenix.ebike.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.animcheckbox.AnimCheckBox;
import com.welranor.compatview.TextViewCompat;
import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.login.R;

public final class LoginActivityRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the bound view, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.actionSendCode; signUpButton comes from R.id.actionSignUp.
   */
  @NonNull
  public final FlatButton sendCodeButton;

  @NonNull
  public final FlatButton signUpButton;

  /**
   * Bound from R.id.animCheckBox.
   */
  @NonNull
  public final AnimCheckBox checkBox;

  /**
   * Bound from R.id.codeEt; emailEdit comes from R.id.emailEt.
   */
  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final EditText emailEdit;

  /**
   * Bound from R.id.loginLogo.
   */
  @NonNull
  public final ImageView logoImage;

  /**
   * Bound from R.id.passWordEt; rePasswordEdit comes from R.id.rePassWordEt.
   */
  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText rePasswordEdit;

  @NonNull
  public final SuperToolBar toolbar;

  /**
   * Bound from R.id.userNameEt.
   */
  @NonNull
  public final EditText userNameEdit;

  /**
   * Bound from R.id.xieyiTv.
   */
  @NonNull
  public final TextViewCompat agreementText;

  private LoginActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull FlatButton sendCodeButton, @NonNull FlatButton signUpButton,
      @NonNull AnimCheckBox checkBox, @NonNull EditText codeEdit, @NonNull EditText emailEdit,
      @NonNull ImageView logoImage, @NonNull EditText passwordEdit,
      @NonNull EditText rePasswordEdit, @NonNull SuperToolBar toolbar, @NonNull EditText userNameEdit,
      @NonNull TextViewCompat agreementText) {
    this.rootView = rootView;
    this.sendCodeButton = sendCodeButton;
    this.signUpButton = signUpButton;
    this.checkBox = checkBox;
    this.codeEdit = codeEdit;
    this.emailEdit = emailEdit;
    this.logoImage = logoImage;
    this.passwordEdit = passwordEdit;
    this.rePasswordEdit = rePasswordEdit;
    this.toolbar = toolbar;
    this.userNameEdit = userNameEdit;
    this.agreementText = agreementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving the root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here. Attaching is done
    // separately and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.login_activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so the break path reports the failing view. For example, when
    // only loginLogo is missing, five views are found, id is R.id.loginLogo at the break, and the
    // message names that resource.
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

      id = R.id.animCheckBox;
      AnimCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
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

      id = R.id.loginLogo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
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

      id = R.id.userNameEt;
      EditText userNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (userNameEdit == null) {
        break missingId;
      }

      id = R.id.xieyiTv;
      TextViewCompat agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      // Five EditText arguments sit next to each other here, so a reordering would compile
      // unnoticed; keep this order matched to the constructor's parameters.
      return new LoginActivityRegisterBinding((LinearLayout) rootView, sendCodeButton, signUpButton,
          checkBox, codeEdit, emailEdit, logoImage, passwordEdit, rePasswordEdit, toolbar,
          userNameEdit, agreementText);
    }
    // Reached only through a break, with id holding the ID of the first missing view;
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
