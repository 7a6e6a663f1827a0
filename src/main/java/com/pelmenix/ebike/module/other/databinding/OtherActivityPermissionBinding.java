/*
 * Wraps the other_activity_permission layout, which exposes no child views, so the binding only
 * holds and returns its root view. Both inflate overloads end in bind.
 */
package com.pelmenix.ebike.module.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmenix.ebike.module.other.R;

public final class OtherActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private OtherActivityPermissionBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.other_activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherActivityPermissionBinding bind(@NonNull View rootView) {
    // This is the only check bind makes. With no children to look up, a null root is the one
    // failure left, and it throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OtherActivityPermissionBinding(rootView);
  }
}
