/*
 * Ties the main_activity_bike_shared_add layout to typed fields. inflate creates the tree and
 * calls bind with its root. bind finds four required children by id in order, then returns a
 * binding around them. If a child is absent, it throws with the name of the first missing id
 * rather than returning.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.welranor.verifycodeview.VerifyCodeView;
import com.pelmenix.ebike.module.main.R;

public final class MainActivityBikeSharedAddBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so the layout's root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.actionOk, not an id spelled like the field.
   */
  @NonNull
  public final FlatButton okAction;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final SuperToolBar toolbar;

  /**
   * Looked up last, so its absence is reported only if the three earlier children exist.
   */
  @NonNull
  public final VerifyCodeView verifyCodeView;

  private MainActivityBikeSharedAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlatButton okAction, @NonNull TextView tipsTv, @NonNull SuperToolBar toolbar,
      @NonNull VerifyCodeView verifyCodeView) {
    this.rootView = rootView;
    this.okAction = okAction;
    this.tipsTv = tipsTv;
    this.toolbar = toolbar;
    this.verifyCodeView = verifyCodeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBikeSharedAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBikeSharedAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; attaching, if asked for, is a separate addView that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_activity_bike_shared_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBikeSharedAddBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // Each step stores its id before searching, so the catch-all at the end knows which lookup
      // failed.
      id = R.id.actionOk;
      FlatButton okAction = ViewBindings.findChildViewById(rootView, id);
      if (okAction == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.verifyCodeView;
      VerifyCodeView verifyCodeView = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeView == null) {
        break missingId;
      }

      // All four views are non-null at this point, matching the @NonNull fields.
      return new MainActivityBikeSharedAddBinding((ConstraintLayout) rootView, okAction, tipsTv,
          toolbar, verifyCodeView);
    }
    // Example: a layout without tipsTv breaks out at the second step, and the message names
    // tipsTv's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
