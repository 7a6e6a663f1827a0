/*
 * Holds typed references to the five child views of the user_activity_setting_notification layout:
 * two rows, each paired with its own switch, plus the toolbar. The inflate overloads create the
 * view tree and always pass it to bind; bind looks the views up in field order and builds the
 * holder only after all are found.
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
 * 消息通知
 */
public final class UserActivitySettingNotificationBinding implements ViewBinding {

  /**
   * Returned by getRoot; it is the same object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineItenView msgEbikeLiv;

  /**
   * Found independently of msgEbikeLiv, so the row and its toggle can be handled separately;
   * msgNewsSwitch follows the same pattern.
   */
  @NonNull
  public final SwitchCompat msgEbikeSwitch;

  @NonNull
  public final LineItenView msgNewsLiv;

  @NonNull
  public final SwitchCompat msgNewsSwitch;

  @NonNull
  public final SuperToolBar toolbar;

  private UserActivitySettingNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineItenView msgEbikeLiv, @NonNull SwitchCompat msgEbikeSwitch,
      @NonNull LineItenView msgNewsLiv, @NonNull SwitchCompat msgNewsSwitch,
      @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.msgEbikeLiv = msgEbikeLiv;
    this.msgEbikeSwitch = msgEbikeSwitch;
    this.msgNewsLiv = msgNewsLiv;
    this.msgNewsSwitch = msgNewsSwitch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySettingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view without a parent, so it gets no container layout params and stays detached
    // until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, which keeps the inflated root, not the parent,
    // as the view passed to bind.
    View root = inflater.inflate(R.layout.user_activity_setting_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySettingNotificationBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips construction and goes to the error path, with id still holding
    // the ID whose lookup returned null.
    missingId: {
      id = R.id.msgEbikeLiv;
      LineItenView msgEbikeLiv = ViewBindings.findChildViewById(rootView, id);
      if (msgEbikeLiv == null) {
        break missingId;
      }

      id = R.id.msgEbikeSwitch;
      SwitchCompat msgEbikeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (msgEbikeSwitch == null) {
        break missingId;
      }

      id = R.id.msgNewsLiv;
      LineItenView msgNewsLiv = ViewBindings.findChildViewById(rootView, id);
      if (msgNewsLiv == null) {
        break missingId;
      }

      id = R.id.msgNewsSwitch;
      SwitchCompat msgNewsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (msgNewsSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed; a non-ConstraintLayout root throws
      // ClassCastException at this cast.
      return new UserActivitySettingNotificationBinding((ConstraintLayout) rootView, msgEbikeLiv,
          msgEbikeSwitch, msgNewsLiv, msgNewsSwitch, toolbar);
    }
    // Resolves the failing numeric ID to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
