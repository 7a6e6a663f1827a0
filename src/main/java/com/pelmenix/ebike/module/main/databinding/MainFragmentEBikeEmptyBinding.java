/*
 * Binds the main_fragment_e_bike_empty layout: a ConstraintLayout root plus five required
 * children, one of them a FlatButton. inflate parses the layout and defers to bind. bind checks
 * the ids in alphabetical order and throws, naming the first absent id, before any instance
 * exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.pelmenix.ebike.module.main.R;

public final class MainFragmentEBikeEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FlatButton from an external widget library, so the layout must declare that class or
   * a subclass under this id, or the assignment in bind fails.
   */
  @NonNull
  public final FlatButton actionAdd;

  @NonNull
  public final TextView addBikeTipsTv;

  @NonNull
  public final TextView addBikeTv;

  @NonNull
  public final ImageView carIv;

  @NonNull
  public final TextView topTitleTv;

  private MainFragmentEBikeEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlatButton actionAdd, @NonNull TextView addBikeTipsTv, @NonNull TextView addBikeTv,
      @NonNull ImageView carIv, @NonNull TextView topTitleTv) {
    this.rootView = rootView;
    this.actionAdd = actionAdd;
    this.addBikeTipsTv = addBikeTipsTv;
    this.addBikeTv = addBikeTv;
    this.carIv = carIv;
    this.topTitleTv = topTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentEBikeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentEBikeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches manually below, so root remains the layout's own
    // ConstraintLayout rather than the parent. An attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_fragment_e_bike_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentEBikeEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      // The first of five lookups; a null at any step skips the rest and jumps to the throw below
      // the block.
      id = R.id.actionAdd;
      FlatButton actionAdd = ViewBindings.findChildViewById(rootView, id);
      if (actionAdd == null) {
        break missingId;
      }

      id = R.id.addBikeTipsTv;
      TextView addBikeTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (addBikeTipsTv == null) {
        break missingId;
      }

      id = R.id.addBikeTv;
      TextView addBikeTv = ViewBindings.findChildViewById(rootView, id);
      if (addBikeTv == null) {
        break missingId;
      }

      id = R.id.carIv;
      ImageView carIv = ViewBindings.findChildViewById(rootView, id);
      if (carIv == null) {
        break missingId;
      }

      id = R.id.topTitleTv;
      TextView topTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (topTitleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five views are found, so a root of
      // another type fails here with a ClassCastException.
      return new MainFragmentEBikeEmptyBinding((ConstraintLayout) rootView, actionAdd, addBikeTipsTv, addBikeTv, carIv, topTitleTv);
    }
    // For example, if addBikeTv is absent, id still holds R.id.addBikeTv and the message ends in
    // id/addBikeTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
