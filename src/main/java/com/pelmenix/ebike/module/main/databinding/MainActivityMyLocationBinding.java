/*
 * Binds a layout that has no child views with IDs, so the binding holds only its root as a plain
 * View. Both inflate methods pass the inflated root to bind, which wraps it without any lookups or
 * casts.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmenix.ebike.module.main.R;

/**
 * This is app's internal representation of the R.layout.main_activity_my_location layout
 * resource file.
 */
public final class MainActivityMyLocationBinding implements ViewBinding {
  /**
   * Kept as View because no cast is applied, so any root class in the layout is accepted.
   */
  @NonNull
  private final View root;

  private MainActivityMyLocationBinding(@NonNull View root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MainActivityMyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityMyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_my_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityMyLocationBinding bind(@NonNull View rootView) {
    // No child lookup would touch rootView here, so this explicit check is what rejects a null
    // root, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Unlike the bindings that have children, nothing can be missing, so this is the only outcome
    // for a non-null root.
    return new MainActivityMyLocationBinding(rootView);
  }
}
