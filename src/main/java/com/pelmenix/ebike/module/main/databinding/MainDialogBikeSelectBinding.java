/*
 * Binds the main_dialog_bike_select layout into a holder with a close icon, a RecyclerViewExtend
 * list and a title view. bind looks up three children by id and throws, naming the first absent
 * one. contentLayout is not looked up; it is the root itself, so it and getRoot return the same
 * ConstraintLayout.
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

import com.welranor.xrecycleview.RecyclerViewExtend;
import com.pelmenix.ebike.module.main.R;

public final class MainDialogBikeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionCloseImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerViewExtend recyclerView;

  @NonNull
  public final TextView titleView;

  private MainDialogBikeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionCloseImage, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerViewExtend recyclerView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionCloseImage = actionCloseImage;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogBikeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogBikeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.main_dialog_bike_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogBikeSelectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.actionClose;
      ImageView actionCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (actionCloseImage == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the given view, so the root is taken by a cast
      // instead. This step cannot fail for a missing view, but it throws ClassCastException for a
      // non-ConstraintLayout root before recyclerView and titleView are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerViewExtend recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field; both fields hold one object.
      return new MainDialogBikeSelectBinding((ConstraintLayout) rootView, actionCloseImage,
          contentLayout, recyclerView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
