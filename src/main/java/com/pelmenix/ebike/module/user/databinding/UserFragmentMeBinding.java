/*
 * Binds the user_fragment_me layout to typed references. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up nineteen child views by id and passes them,
 * with the root, to the private constructor. bind stops at the first child it cannot find and
 * throws a NullPointerException naming that id, so a binding that is returned never holds a null
 * field. The root must be a NestedScrollView, because bind casts it to that type, and the final
 * fields tie each binding to a single view tree.
 */
package com.pelmenix.ebike.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelmenix.ebike.common.widget.LineItenView;
import com.pelmenix.ebike.module.user.R;

public final class UserFragmentMeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; it is the same object passed to
   * bind, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LineItenView aboutLiv;

  /**
   * Typed as plain View, so callers get only View methods here; bind still fails if no view with
   * this id exists.
   */
  @NonNull
  public final View actionTest;

  @NonNull
  public final LineItenView clearCacheLiv;

  @NonNull
  public final LineItenView feedbackLiv;

  @NonNull
  public final RoundedImageView headerIv;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to the views it
   * references in the layout.
   */
  @NonNull
  public final Group headerRoot;

  @NonNull
  public final LineItenView helpLiv;

  @NonNull
  public final LineItenView languageLiv;

  /**
   * Guidelines are layout helpers that are not drawn, but they are bound like any other view with
   * an id, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline leftLine;

  @NonNull
  public final LineItenView logoutLiv;

  @NonNull
  public final ImageView messageIv;

  @NonNull
  public final RoundedImageView messageNumber;

  @NonNull
  public final LineItenView onlineLiv;

  @NonNull
  public final ImageView qrIv;

  @NonNull
  public final Guideline rightLine;

  @NonNull
  public final LineItenView settingLiv;

  @NonNull
  public final LineItenView sosLiv;

  @NonNull
  public final ImageView userNameArrorIv;

  @NonNull
  public final TextView userNameTv;

  /**
   * Private, so instances come only from bind, either directly or through inflate, which has
   * already checked every argument; the constructor stores each reference without further checks.
   */
  private UserFragmentMeBinding(@NonNull NestedScrollView rootView, @NonNull LineItenView aboutLiv,
      @NonNull View actionTest, @NonNull LineItenView clearCacheLiv,
      @NonNull LineItenView feedbackLiv, @NonNull RoundedImageView headerIv,
      @NonNull Group headerRoot, @NonNull LineItenView helpLiv, @NonNull LineItenView languageLiv,
      @NonNull Guideline leftLine, @NonNull LineItenView logoutLiv, @NonNull ImageView messageIv,
      @NonNull RoundedImageView messageNumber, @NonNull LineItenView onlineLiv,
      @NonNull ImageView qrIv, @NonNull Guideline rightLine, @NonNull LineItenView settingLiv,
      @NonNull LineItenView sosLiv, @NonNull ImageView userNameArrorIv,
      @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.aboutLiv = aboutLiv;
    this.actionTest = actionTest;
    this.clearCacheLiv = clearCacheLiv;
    this.feedbackLiv = feedbackLiv;
    this.headerIv = headerIv;
    this.headerRoot = headerRoot;
    this.helpLiv = helpLiv;
    this.languageLiv = languageLiv;
    this.leftLine = leftLine;
    this.logoutLiv = logoutLiv;
    this.messageIv = messageIv;
    this.messageNumber = messageNumber;
    this.onlineLiv = onlineLiv;
    this.qrIv = qrIv;
    this.rightLine = rightLine;
    this.settingLiv = settingLiv;
    this.sosLiv = sosLiv;
    this.userNameArrorIv = userNameArrorIv;
    this.userNameTv = userNameTv;
  }

  /**
   * Returns the narrowed NestedScrollView type rather than View, which the ViewBinding interface
   * allows as a covariant return.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; use the three-argument form when the parent is known.
   */
  @NonNull
  public static UserFragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is dereferenced
   * to add the root.
   */
  @NonNull
  public static UserFragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout params
    // suited to that parent, and attaching separately below means bind always receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.user_fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree inflated elsewhere as well as one from inflate;
   * ViewBindings.findChildViewById searches the children below rootView, not rootView itself.
   */
  @NonNull
  public static UserFragmentMeBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out with its ID left in id.
    int id;
    // Lookups run in field order, and that order decides which id a failure reports: if helpLiv
    // and sosLiv are both absent, helpLiv is checked first, so the exception names helpLiv and
    // sosLiv is never searched.
    missingId: {
      id = R.id.aboutLiv;
      LineItenView aboutLiv = ViewBindings.findChildViewById(rootView, id);
      if (aboutLiv == null) {
        break missingId;
      }

      id = R.id.actionTest;
      View actionTest = ViewBindings.findChildViewById(rootView, id);
      if (actionTest == null) {
        break missingId;
      }

      id = R.id.clearCacheLiv;
      LineItenView clearCacheLiv = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheLiv == null) {
        break missingId;
      }

      id = R.id.feedbackLiv;
      LineItenView feedbackLiv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLiv == null) {
        break missingId;
      }

      id = R.id.headerIv;
      RoundedImageView headerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.headerRoot;
      Group headerRoot = ViewBindings.findChildViewById(rootView, id);
      if (headerRoot == null) {
        break missingId;
      }

      id = R.id.helpLiv;
      LineItenView helpLiv = ViewBindings.findChildViewById(rootView, id);
      if (helpLiv == null) {
        break missingId;
      }

      id = R.id.languageLiv;
      LineItenView languageLiv = ViewBindings.findChildViewById(rootView, id);
      if (languageLiv == null) {
        break missingId;
      }

      id = R.id.leftLine;
      Guideline leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.logoutLiv;
      LineItenView logoutLiv = ViewBindings.findChildViewById(rootView, id);
      if (logoutLiv == null) {
        break missingId;
      }

      id = R.id.messageIv;
      ImageView messageIv = ViewBindings.findChildViewById(rootView, id);
      if (messageIv == null) {
        break missingId;
      }

      id = R.id.messageNumber;
      RoundedImageView messageNumber = ViewBindings.findChildViewById(rootView, id);
      if (messageNumber == null) {
        break missingId;
      }

      id = R.id.onlineLiv;
      LineItenView onlineLiv = ViewBindings.findChildViewById(rootView, id);
      if (onlineLiv == null) {
        break missingId;
      }

      id = R.id.qrIv;
      ImageView qrIv = ViewBindings.findChildViewById(rootView, id);
      if (qrIv == null) {
        break missingId;
      }

      id = R.id.rightLine;
      Guideline rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.settingLiv;
      LineItenView settingLiv = ViewBindings.findChildViewById(rootView, id);
      if (settingLiv == null) {
        break missingId;
      }

      id = R.id.sosLiv;
      LineItenView sosLiv = ViewBindings.findChildViewById(rootView, id);
      if (sosLiv == null) {
        break missingId;
      }

      id = R.id.userNameArrorIv;
      ImageView userNameArrorIv = ViewBindings.findChildViewById(rootView, id);
      if (userNameArrorIv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a NestedScrollView, for example when bind is handed a child view.
      return new UserFragmentMeBinding((NestedScrollView) rootView, aboutLiv, actionTest,
          clearCacheLiv, feedbackLiv, headerIv, headerRoot, helpLiv, languageLiv, leftLine,
          logoutLiv, messageIv, messageNumber, onlineLiv, qrIv, rightLine, settingLiv, sosLiv,
          userNameArrorIv, userNameTv);
    }
    // Turns the numeric id left by the break into its resource name so the message identifies the
    // view; getResourceName throws Resources.NotFoundException if those resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
