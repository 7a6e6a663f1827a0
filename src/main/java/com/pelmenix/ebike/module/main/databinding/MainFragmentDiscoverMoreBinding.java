/*
 * Holds direct references to the views of the main_fragment_discover_more layout under a
 * FrameLayout root. The fields are an AppRefreshLayout, a ConstraintLayout named switchRoot, and
 * six groups that share a name prefix, each made of a Bg View, an Iv ImageView and a Tv TextView.
 * inflate builds the tree and passes it to bind, or bind works alone on a tree that already
 * exists. bind checks all twenty views before it creates the object, so a returned binding has no
 * null field.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.common.widget.other.AppRefreshLayout;
import com.pelmenix.ebike.module.main.R;

/**
 * Creating an instance is possible only through bind, since the constructor is private. Every view
 * field is final and fixed when the binding is created.
 */
public final class MainFragmentDiscoverMoreBinding implements ViewBinding {
  /**
   * Kept private and typed as FrameLayout because bind casts the root to that class. getRoot is
   * the only way out.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The six Bg fields are typed as plain View, so any view class placed at that ID in the layout
   * satisfies the lookup.
   */
  @NonNull
  public final View facebookBg;

  @NonNull
  public final ImageView facebookIv;

  @NonNull
  public final TextView facebookTv;

  @NonNull
  public final View inBg;

  @NonNull
  public final ImageView inIv;

  @NonNull
  public final TextView inTv;

  @NonNull
  public final View instagramBg;

  @NonNull
  public final ImageView instagramIv;

  @NonNull
  public final TextView instagramTv;

  /**
   * This field and switchRoot are the only ones outside the six prefixed groups of three.
   */
  @NonNull
  public final AppRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout switchRoot;

  @NonNull
  public final View twitterBg;

  @NonNull
  public final ImageView twitterIv;

  @NonNull
  public final TextView twitterTv;

  @NonNull
  public final View wwwBg;

  @NonNull
  public final ImageView wwwIv;

  @NonNull
  public final TextView wwwTv;

  @NonNull
  public final View youtubeBg;

  @NonNull
  public final ImageView youtubeIv;

  @NonNull
  public final TextView youtubeTv;

