/*
 * Binds main_fragment_riding_trend, a FrameLayout root with one required LinearLayout exposed as
 * contentLayout. inflate creates the tree and passes it to bind, which returns a binding only if
 * contentLayout is found.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.module.main.R;

public final class MainFragmentRidingTrendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null on every instance, because bind refuses to build the binding without it.
   */
  @NonNull
  public final LinearLayout contentLayout;

  private MainFragmentRidingTrendBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentRidingTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentRidingTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, and addView attaches it only when
    // requested.
    View root = inflater.inflate(R.layout.main_fragment_riding_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentRidingTrendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup, so a missing contentLayout is the only way to reach the exception.
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast without a check. A non-FrameLayout root fails here with a
      // ClassCastException.
      return new MainFragmentRidingTrendBinding((FrameLayout) rootView, contentLayout);
    }
    // Turns the integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
