/*
 * Binds the other_activity_image_lock layout, a FrameLayout root holding an ImageView, a TextView
 * and a BannerViewPager, to typed fields. inflate builds the tree and passes it to bind. bind
 * looks up the three children by id, throws for the first one not found, and otherwise builds the
 * instance through the private constructor.
 */
package com.pelmenix.ebike.module.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.xviewpager.view.BannerViewPager;
import com.pelmenix.ebike.module.other.R;

public final class OtherActivityImageLockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionDownLoad;

  @NonNull
  public final TextView textView;

  @NonNull
  public final BannerViewPager viewPager;

  private OtherActivityImageLockBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionDownLoad, @NonNull TextView textView,
      @NonNull BannerViewPager viewPager) {
    this.rootView = rootView;
    this.actionDownLoad = actionDownLoad;
    this.textView = textView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherActivityImageLockBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater drops the root's XML layout attributes, so whatever
    // container getRoot() is later added to supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherActivityImageLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.other_activity_image_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherActivityImageLockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches every level below the root but not the root itself, and yields
      // null when no descendant carries the id.
      id = R.id.actionDownLoad;
      ImageView actionDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (actionDownLoad == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      BannerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another type would throw
      // ClassCastException here even with all children found.
      return new OtherActivityImageLockBinding((FrameLayout) rootView, actionDownLoad, textView,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
