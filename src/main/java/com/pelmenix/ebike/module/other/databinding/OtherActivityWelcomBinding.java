/*
 * Binds the other_activity_welcom layout, which exposes no child views. The binding holds only its
 * ConstraintLayout root, and bind performs no lookups. inflate builds the tree and passes it to
 * bind.
 */
package com.pelmenix.ebike.module.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmenix.ebike.module.other.R;

public final class OtherActivityWelcomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private OtherActivityWelcomBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherActivityWelcomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherActivityWelcomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. A non-null parent is required when attaching.
    View root = inflater.inflate(R.layout.other_activity_welcom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherActivityWelcomBinding bind(@NonNull View rootView) {
    // No lookup touches rootView, and casting null succeeds, so this check is the only thing that
    // stops a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new OtherActivityWelcomBinding((ConstraintLayout) rootView);
  }
}
