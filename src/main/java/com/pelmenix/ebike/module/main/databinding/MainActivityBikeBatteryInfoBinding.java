/*
 * Binds the tab layout, toolbar and view pager of main_activity_bike_battery_info to typed fields
 * on a LinearLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the three views in order and throws a NullPointerException that names the first missing
 * ID.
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

import com.welranor.supertoobar.SuperToolBar;
import com.welranor.xtablayout.XTabLayout;
import com.welranor.xviewpager.view.XViewPager;
import com.pelmenix.ebike.module.main.R;

public final class MainActivityBikeBatteryInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final SuperToolBar toolbar;

  @NonNull
  public final XViewPager viewPage;

  private MainActivityBikeBatteryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull XTabLayout tabLayout, @NonNull SuperToolBar toolbar, @NonNull XViewPager viewPage) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBikeBatteryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBikeBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout parameters; attachment happens below. parent must be
    // non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.main_activity_bike_battery_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBikeBatteryInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view so its ID can be reported.
    int id;
    // Each lookup stores its ID before searching. So if tabLayout and toolbar are found but
    // viewPage is not, id equals R.id.viewPage when the exception is built.
    missingId: {
      id = R.id.tabLayout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPage;
      XViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException, after all three lookups pass.
      return new MainActivityBikeBatteryInfoBinding((LinearLayout) rootView, tabLayout, toolbar,
          viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
