/*
 * Binds the other_activity_splash layout, a FrameLayout root holding a FlatButton and a
 * ConvenientBanner, to typed fields. Callers go through inflate or bind. bind looks up both
 * children by id, throws for the first one absent, and otherwise returns an instance whose fields
 * never change.
 */
package com.pelmenix.ebike.module.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.welranor.xviewpager2.ConvenientBanner;
import com.pelmenix.ebike.module.other.R;

public final class OtherActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FlatButton actionSkip;

  @NonNull
  public final ConvenientBanner bannerView;

  private OtherActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull FlatButton actionSkip, @NonNull ConvenientBanner bannerView) {
    this.rootView = rootView;
    this.actionSkip = actionSkip;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build the root's layout params. Attaching is done separately
    // below, because inflating with attach set to true would return the parent instead of the
    // layout root.
    View root = inflater.inflate(R.layout.other_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionSkip;
      FlatButton actionSkip = ViewBindings.findChildViewById(rootView, id);
      if (actionSkip == null) {
        break missingId;
      }

      id = R.id.bannerView;
      ConvenientBanner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      return new OtherActivitySplashBinding((FrameLayout) rootView, actionSkip, bannerView);
    }
    // Reached only through a break, so id holds the id that findChildViewById could not find. For
    // example, it holds bannerView when actionSkip was found but bannerView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
