/*
 * Wraps the view tree of a ConstraintLayout-rooted screen that has fourteen required children:
 * four ImageViews, two TextViews, a plain divider View, two EditText fields, two FlatButtons, an
 * AnimCheckBox, a TextViewCompat and a SuperToolBar. The holder comes either from inflate, which
 * builds the tree and then delegates, or from bind on an existing tree. bind resolves all fourteen
 * views in a fixed order and returns a holder only if every lookup succeeds; otherwise it throws
 * on the first one that is absent.
 */
package com.pelmenix.ebike.module.login.databinding;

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
import com.welranor.compatview.TextViewCompat;
import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.login.R;

public final class LoginActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; every public field below is a view found by ID beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.actionEmail; facebookIcon, forgotText and googleIcon come from actionFacebook,
   * actionForgot and actionGoogle.
   */
  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final ImageView facebookIcon;

  @NonNull
  public final TextView forgotText;

  @NonNull
  public final ImageView googleIcon;

  /**
   * Bound from R.id.actionLogin.
   */
  @NonNull
  public final FlatButton loginButton;

  /**
   * Bound from R.id.animCheckBox.
   */
  @NonNull
  public final AnimCheckBox checkBox;

  /**
   * Bound from R.id.loginLogo.
   */
  @NonNull
  public final ImageView logoImage;

  /**
   * Bound from R.id.otherLogin, while otherLoginLine uses an ID of the same name.
   */
  @NonNull
  public final TextView otherLoginText;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View otherLoginLine;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final SuperToolBar toolbar;

  /**
   * Bound from R.id.userNameEt; passwordEdit above comes from R.id.passWordEt.
   */
  @NonNull
  public final EditText userNameEdit;

  /**
   * Bound from R.id.visitorView.
   */
  @NonNull
  public final FlatButton visitorButton;

  /**
   * Bound from R.id.xieyiTv.
   */
  @NonNull
  public final TextViewCompat agreementText;

  private LoginActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emailIcon, @NonNull ImageView facebookIcon, @NonNull TextView forgotText,
      @NonNull ImageView googleIcon, @NonNull FlatButton loginButton,
      @NonNull AnimCheckBox checkBox, @NonNull ImageView logoImage,
      @NonNull TextView otherLoginText, @NonNull View otherLoginLine,
      @NonNull EditText passwordEdit, @NonNull SuperToolBar toolbar, @NonNull EditText userNameEdit,
      @NonNull FlatButton visitorButton, @NonNull TextViewCompat agreementText) {
    this.rootView = rootView;
    this.emailIcon = emailIcon;
    this.facebookIcon = facebookIcon;
    this.forgotText = forgotText;
    this.googleIcon = googleIcon;
    this.loginButton = loginButton;
    this.checkBox = checkBox;
    this.logoImage = logoImage;
    this.otherLoginText = otherLoginText;
    this.otherLoginLine = otherLoginLine;
    this.passwordEdit = passwordEdit;
    this.toolbar = toolbar;
    this.userNameEdit = userNameEdit;
    this.visitorButton = visitorButton;
    this.agreementText = agreementText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent only supplies layout params, and
    // attaching happens below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.login_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID the exception reports. If both userNameEt and xieyiTv
    // are absent, the search stops at userNameEt, the twelfth lookup, and xieyiTv is never
    // checked.
    missingId: {
      id = R.id.actionEmail;
      ImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.actionFacebook;
      ImageView facebookIcon = ViewBindings.findChildViewById(rootView, id);
      if (facebookIcon == null) {
        break missingId;
      }

      id = R.id.actionForgot;
      TextView forgotText = ViewBindings.findChildViewById(rootView, id);
      if (forgotText == null) {
        break missingId;
      }

      id = R.id.actionGoogle;
      ImageView googleIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleIcon == null) {
        break missingId;
      }

      id = R.id.actionLogin;
      FlatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.animCheckBox;
      AnimCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.loginLogo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.otherLogin;
      TextView otherLoginText = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginText == null) {
        break missingId;
      }

      id = R.id.otherLoginLine;
      View otherLoginLine = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginLine == null) {
        break missingId;
      }

      id = R.id.passWordEt;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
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

      id = R.id.visitorView;
      FlatButton visitorButton = ViewBindings.findChildViewById(rootView, id);
      if (visitorButton == null) {
        break missingId;
      }

      id = R.id.xieyiTv;
      TextViewCompat agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Four ImageViews, two
      // TextViews, two FlatButtons and two EditTexts share types, so swapping any of them would
      // still compile and bind the wrong view.
      return new LoginActivityLoginBinding((ConstraintLayout) rootView, emailIcon, facebookIcon,
          forgotText, googleIcon, loginButton, checkBox, logoImage, otherLoginText, otherLoginLine,
          passwordEdit, toolbar, userNameEdit, visitorButton, agreementText);
    }
    // getResourceName converts the failing id into its package:type/entry name so the message
    // identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
