/*
 * Gives typed access to six views of the user_activity_user_privacy layout. The inflate overloads
 * inflate that layout and pass its root to bind. bind finds each view by id in order, and throws a
 * NullPointerException naming the first id that has no match. When every view is found, it builds
 * an immutable instance through the private constructor.
 */
package com.pelmenix.ebike.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.common.widget.LineItenView;
import com.pelmenix.ebike.module.user.R;

public final class UserActivityUserPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * activityTrackingLiv, deleteAccoutLiv and deleteActLiv share the type LineItenView. Each is
   * found by its own id, so renaming one in the layout breaks only its own lookup.
   */
  @NonNull
  public final LineItenView activityTrackingLiv;

  /**
   * The field type must match the view class declared in the layout, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat activityTrackingSwitch;

  @NonNull
  public final TextView activityTrackingTipsTv;

  @NonNull
  public final LineItenView deleteAccoutLiv;

  @NonNull
  public final LineItenView deleteActLiv;

  @NonNull
  public final SuperToolBar toolbar;

  private UserActivityUserPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineItenView activityTrackingLiv, @NonNull SwitchCompat activityTrackingSwitch,
      @NonNull TextView activityTrackingTipsTv, @NonNull LineItenView deleteAccoutLiv,
      @NonNull LineItenView deleteActLiv, @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.activityTrackingLiv = activityTrackingLiv;
    this.activityTrackingSwitch = activityTrackingSwitch;
    this.activityTrackingTipsTv = activityTrackingTipsTv;
    this.deleteAccoutLiv = deleteAccoutLiv;
    this.deleteActLiv = deleteActLiv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityUserPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is kept false during inflation so the inflater returns the layout root rather than
   * parent. A non-null parent is required when attachToParent is true.
   */
  @NonNull
  public static UserActivityUserPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_user_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityUserPrivacyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is updated before each lookup, so a break leaves it on the first missing view. For
    // example, if deleteActLiv is missing, id holds R.id.deleteActLiv and toolbar is never
    // searched.
    missingId: {
      id = R.id.activityTrackingLiv;
      LineItenView activityTrackingLiv = ViewBindings.findChildViewById(rootView, id);
      if (activityTrackingLiv == null) {
        break missingId;
      }

      id = R.id.activityTrackingSwitch;
      SwitchCompat activityTrackingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (activityTrackingSwitch == null) {
        break missingId;
      }

      id = R.id.activityTrackingTipsTv;
      TextView activityTrackingTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (activityTrackingTipsTv == null) {
        break missingId;
      }

      id = R.id.deleteAccoutLiv;
      LineItenView deleteAccoutLiv = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccoutLiv == null) {
        break missingId;
      }

      id = R.id.deleteActLiv;
      LineItenView deleteActLiv = ViewBindings.findChildViewById(rootView, id);
      if (deleteActLiv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all six views were found. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new UserActivityUserPrivacyBinding((ConstraintLayout) rootView, activityTrackingLiv,
          activityTrackingSwitch, activityTrackingTipsTv, deleteAccoutLiv, deleteActLiv, toolbar);
    }
    // Reports the resource name rather than the integer id, so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
