/*
 * Binds main_item_nav_result into a holder with two image views and three text views. inflate
 * builds the tree and calls bind. bind resolves the five ids one after another and stops at the
 * first one it cannot find. The constructor is private, so a binding exists only after bind
 * succeeds, and every field of a returned binding is non-null.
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

public final class MainItemNavResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionGo;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView detailsTv;

  @NonNull
  public final TextView juliTv;

  @NonNull
  public final ImageView leftIconIv;

  private MainItemNavResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionGo, @NonNull TextView contentTv, @NonNull TextView detailsTv,
      @NonNull TextView juliTv, @NonNull ImageView leftIconIv) {
    this.rootView = rootView;
    this.actionGo = actionGo;
    this.contentTv = contentTv;
    this.detailsTv = detailsTv;
    this.juliTv = juliTv;
    this.leftIconIv = leftIconIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemNavResultBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it names the missing view on failure.
    int id;
    // Each break below jumps past the return to the throw. Only the id of the failed lookup is
    // reported; lookups later in the block are never tried.
    missingId: {
      id = R.id.actionGo;
      ImageView actionGo = ViewBindings.findChildViewById(rootView, id);
      if (actionGo == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.detailsTv;
      TextView detailsTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsTv == null) {
        break missingId;
      }

      id = R.id.juliTv;
      TextView juliTv = ViewBindings.findChildViewById(rootView, id);
      if (juliTv == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all five views were found beneath the root.
      id = R.id.leftIconIv;
      ImageView leftIconIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIconIv == null) {
        break missingId;
      }

      return new MainItemNavResultBinding((ConstraintLayout) rootView, actionGo, contentTv,
          detailsTv, juliTv, leftIconIv);
    }
    // getResourceName turns the numeric id into its resource name for the message. This line is
    // shared by every failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainItemNavResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemNavResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView runs before bind. If a required id is missing, the root is already inside parent
    // when the exception is thrown.
    View root = inflater.inflate(R.layout.main_item_nav_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
