/*
 * Binds the main_fragment_riding layout, whose LinearLayout root holds the two required children
 * exposed as tabLayout and viewPage. inflate creates the tree and passes it to bind. bind looks up
 * both children in order and either returns a binding holding both or throws, naming the first one
 * missing.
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

import com.welranor.xtablayout.XTabLayout;
import com.welranor.xviewpager.view.XViewPager;
import com.pelmenix.ebike.module.main.R;

public final class MainFragmentRidingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final XViewPager viewPage;

  private MainFragmentRidingBinding(@NonNull LinearLayout rootView, @NonNull XTabLayout tabLayout,
      @NonNull XViewPager viewPage) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentRidingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentRidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root and not the
    // parent. Attaching happens afterwards, and only when asked.
    View root = inflater.inflate(R.layout.main_fragment_riding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentRidingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tabLayout is checked first, so if both children are absent the exception names tabLayout.
      id = R.id.tabLayout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPage;
      XViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's outer element is a LinearLayout.
      return new MainFragmentRidingBinding((LinearLayout) rootView, tabLayout, viewPage);
    }
    // Converts the integer left in id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
