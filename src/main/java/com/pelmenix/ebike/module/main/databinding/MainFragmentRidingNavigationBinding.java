/*
 * Binds the main_fragment_riding_navigation layout, a ConstraintLayout root, and exposes ten
 * required children: four CardViews, a FrameLayout, an XMapView, a RidingStatusLayout and three
 * TextViews. The views are reached only through inflate or bind. inflate creates the tree and
 * forwards it to bind, which resolves the ten IDs in field order before calling the private
 * constructor. A binding is therefore either complete, with every field non-null, or not created
 * at all.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.common.widget.XMapView;
import com.pelmenix.ebike.module.main.R;
import com.pelmenix.ebike.module.main.widget.RidingStatusLayout;

public final class MainFragmentRidingNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView actionNavGo;

  @NonNull
  public final RidingStatusLayout actionStatus;

  @NonNull
  public final CardView locationCV;

  @NonNull
  public final FrameLayout mapRoot;

  /**
   * Looked up on its own from rootView, like mapRoot. bind does not check whether one of these
   * views contains the other.
   */
  @NonNull
  public final XMapView mapView;

  @NonNull
  public final CardView rpmCV;

  @NonNull
  public final TextView rpmTv;

  @NonNull
  public final CardView speedCV;

  @NonNull
  public final TextView speedTv;

  @NonNull
  public final TextView speedUnitTv;

  /**
   * Called only from bind, after each argument has been found.
   */
  private MainFragmentRidingNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView actionNavGo, @NonNull RidingStatusLayout actionStatus,
      @NonNull CardView locationCV, @NonNull FrameLayout mapRoot, @NonNull XMapView mapView,
      @NonNull CardView rpmCV, @NonNull TextView rpmTv, @NonNull CardView speedCV,
      @NonNull TextView speedTv, @NonNull TextView speedUnitTv) {
    this.rootView = rootView;
    this.actionNavGo = actionNavGo;
    this.actionStatus = actionStatus;
    this.locationCV = locationCV;
    this.mapRoot = mapRoot;
    this.mapView = mapView;
    this.rpmCV = rpmCV;
    this.rpmTv = rpmTv;
    this.speedCV = speedCV;
    this.speedTv = speedTv;
    this.speedUnitTv = speedUnitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentRidingNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no addView call happens.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentRidingNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself rather than the parent. bind needs that
    // root, because it casts the view to ConstraintLayout.
    View root = inflater.inflate(R.layout.main_fragment_riding_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentRidingNavigationBinding bind(@NonNull View rootView) {
    // Carries the last attempted ID out of the labeled block, so the exception can name it.
    int id;
    missingId: {
      id = R.id.actionNavGo;
      CardView actionNavGo = ViewBindings.findChildViewById(rootView, id);
      if (actionNavGo == null) {
        break missingId;
      }

      id = R.id.actionStatus;
      RidingStatusLayout actionStatus = ViewBindings.findChildViewById(rootView, id);
      if (actionStatus == null) {
        break missingId;
      }

      id = R.id.locationCV;
      CardView locationCV = ViewBindings.findChildViewById(rootView, id);
      if (locationCV == null) {
        break missingId;
      }

      id = R.id.mapRoot;
      FrameLayout mapRoot = ViewBindings.findChildViewById(rootView, id);
      if (mapRoot == null) {
        break missingId;
      }

      // Lookups stop at the first null. A missing mapView is therefore reported even when later
      // IDs such as rpmCV are also absent.
      id = R.id.mapView;
      XMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rpmCV;
      CardView rpmCV = ViewBindings.findChildViewById(rootView, id);
      if (rpmCV == null) {
        break missingId;
      }

      id = R.id.rpmTv;
      TextView rpmTv = ViewBindings.findChildViewById(rootView, id);
      if (rpmTv == null) {
        break missingId;
      }

      id = R.id.speedCV;
      CardView speedCV = ViewBindings.findChildViewById(rootView, id);
      if (speedCV == null) {
        break missingId;
      }

      id = R.id.speedTv;
      TextView speedTv = ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      id = R.id.speedUnitTv;
      TextView speedUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (speedUnitTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The cast then requires the outer element
      // to be a ConstraintLayout.
      return new MainFragmentRidingNavigationBinding((ConstraintLayout) rootView, actionNavGo,
          actionStatus, locationCV, mapRoot, mapView, rpmCV, rpmTv, speedCV, speedTv, speedUnitTv);
    }
    // getResourceName turns the integer in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
