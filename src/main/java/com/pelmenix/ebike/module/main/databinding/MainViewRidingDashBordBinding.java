/*
 * Wraps a layout whose root is a FrameLayout with no child views bound by id, so the binding holds
 * only that root. Both inflate overloads inflate without attaching, optionally add the root to
 * parent, and pass it to bind.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmenix.ebike.module.main.R;

public final class MainViewRidingDashBordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MainViewRidingDashBordBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainViewRidingDashBordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainViewRidingDashBordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_view_riding_dash_bord, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainViewRidingDashBordBinding bind(@NonNull View rootView) {
    // With no child lookups, this is bind's only check. The cast below throws ClassCastException
    // for any view that is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MainViewRidingDashBordBinding((FrameLayout) rootView);
  }
}
