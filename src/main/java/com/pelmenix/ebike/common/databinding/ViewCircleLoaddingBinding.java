/*
 * Binds a layout whose root is itself a CircleProgressView with no child views. bind therefore
 * does no lookups and only casts the root, and getRoot returns that view typed as
 * CircleProgressView.
 */
package com.pelmenix.ebike.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welranor.circleprogress.CircleProgressView;
import com.pelmenix.ebike.common.R;

public final class ViewCircleLoaddingBinding implements ViewBinding {
  @NonNull
  private final CircleProgressView rootView;

  private ViewCircleLoaddingBinding(@NonNull CircleProgressView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CircleProgressView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCircleLoaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCircleLoaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_circle_loadding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCircleLoaddingBinding bind(@NonNull View rootView) {
    // There is no child lookup here that would fail first, so null is rejected explicitly with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new ViewCircleLoaddingBinding((CircleProgressView) rootView);
  }
}
