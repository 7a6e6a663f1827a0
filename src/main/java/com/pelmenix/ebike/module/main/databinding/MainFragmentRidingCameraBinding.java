/*
 * Binds the main_fragment_riding_camera layout, a ConstraintLayout root with one required child,
 * the SuperToolBar exposed as toolbar. inflate builds the tree, adds it to a parent when asked,
 * and hands it to bind, which returns a binding only when the toolbar is found.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.main.R;

public final class MainFragmentRidingCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperToolBar toolbar;

  private MainFragmentRidingCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentRidingCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentRidingCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the return value as the inflated root, which is what bind expects
    // to receive.
    View root = inflater.inflate(R.layout.main_fragment_riding_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentRidingCameraBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the exception path can only be reached by a missing toolbar ID.
    missingId: {
      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other type fails here.
      return new MainFragmentRidingCameraBinding((ConstraintLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