  /**
   * Eighteen of the parameters come in repeating View, ImageView, TextView runs, so the bind call
   * must list them in exactly this order. Swapping two fields of the same type would compile
   * without error but would bind each name to the other view.
   */
  private MainFragmentDiscoverMoreBinding(@NonNull FrameLayout rootView,
      @NonNull View facebookBg, @NonNull ImageView facebookIv, @NonNull TextView facebookTv,
      @NonNull View inBg, @NonNull ImageView inIv, @NonNull TextView inTv,
      @NonNull View instagramBg, @NonNull ImageView instagramIv, @NonNull TextView instagramTv,
      @NonNull AppRefreshLayout refreshLayout, @NonNull ConstraintLayout switchRoot,
      @NonNull View twitterBg, @NonNull ImageView twitterIv, @NonNull TextView twitterTv,
      @NonNull View wwwBg, @NonNull ImageView wwwIv, @NonNull TextView wwwTv,
      @NonNull View youtubeBg, @NonNull ImageView youtubeIv, @NonNull TextView youtubeTv) {
    this.rootView = rootView;
    this.facebookBg = facebookBg;
    this.facebookIv = facebookIv;
    this.facebookTv = facebookTv;
    this.inBg = inBg;
    this.inIv = inIv;
    this.inTv = inTv;
    this.instagramBg = instagramBg;
    this.instagramIv = instagramIv;
    this.instagramTv = instagramTv;
    this.refreshLayout = refreshLayout;
    this.switchRoot = switchRoot;
    this.twitterBg = twitterBg;
    this.twitterIv = twitterIv;
    this.twitterTv = twitterTv;
    this.wwwBg = wwwBg;
    this.wwwIv = wwwIv;
    this.wwwTv = wwwTv;
    this.youtubeBg = youtubeBg;
    this.youtubeIv = youtubeIv;
    this.youtubeTv = youtubeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentDiscoverMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentDiscoverMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_fragment_discover_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentDiscoverMoreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.facebookBg;
      View facebookBg = ViewBindings.findChildViewById(rootView, id);
      if (facebookBg == null) {
        break missingId;
      }

      id = R.id.facebookIv;
      ImageView facebookIv = ViewBindings.findChildViewById(rootView, id);
      if (facebookIv == null) {
        break missingId;
      }

      id = R.id.facebookTv;
      TextView facebookTv = ViewBindings.findChildViewById(rootView, id);
      if (facebookTv == null) {
        break missingId;
      }

      id = R.id.inBg;
      View inBg = ViewBindings.findChildViewById(rootView, id);
      if (inBg == null) {
        break missingId;
      }

      id = R.id.inIv;
      ImageView inIv = ViewBindings.findChildViewById(rootView, id);
      if (inIv == null) {
        break missingId;
      }

      id = R.id.inTv;
      TextView inTv = ViewBindings.findChildViewById(rootView, id);
      if (inTv == null) {
        break missingId;
      }

      id = R.id.instagramBg;
      View instagramBg = ViewBindings.findChildViewById(rootView, id);
      if (instagramBg == null) {
        break missingId;
      }

      id = R.id.instagramIv;
      ImageView instagramIv = ViewBindings.findChildViewById(rootView, id);
      if (instagramIv == null) {
        break missingId;
      }

      id = R.id.instagramTv;
      TextView instagramTv = ViewBindings.findChildViewById(rootView, id);
      if (instagramTv == null) {
        break missingId;
      }

      // The refresh layout is looked up between the prefixed groups, so its place in the failure
      // order follows the field order rather than the layout hierarchy.
      id = R.id.refreshLayout;
      AppRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.switchRoot;
      ConstraintLayout switchRoot = ViewBindings.findChildViewById(rootView, id);
      if (switchRoot == null) {
        break missingId;
      }

      id = R.id.twitterBg;
      View twitterBg = ViewBindings.findChildViewById(rootView, id);
      if (twitterBg == null) {
        break missingId;
      }

      id = R.id.twitterIv;
      ImageView twitterIv = ViewBindings.findChildViewById(rootView, id);
      if (twitterIv == null) {
        break missingId;
      }

      id = R.id.twitterTv;
      TextView twitterTv = ViewBindings.findChildViewById(rootView, id);
      if (twitterTv == null) {
        break missingId;
      }

      id = R.id.wwwBg;
      View wwwBg = ViewBindings.findChildViewById(rootView, id);
      if (wwwBg == null) {
        break missingId;
      }

      id = R.id.wwwIv;
      ImageView wwwIv = ViewBindings.findChildViewById(rootView, id);
      if (wwwIv == null) {
        break missingId;
      }

      id = R.id.wwwTv;
      TextView wwwTv = ViewBindings.findChildViewById(rootView, id);
      if (wwwTv == null) {
        break missingId;
      }

      id = R.id.youtubeBg;
      View youtubeBg = ViewBindings.findChildViewById(rootView, id);
      if (youtubeBg == null) {
        break missingId;
      }

      id = R.id.youtubeIv;
      ImageView youtubeIv = ViewBindings.findChildViewById(rootView, id);
      if (youtubeIv == null) {
        break missingId;
      }

      id = R.id.youtubeTv;
      TextView youtubeTv = ViewBindings.findChildViewById(rootView, id);
      if (youtubeTv == null) {
        break missingId;
      }

      // The argument list mirrors the constructor's parameter order one for one. When a field is
      // added or removed, this call, the constructor and the lookups above have to change
      // together.
      return new MainFragmentDiscoverMoreBinding((FrameLayout) rootView, facebookBg, facebookIv,
          facebookTv, inBg, inIv, inTv, instagramBg, instagramIv, instagramTv, refreshLayout,
          switchRoot, twitterBg, twitterIv, twitterTv, wwwBg, wwwIv, wwwTv, youtubeBg, youtubeIv,
          youtubeTv);
    }
    // The exception names only the first failed ID in lookup order. If both twitterIv and
    // youtubeTv were absent, the message would end with id/twitterIv, and no later lookup would
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
