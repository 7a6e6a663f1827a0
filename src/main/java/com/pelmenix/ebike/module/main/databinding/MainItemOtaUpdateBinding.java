/*
 * Binds the main_item_ota_update layout, exposing a ConstraintLayout Group, two image views and
 * four text views as final fields. inflate builds the view tree and calls bind on its root. bind
 * checks the seven ids in sequence and stops at the first absent one, throwing a
 * NullPointerException that names it. A returned binding therefore always has every field set.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.module.main.R;

public final class MainItemOtaUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group arrorGroup;

  @NonNull
  public final ImageView arrorIv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView upddateInfoTv;

  @NonNull
  public final TextView versionTv;

  /**
   * Stores the references without checks. Null values are ruled out because bind is the only
   * caller and it breaks out before construction on any missing view.
   */
  private MainItemOtaUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull Group arrorGroup,
      @NonNull ImageView arrorIv, @NonNull ImageView imageView, @NonNull TextView sizeTv,
      @NonNull TextView titleTv, @NonNull TextView upddateInfoTv, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.arrorGroup = arrorGroup;
    this.arrorIv = arrorIv;
    this.imageView = imageView;
    this.sizeTv = sizeTv;
    this.titleTv = titleTv;
    this.upddateInfoTv = upddateInfoTv;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemOtaUpdateBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it names the missing view on failure.
    int id;
    missingId: {
      // If rootView is not a ViewGroup, this first lookup returns null, so the error names
      // arrorGroup before any other id is tried.
      id = R.id.arrorGroup;
      Group arrorGroup = ViewBindings.findChildViewById(rootView, id);
      if (arrorGroup == null) {
        break missingId;
      }

      id = R.id.arrorIv;
      ImageView arrorIv = ViewBindings.findChildViewById(rootView, id);
      if (arrorIv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // sizeTv is required. A layout variant without it makes bind throw at this step, even though
      // the later ids are still unchecked.
      id = R.id.sizeTv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.upddateInfoTv;
      TextView upddateInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (upddateInfoTv == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all lookups. A mismatched root type
      // surfaces as ClassCastException, not the missing-view message.
      return new MainItemOtaUpdateBinding((ConstraintLayout) rootView, arrorGroup, arrorIv,
          imageView, sizeTv, titleTv, upddateInfoTv, versionTv);
    }
    // Example: if arrorGroup and arrorIv are found but imageView is not, id holds R.id.imageView
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainItemOtaUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemOtaUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView precedes bind, so a bind failure leaves the root already attached to parent.
    View root = inflater.inflate(R.layout.main_item_ota_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
