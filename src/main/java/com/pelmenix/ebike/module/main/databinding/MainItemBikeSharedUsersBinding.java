/*
 * Binds one shared-user list item layout, whose root is a FrameLayout, to typed fields for its
 * avatar, name, time texts and buttons. inflate creates the item view, optionally adds it to a
 * parent, then calls bind. bind resolves seven children in a fixed order and returns a binding
 * only when all are present. Because each field is final and non-null, a holder keeping this
 * binding can reuse the same view references for each item it shows.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelmenix.ebike.module.main.R;

public final class MainItemBikeSharedUsersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionCloseIv;

  @NonNull
  public final FlatButton actionExtend;

  @NonNull
  public final RoundedImageView headerIv;

  @NonNull
  public final ImageView timeIv;

  @NonNull
  public final TextView timeTitleTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView userNameTv;

  private MainItemBikeSharedUsersBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionCloseIv, @NonNull FlatButton actionExtend,
      @NonNull RoundedImageView headerIv, @NonNull ImageView timeIv, @NonNull TextView timeTitleTv,
      @NonNull TextView timeTv, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.actionCloseIv = actionCloseIv;
    this.actionExtend = actionExtend;
    this.headerIv = headerIv;
    this.timeIv = timeIv;
    this.timeTitleTv = timeTitleTv;
    this.timeTv = timeTv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemBikeSharedUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item's root layout attributes are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemBikeSharedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating into a list container usually passes attachToParent false, since the container
    // attaches item views itself.
    View root = inflater.inflate(R.layout.main_item_bike_shared_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemBikeSharedUsersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout id is actionClose, but the field adds an Iv suffix.
      id = R.id.actionClose;
      ImageView actionCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (actionCloseIv == null) {
        break missingId;
      }

      id = R.id.actionExtend;
      FlatButton actionExtend = ViewBindings.findChildViewById(rootView, id);
      if (actionExtend == null) {
        break missingId;
      }

      id = R.id.headerIv;
      // Typed as RoundedImageView; an element under this id of another type makes the assignment
      // fail with ClassCastException rather than reach the null check.
      RoundedImageView headerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.timeIv;
      ImageView timeIv = ViewBindings.findChildViewById(rootView, id);
      if (timeIv == null) {
        break missingId;
      }

      id = R.id.timeTitleTv;
      TextView timeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast fails otherwise, even when every child is found.
      return new MainItemBikeSharedUsersBinding((FrameLayout) rootView, actionCloseIv, actionExtend,
          headerIv, timeIv, timeTitleTv, timeTv, userNameTv);
    }
    // After a break, id names the first child, in lookup order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
