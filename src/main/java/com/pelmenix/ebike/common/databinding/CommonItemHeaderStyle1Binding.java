/*
 * Binds the header item layout: a ConstraintLayout root with a CircleProgressView named loadding
 * and a title. inflate produces the tree and bind collects both children, so both must exist in
 * the layout. The root is kept for getRoot.
 */
package com.pelmenix.ebike.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.circleprogress.CircleProgressView;
import com.pelmenix.ebike.common.R;

public final class CommonItemHeaderStyle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleProgressView loadding;

  @NonNull
  public final TextView titleTv;

  private CommonItemHeaderStyle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressView loadding, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.loadding = loadding;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemHeaderStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemHeaderStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false and a parent given, the root gets layout params from the parent
    // but stays detached until addView below.
    View root = inflater.inflate(R.layout.common_item_header_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemHeaderStyle1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    missingId: {
      // loadding is looked up first, so a layout missing both children names loadding in the
      // error.
      id = R.id.loadding;
      // The generic result is assigned to a CircleProgressView, so a view with this id of another
      // type throws ClassCastException here rather than reaching the missing-view path.
      CircleProgressView loadding = ViewBindings.findChildViewById(rootView, id);
      if (loadding == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast happens last, so a non-ConstraintLayout root is detected only after both
      // children are found.
      return new CommonItemHeaderStyle1Binding((ConstraintLayout) rootView, loadding, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
