/*
 * Binds the main_item_ota_ble_update layout, exposing a third-party AnimCheckBox, a
 * ConstraintLayout Group, two image views and three text views. inflate creates the tree and hands
 * its root to bind. bind resolves the seven ids in a fixed order, stops at the first one missing
 * and reports it by resource name. Only a successful bind produces an instance, because the
 * constructor is private.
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

import com.welranor.animcheckbox.AnimCheckBox;
import com.pelmenix.ebike.module.main.R;

/**
 * Holds one final reference per bound view plus the root. The references are set once in the
 * constructor and never reassigned.
 */
public final class MainItemOtaBleUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimCheckBox animCheckBox;

  @NonNull
  public final Group arrorGroup;

  @NonNull
  public final ImageView arrorIv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView upddateInfoTv;

  @NonNull
  public final TextView versionTv;

  private MainItemOtaBleUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimCheckBox animCheckBox, @NonNull Group arrorGroup, @NonNull ImageView arrorIv,
      @NonNull ImageView imageView, @NonNull TextView titleTv, @NonNull TextView upddateInfoTv,
      @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.animCheckBox = animCheckBox;
    this.arrorGroup = arrorGroup;
    this.arrorIv = arrorIv;
    this.imageView = imageView;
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
  public static MainItemOtaBleUpdateBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it names the missing view on failure.
    int id;
    missingId: {
      // This is the first lookup. A root that is not a ViewGroup yields null here, so the error
      // names animCheckBox.
      id = R.id.animCheckBox;
      AnimCheckBox animCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (animCheckBox == null) {
        break missingId;
      }

      // The Group is found through the same child search as the other views, since it is itself a
      // View subclass.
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

      // Arguments must match the constructor's parameter order. titleTv, upddateInfoTv and
      // versionTv share the TextView type, and arrorIv and imageView share ImageView, so a swap
      // compiles but binds the wrong widgets.
      return new MainItemOtaBleUpdateBinding((ConstraintLayout) rootView, animCheckBox, arrorGroup,
          arrorIv, imageView, titleTv, upddateInfoTv, versionTv);
    }
    // Example: if the first five lookups succeed and upddateInfoTv is missing, id equals
    // R.id.upddateInfoTv and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainItemOtaBleUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemOtaBleUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. When attachToParent is true, the
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.main_item_ota_ble_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
