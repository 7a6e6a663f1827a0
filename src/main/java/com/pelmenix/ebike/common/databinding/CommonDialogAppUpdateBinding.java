/*
 * Inflates common_dialog_app_update and binds its root LinearLayout, two buttons and two text
 * views into final fields. inflate always inflates without attaching, then adds the root to the
 * parent only when asked. bind looks up each required child and throws if any is absent.
 */
package com.pelmenix.ebike.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.welranor.flatbutton.FlatButton;
import com.pelmenix.ebike.common.R;

/**
 * Binds common_dialog_app_update: its root and the views the code reads, as the view binding generator writes it.
 */
public final class CommonDialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlatButton actionCancel;

  @NonNull
  public final FlatButton actionUpdate;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvVersion;

  private CommonDialogAppUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull FlatButton actionCancel,
      @NonNull FlatButton actionUpdate,
      @NonNull TextView tvNotes,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionUpdate = actionUpdate;
    this.tvNotes = tvNotes;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView below instead of here, so the root still gets
    // layout params from parent.
    View root = inflater.inflate(R.layout.common_dialog_app_update, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogAppUpdateBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each failed lookup breaks out with id holding the missing view's id,
    // which the code after the block names.
    missingId: {
      id = R.id.actionCancel;
      FlatButton actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.actionUpdate;
      FlatButton actionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (actionUpdate == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new CommonDialogAppUpdateBinding((LinearLayout) rootView, actionCancel, actionUpdate, tvNotes, tvVersion);
    }
    // getResourceName returns the package:type/entry form, so a missing tvNotes gives a name
    // ending in id/tvNotes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
