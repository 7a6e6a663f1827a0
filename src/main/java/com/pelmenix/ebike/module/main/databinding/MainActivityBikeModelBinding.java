/*
 * Binds the views of main_activity_bike_model to typed fields on a LinearLayout root: an OK
 * button, two arrow images, a ConvenientBanner, a model text, a NestedScrollView and a toolbar.
 * Either inflate overload inflates the layout and passes its root to bind. bind checks the seven
 * child views in order and builds the binding only if all are found; otherwise it throws, naming
 * the first missing ID.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.welranor.xviewpager2.ConvenientBanner;
import com.pelmenix.ebike.module.main.R;

public final class MainActivityBikeModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlatButton actionOk;

  /**
   * Filled from the view with ID arrorLeftIv.
   */
  @NonNull
  public final ImageView arrowLeftIv;

  /**
   * Filled from the view with ID arrorRightIv.
   */
  @NonNull
  public final ImageView arrowRightIv;

  @NonNull
  public final ConvenientBanner bannerView;

  @NonNull
  public final TextView modelTv;

  /**
   * Only a reference to the NestedScrollView under the root; this binding does not change its
   * scrolling or content.
   */
  @NonNull
  public final NestedScrollView switchRoot;

  @NonNull
  public final SuperToolBar toolbar;

  /**
   * The two ImageView arguments are adjacent and match by position only, so swapping them in bind
   * still compiles but exchanges the left and right arrows.
   */
  private MainActivityBikeModelBinding(@NonNull LinearLayout rootView,
      @NonNull FlatButton actionOk, @NonNull ImageView arrowLeftIv,
      @NonNull ImageView arrowRightIv, @NonNull ConvenientBanner bannerView,
      @NonNull TextView modelTv, @NonNull NestedScrollView switchRoot,
      @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.actionOk = actionOk;
    this.arrowLeftIv = arrowLeftIv;
    this.arrowRightIv = arrowRightIv;
    this.bannerView = bannerView;
    this.modelTv = modelTv;
    this.switchRoot = switchRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBikeModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBikeModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters; attachment follows separately. When attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.main_activity_bike_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBikeModelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view so its ID can be reported.
    int id;
    // Each lookup first stores its ID in id. If actionOk is found but arrorLeftIv is not, id is
    // R.id.arrorLeftIv when the exception is built.
    missingId: {
      id = R.id.actionOk;
      FlatButton actionOk = ViewBindings.findChildViewById(rootView, id);
      if (actionOk == null) {
        break missingId;
      }

      id = R.id.arrorLeftIv;
      ImageView arrorLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (arrorLeftIv == null) {
        break missingId;
      }

      id = R.id.arrorRightIv;
      ImageView arrorRightIv = ViewBindings.findChildViewById(rootView, id);
      if (arrorRightIv == null) {
        break missingId;
      }

      id = R.id.bannerView;
      ConvenientBanner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.modelTv;
      TextView modelTv = ViewBindings.findChildViewById(rootView, id);
      if (modelTv == null) {
        break missingId;
      }

      id = R.id.switchRoot;
      NestedScrollView switchRoot = ViewBindings.findChildViewById(rootView, id);
      if (switchRoot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after all seven lookups succeed; a root of another type
      // fails with ClassCastException.
      return new MainActivityBikeModelBinding((LinearLayout) rootView, actionOk, arrorLeftIv,
          arrorRightIv, bannerView, modelTv, switchRoot, toolbar);
    }
    // getResourceName gives the full package:type/entry name, so a missing arrow is reported as
    // arrorLeftIv or arrorRightIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
