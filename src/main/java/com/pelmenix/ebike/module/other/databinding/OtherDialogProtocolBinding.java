/*
 * Binds the other_dialog_protocol layout: a ConstraintLayout root with a title, a content text, a
 * decline text and an OK button. inflate builds the tree and passes it to bind. bind looks up the
 * four child views by ID, in order. It takes container from the root itself rather than searching
 * for it. Any absent child throws with its ID's resource name. rootView and container end up as
 * the same object.
 */
package com.pelmenix.ebike.module.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.compatview.TextViewCompat;
import com.welranor.flatbutton.FlatButton;
import com.pelmenix.ebike.module.other.R;

public final class OtherDialogProtocolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionNo;

  @NonNull
  public final FlatButton actionOk;

  @NonNull
  public final TextViewCompat contentTv;

  /**
   * The same object as rootView. bind casts the root instead of searching, because
   * findChildViewById only looks below the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleTv;

  private OtherDialogProtocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionNo, @NonNull FlatButton actionOk,
      @NonNull TextViewCompat contentTv, @NonNull ConstraintLayout container,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actionNo = actionNo;
    this.actionOk = actionOk;
    this.contentTv = contentTv;
    this.container = container;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherDialogProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherDialogProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done manually below, so bind receives
    // the layout root.
    View root = inflater.inflate(R.layout.other_dialog_protocol, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherDialogProtocolBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error below can name the missing one.
    int id;
    missingId: {
      id = R.id.actionNo;
      TextView actionNo = ViewBindings.findChildViewById(rootView, id);
      if (actionNo == null) {
        break missingId;
      }

      id = R.id.actionOk;
      FlatButton actionOk = ViewBindings.findChildViewById(rootView, id);
      if (actionOk == null) {
        break missingId;
      }

      id = R.id.contentTv;
      // The result is cast to TextViewCompat, so a plain TextView under this ID throws
      // ClassCastException here.
      TextViewCompat contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // container is the root, so it needs no lookup and cannot be missing. id keeps
      // R.id.contentTv until the next step.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new OtherDialogProtocolBinding((ConstraintLayout) rootView, actionNo, actionOk,
          contentTv, container, titleTv);
    }
    // For example, if titleTv is absent, the three earlier views were found, id is R.id.titleTv,
    // and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
