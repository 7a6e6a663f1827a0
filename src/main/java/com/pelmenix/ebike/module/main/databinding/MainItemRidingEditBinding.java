/*
 * Binds the main_item_riding_edit layout into a holder with three image views and two text views.
 * The inflate overloads create the tree, optionally attach it and then call bind. bind resolves
 * the ids in a fixed order beneath the root and either returns the populated binding or throws
 * naming the first missing id.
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

import com.pelmenix.ebike.module.main.R;

/**
 * Instances come only from bind, because the constructor is private. Every public field of a
 * returned object is therefore non-null, and getRoot returns the view given to bind.
 */
public final class MainItemRidingEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionAddOrSub;

  @NonNull
  public final ImageView actionMore;

  @NonNull
  public final TextView danweiTv;

  @NonNull
  public final ImageView flagIv;

  @NonNull
  public final TextView titleTv;

  private MainItemRidingEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionAddOrSub, @NonNull ImageView actionMore, @NonNull TextView danweiTv,
      @NonNull ImageView flagIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actionAddOrSub = actionAddOrSub;
    this.actionMore = actionMore;
    this.danweiTv = danweiTv;
    this.flagIv = flagIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemRidingEditBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it names the missing view on failure.
    int id;
    missingId: {
      // Lookups search only the root's descendants. If rootView is not a ViewGroup, this first
      // check fails and the error names actionAddOrSub.
      id = R.id.actionAddOrSub;
      ImageView actionAddOrSub = ViewBindings.findChildViewById(rootView, id);
      if (actionAddOrSub == null) {
        break missingId;
      }

      id = R.id.actionMore;
      ImageView actionMore = ViewBindings.findChildViewById(rootView, id);
      if (actionMore == null) {
        break missingId;
      }

      id = R.id.danweiTv;
      TextView danweiTv = ViewBindings.findChildViewById(rootView, id);
      if (danweiTv == null) {
        break missingId;
      }

      id = R.id.flagIv;
      ImageView flagIv = ViewBindings.findChildViewById(rootView, id);
      if (flagIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Parameter order matters here. actionAddOrSub, actionMore and flagIv are all ImageViews, so
      // swapping any of them compiles but binds the wrong view.
      return new MainItemRidingEditBinding((ConstraintLayout) rootView, actionAddOrSub, actionMore,
          danweiTv, flagIv, titleTv);
    }
    // Example: if actionMore is missing, id was set to R.id.actionMore just before the break, so
    // the message names that resource rather than actionAddOrSub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainItemRidingEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemRidingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters without adding
    // the view. The branch below then adds it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.main_item_riding_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
