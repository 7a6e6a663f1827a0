package com.pelmenix.ebike.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.pelmenix.ebike.common.R;

/**
 * Binds common_dialog_input: its root and the views the code reads, as the view binding generator writes it.
 */
public final class CommonDialogInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ImageView editClose;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextView okView;

  @NonNull
  public final TextView titleText;

  private CommonDialogInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelView,
      @NonNull ImageView closeView,
      @NonNull ImageView editClose,
      @NonNull EditText nameEt,
      @NonNull TextView okView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.closeView = closeView;
    this.editClose = editClose;
    this.nameEt = nameEt;
    this.okView = okView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelView;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.editClose;
      ImageView editClose = ViewBindings.findChildViewById(rootView, id);
      if (editClose == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.okView;
      TextView okView = ViewBindings.findChildViewById(rootView, id);
      if (okView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CommonDialogInputBinding((LinearLayout) rootView, cancelView, closeView, editClose, nameEt, okView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
