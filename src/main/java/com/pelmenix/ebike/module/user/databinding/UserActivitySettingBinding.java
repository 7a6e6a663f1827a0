/*
 * Holds typed references to the eleven child views of the user_activity_setting layout for the
 * settings screen code. Three rows pair a LineItenView with its own SwitchCompat, and each half is
 * looked up separately. Every path to an instance runs through bind: the two inflate overloads
 * inflate the layout and hand the root to it, or callers pass an existing root directly. bind
 * either returns a holder with all eleven views set or throws, naming the first missing ID.
 */
package com.pelmenix.ebike.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.common.widget.LineItenView;
import com.pelmenix.ebike.module.user.R;

/**
 * 设置
 */
public final class UserActivitySettingBinding implements ViewBinding {

  /**
   * The layout root handed out by getRoot; its type is fixed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineItenView autoLockLiv;

  /**
   * A separate view from autoLockLiv, so code that wants the toggle state reads this switch, not
   * the row; the same holds for the unlock and day/night pairs.
   */
  @NonNull
  public final SwitchCompat autoLockSwitch;

  @NonNull
  public final LineItenView autoUnLockLiv;

  @NonNull
  public final SwitchCompat autoUnLockSwitch;

  @NonNull
  public final LineItenView dayNightLiv;

  @NonNull
  public final SwitchCompat dayNightSwitch;

  @NonNull
  public final LineItenView hrmLiv;

  @NonNull
  public final LineItenView notificationLiv;

  @NonNull
  public final LineItenView passwordLiv;

  @NonNull
  public final SuperToolBar toolbar;

  @NonNull
  public final LineItenView userPrivacyLiv;

  /**
   * Private so instances come only from bind, which guarantees that each argument was found in the
   * layout.
   */
  private UserActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineItenView autoLockLiv, @NonNull SwitchCompat autoLockSwitch,
      @NonNull LineItenView autoUnLockLiv, @NonNull SwitchCompat autoUnLockSwitch,
      @NonNull LineItenView dayNightLiv, @NonNull SwitchCompat dayNightSwitch,
      @NonNull LineItenView hrmLiv, @NonNull LineItenView notificationLiv,
      @NonNull LineItenView passwordLiv, @NonNull SuperToolBar toolbar,
      @NonNull LineItenView userPrivacyLiv) {
    this.rootView = rootView;
    this.autoLockLiv = autoLockLiv;
    this.autoLockSwitch = autoLockSwitch;
    this.autoUnLockLiv = autoUnLockLiv;
    this.autoUnLockSwitch = autoUnLockSwitch;
    this.dayNightLiv = dayNightLiv;
    this.dayNightSwitch = dayNightSwitch;
    this.hrmLiv = hrmLiv;
    this.notificationLiv = notificationLiv;
    this.passwordLiv = passwordLiv;
    this.toolbar = toolbar;
    this.userPrivacyLiv = userPrivacyLiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is built without container layout params and
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, so the returned view is the layout
    // root itself; parent only contributes layout params here and is attached just below.
    View root = inflater.inflate(R.layout.user_activity_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each failed lookup into a jump past the constructor call; because id
    // is written before every lookup, it always holds the ID that failed.
    missingId: {
      id = R.id.autoLockLiv;
      // The generic lookup casts to the declared type at assignment, so an ID bound to a different
      // widget class in the layout throws ClassCastException rather than breaking out.
      LineItenView autoLockLiv = ViewBindings.findChildViewById(rootView, id);
      if (autoLockLiv == null) {
        break missingId;
      }

      id = R.id.autoLockSwitch;
      SwitchCompat autoLockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoLockSwitch == null) {
        break missingId;
      }

      id = R.id.autoUnLockLiv;
      LineItenView autoUnLockLiv = ViewBindings.findChildViewById(rootView, id);
      if (autoUnLockLiv == null) {
        break missingId;
      }

      id = R.id.autoUnLockSwitch;
      SwitchCompat autoUnLockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoUnLockSwitch == null) {
        break missingId;
      }

      id = R.id.dayNightLiv;
      LineItenView dayNightLiv = ViewBindings.findChildViewById(rootView, id);
      if (dayNightLiv == null) {
        break missingId;
      }

      id = R.id.dayNightSwitch;
      SwitchCompat dayNightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dayNightSwitch == null) {
        break missingId;
      }

      id = R.id.hrmLiv;
      LineItenView hrmLiv = ViewBindings.findChildViewById(rootView, id);
      if (hrmLiv == null) {
        break missingId;
      }

      id = R.id.notificationLiv;
      LineItenView notificationLiv = ViewBindings.findChildViewById(rootView, id);
      if (notificationLiv == null) {
        break missingId;
      }

      id = R.id.passwordLiv;
      LineItenView passwordLiv = ViewBindings.findChildViewById(rootView, id);
      if (passwordLiv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userPrivacyLiv;
      LineItenView userPrivacyLiv = ViewBindings.findChildViewById(rootView, id);
      if (userPrivacyLiv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views; the root cast fails if the
      // layout's top element is not a ConstraintLayout.
      return new UserActivitySettingBinding((ConstraintLayout) rootView, autoLockLiv, autoLockSwitch,
          autoUnLockLiv, autoUnLockSwitch, dayNightLiv, dayNightSwitch, hrmLiv, notificationLiv,
          passwordLiv, toolbar, userPrivacyLiv);
    }
    // The resource name includes package, type and entry name, which identifies the missing view
    // in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
