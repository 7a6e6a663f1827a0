/*
 * Binds the speed and rpm displays of the main_mapbox_view_left layout: two CardViews, each paired
 * with a TextView, plus a speed unit TextView. Unlike the item bindings, the layout is inflated
 * straight into a caller's parent, and that parent becomes the binding's root. getRoot therefore
 * returns the container, not a view from the layout. bind then finds the five children by ID
 * inside that root.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.module.main.R;

public final class MainMapboxViewLeftBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container the caller supplied to inflate or
   * passed to bind; no cast is applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView rpmCard;

  @NonNull
  public final TextView rpmTv;

  @NonNull
  public final CardView speedCard;

  @NonNull
  public final TextView speedTv;

  @NonNull
  public final TextView speedUnitTv;

  private MainMapboxViewLeftBinding(@NonNull View rootView, @NonNull CardView rpmCard,
      @NonNull TextView rpmTv, @NonNull CardView speedCard, @NonNull TextView speedTv,
      @NonNull TextView speedUnitTv) {
    this.rootView = rootView;
    this.rpmCard = rpmCard;
    this.rpmTv = rpmTv;
    this.speedCard = speedCard;
    this.speedTv = speedTv;
    this.speedUnitTv = speedUnitTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMapboxViewLeftBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so this check throws a NullPointerException
    // naming parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, which is
    // why bind receives parent rather than a separate root.
    inflater.inflate(R.layout.main_mapbox_view_left, parent);
    return bind(parent);
  }

  @NonNull
  public static MainMapboxViewLeftBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.rpmCV;
      CardView rpmCard = ViewBindings.findChildViewById(rootView, id);
      if (rpmCard == null) {
        break missingId;
      }

      id = R.id.rpmTv;
      TextView rpmTv = ViewBindings.findChildViewById(rootView, id);
      if (rpmTv == null) {
        break missingId;
      }

      id = R.id.speedCV;
      CardView speedCard = ViewBindings.findChildViewById(rootView, id);
      if (speedCard == null) {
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

      return new MainMapboxViewLeftBinding(rootView, rpmCard, rpmTv, speedCard, speedTv,
          speedUnitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
