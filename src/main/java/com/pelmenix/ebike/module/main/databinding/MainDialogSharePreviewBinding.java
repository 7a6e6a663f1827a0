/*
 * Binds the main_dialog_share_preview layout into an immutable holder. The views are a close icon,
 * a next text action, an image view, a NestedScrollView and a title under a ConstraintLayout root.
 * bind looks up five children by id and throws on the first missing one, naming it. contentLayout
 * is not looked up; it is the root itself, so it and getRoot refer to one object.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.module.main.R;

public final class MainDialogSharePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionCloseImage;

  @NonNull
  public final TextView actionNext;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleView;

  /**
   * The scrollView field is bound from the id recyclerView even though the view is a
   * NestedScrollView; the parameter keeps the id's name.
   */
  private MainDialogSharePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionCloseImage, @NonNull TextView actionNext,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView,
      @NonNull NestedScrollView recyclerView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionCloseImage = actionCloseImage;
    this.actionNext = actionNext;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.scrollView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogSharePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogSharePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets this layout's root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_dialog_share_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogSharePreviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.actionClose;
      ImageView actionCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (actionCloseImage == null) {
        break missingId;
      }

      id = R.id.actionNext;
      TextView actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      // The root is taken by cast, because the lookup searches only beneath the root. This cast
      // runs before the imageView lookup, so a wrong root type throws ClassCastException even when
      // later views are missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The id recyclerView must name a NestedScrollView in this layout; any other view class
      // throws ClassCastException on this assignment.
      NestedScrollView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new MainDialogSharePreviewBinding((ConstraintLayout) rootView, actionCloseImage,
          actionNext, contentLayout, imageView, recyclerView, titleView);
    }
    // id still holds the id whose lookup returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
