/*
 * Binds the other_activity_test_nav layout: a LinearLayout root with a Material NavigationView and
 * a toolbar. inflate builds the tree and passes it to bind, or a caller calls bind on a tree it
 * already has. bind requires both children and throws naming the first one it cannot find.
 */
package com.pelmenix.ebike.module.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.google.android.material.navigation.NavigationView;
import com.pelmenix.ebike.module.other.R;

public final class OtherActivityTestNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final SuperToolBar toolbar;

  private OtherActivityTestNavBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationView navigation, @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherActivityTestNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherActivityTestNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params. Attaching is manual, so bind sees the layout root.
    View root = inflater.inflate(R.layout.other_activity_test_nav, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherActivityTestNavBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error below can name the missing one.
    int id;
    // navigation is checked before toolbar. If navigation is absent, the message names
    // R.id.navigation even when the toolbar is also absent.
    missingId: {
      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new OtherActivityTestNavBinding((LinearLayout) rootView, navigation, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
