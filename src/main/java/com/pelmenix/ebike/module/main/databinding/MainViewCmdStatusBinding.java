/*
 * Binds the command-status view layout, whose views are inflated directly into a parent. The
 * caller must supply that parent, and the binding's root is the parent itself.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.module.main.R;

public final class MainViewCmdStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView actionButtonIv;

  @NonNull
  public final LinearLayout arrowLayout;

  @NonNull
  public final View bgView;

  private MainViewCmdStatusBinding(@NonNull View rootView, @NonNull ImageView actionButtonIv,
      @NonNull LinearLayout arrowLayout, @NonNull View bgView) {
    this.rootView = rootView;
    this.actionButtonIv = actionButtonIv;
    this.arrowLayout = arrowLayout;
    this.bgView = bgView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainViewCmdStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, because the layout cannot be inflated without a container
    // to hold its views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to the parent, so the layout's views are added under it.
    inflater.inflate(R.layout.main_view_cmd_status, parent);
    // Binds the parent, not an inflated view, so getRoot returns the caller's own container.
    return bind(parent);
  }

  @NonNull
  public static MainViewCmdStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionButton;
      ImageView actionButtonIv = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonIv == null) {
        break missingId;
      }

      // The id arrorLL maps to the field arrowLayout; the layout must keep this id.
      id = R.id.arrorLL;
      LinearLayout arrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrowLayout == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type works as the root here.
      return new MainViewCmdStatusBinding(rootView, actionButtonIv, arrowLayout, bgView);
    }
    // Names the first required view, in lookup order, that was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
