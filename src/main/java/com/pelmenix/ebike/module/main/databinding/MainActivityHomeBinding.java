/*
 * Binds the home layout to typed references for its bottom navigation bar and its view pager under
 * a LinearLayout root. Both inflate methods build the tree and call bind, which looks up the two
 * children in order and throws on the first one that is absent.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.bottomnavigation.AHBottomNavigation;
import com.welranor.xviewpager.view.XViewPager;
import com.pelmenix.ebike.module.main.R;

public final class MainActivityHomeBinding implements ViewBinding {
  /**
   * The layout root, cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AHBottomNavigation bottomNavigationBar;

  @NonNull
  public final XViewPager viewPager;

  private MainActivityHomeBinding(@NonNull LinearLayout root,
      @NonNull AHBottomNavigation bottomNavigationBar, @NonNull XViewPager viewPager) {
    this.root = root;
    this.bottomNavigationBar = bottomNavigationBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is a separate step, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.main_activity_home, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the missing view; if the
      // navigation bar is absent, the pager is never looked up.
      id = R.id.bottomNavigationBar;
      AHBottomNavigation bottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      XViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when both lookups succeed.
      return new MainActivityHomeBinding((LinearLayout) rootView, bottomNavigationBar, viewPager);
    }
    // Converts the ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
