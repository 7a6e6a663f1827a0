/*
 * Binds the root ConstraintLayout and eighteen child views of main_activity_bike_location to
 * typed, non-null fields: a map, a toolbar, address texts, status icons, lock and light controls,
 * and two Groups. Either inflate overload inflates the layout and passes its root to bind; bind
 * can also be called on an existing tree. bind looks up each view in a fixed order and builds the
 * binding only if all are present; otherwise it throws, naming the first missing ID. Several
 * fields are filled from layout IDs whose spelling differs from the field name.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.common.widget.XMapView;
import com.pelmenix.ebike.module.main.R;

public final class MainActivityBikeLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with ID actionNavGo.
   */
  @NonNull
  public final CardView actionNavCv;

  @NonNull
  public final CardView addressCv;

  @NonNull
  public final TextView addressTimeTv;

  @NonNull
  public final TextView addressTitleTv;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final CardView lightCv;

  @NonNull
  public final ImageView lightIv;

  /**
   * Filled from the view with ID locationCV.
   */
  @NonNull
  public final CardView locationCv;

  /**
   * A ConstraintLayout Group; changing its visibility applies to all the views it references.
   */
  @NonNull
  public final Group locationVboxGroup;

  @NonNull
  public final CardView lockCv;

  @NonNull
  public final ImageView lockIv;

  @NonNull
  public final XMapView mapView;

  @NonNull
  public final ImageView sign4gIv;

  /**
   * Filled from the view with ID signBatteyIv.
   */
  @NonNull
  public final ImageView signBatteryIv;

  @NonNull
  public final ImageView signFlag4gIv;

  @NonNull
  public final ImageView signGpsIv;

  @NonNull
  public final SuperToolBar toolbar;

  @NonNull
  public final Group vboxGroup;

  /**
   * Arguments map to fields by position, not by name. There are five CardView, three TextView, six
   * ImageView and two Group parameters, so swapping two arguments of the same type in bind still
   * compiles but wires the wrong view to a field.
   */
  private MainActivityBikeLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView actionNavCv, @NonNull CardView addressCv, @NonNull TextView addressTimeTv,
      @NonNull TextView addressTitleTv, @NonNull TextView addressTv, @NonNull CardView lightCv,
      @NonNull ImageView lightIv, @NonNull CardView locationCv, @NonNull Group locationVboxGroup,
      @NonNull CardView lockCv, @NonNull ImageView lockIv, @NonNull XMapView mapView,
      @NonNull ImageView sign4gIv, @NonNull ImageView signBatteryIv,
      @NonNull ImageView signFlag4gIv, @NonNull ImageView signGpsIv, @NonNull SuperToolBar toolbar,
      @NonNull Group vboxGroup) {
    this.rootView = rootView;
    this.actionNavCv = actionNavCv;
    this.addressCv = addressCv;
    this.addressTimeTv = addressTimeTv;
    this.addressTitleTv = addressTitleTv;
    this.addressTv = addressTv;
    this.lightCv = lightCv;
    this.lightIv = lightIv;
    this.locationCv = locationCv;
    this.locationVboxGroup = locationVboxGroup;
    this.lockCv = lockCv;
    this.lockIv = lockIv;
    this.mapView = mapView;
    this.sign4gIv = sign4gIv;
    this.signBatteryIv = signBatteryIv;
    this.signFlag4gIv = signFlag4gIv;
    this.signGpsIv = signGpsIv;
    this.toolbar = toolbar;
    this.vboxGroup = vboxGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBikeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBikeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters for the root without attaching it. When attachToParent is
    // true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.main_activity_bike_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBikeLocationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view so its ID can be reported.
    int id;
    // Each ID is stored before its lookup, so a break leaves id naming the view that was missing.
    // For example, if the first twelve views are found and sign4gIv is not, id is R.id.sign4gIv at
    // the throw.
    missingId: {
      id = R.id.actionNavGo;
      CardView actionNavCv = ViewBindings.findChildViewById(rootView, id);
      if (actionNavCv == null) {
        break missingId;
      }

      id = R.id.addressCv;
      CardView addressCv = ViewBindings.findChildViewById(rootView, id);
      if (addressCv == null) {
        break missingId;
      }

      id = R.id.addressTimeTv;
      TextView addressTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTimeTv == null) {
        break missingId;
      }

      id = R.id.addressTitleTv;
      TextView addressTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleTv == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.lightCv;
      CardView lightCv = ViewBindings.findChildViewById(rootView, id);
      if (lightCv == null) {
        break missingId;
      }

      id = R.id.lightIv;
      ImageView lightIv = ViewBindings.findChildViewById(rootView, id);
      if (lightIv == null) {
        break missingId;
      }

      id = R.id.locationCV;
      CardView locationCV = ViewBindings.findChildViewById(rootView, id);
      if (locationCV == null) {
        break missingId;
      }

      id = R.id.locationVboxGroup;
      Group locationVboxGroup = ViewBindings.findChildViewById(rootView, id);
      if (locationVboxGroup == null) {
        break missingId;
      }

      id = R.id.lockCv;
      CardView lockCv = ViewBindings.findChildViewById(rootView, id);
      if (lockCv == null) {
        break missingId;
      }

      id = R.id.lockIv;
      ImageView lockIv = ViewBindings.findChildViewById(rootView, id);
      if (lockIv == null) {
        break missingId;
      }

      id = R.id.mapView;
      XMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.sign4gIv;
      ImageView sign4gIv = ViewBindings.findChildViewById(rootView, id);
      if (sign4gIv == null) {
        break missingId;
      }

      // The local signBatteyIv is passed in the signBatteryIv constructor position.
      id = R.id.signBatteyIv;
      ImageView signBatteyIv = ViewBindings.findChildViewById(rootView, id);
      if (signBatteyIv == null) {
        break missingId;
      }

      id = R.id.signFlag4gIv;
      ImageView signFlag4gIv = ViewBindings.findChildViewById(rootView, id);
      if (signFlag4gIv == null) {
        break missingId;
      }

      id = R.id.signGpsIv;
      ImageView signGpsIv = ViewBindings.findChildViewById(rootView, id);
      if (signGpsIv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vboxGroup;
      Group vboxGroup = ViewBindings.findChildViewById(rootView, id);
      if (vboxGroup == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all eighteen lookups succeed; a root of
      // another type throws ClassCastException here.
      return new MainActivityBikeLocationBinding((ConstraintLayout) rootView, actionNavCv, addressCv,
          addressTimeTv, addressTitleTv, addressTv, lightCv, lightIv, locationCV, locationVboxGroup,
          lockCv, lockIv, mapView, sign4gIv, signBatteyIv, signFlag4gIv, signGpsIv, toolbar,
          vboxGroup);
    }
    // The message uses the resource's full package:type/entry name, so a missing locationCV is
    // reported under that ID, not under the field name locationCv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
