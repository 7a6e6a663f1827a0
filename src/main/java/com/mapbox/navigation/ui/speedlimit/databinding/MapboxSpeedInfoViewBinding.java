/*
 * Binds ten views of a speed info layout to typed fields: text views and constraint layouts in two
 * parallel sets whose names end in Mutcd and Vienna, plus postedSpeedLegend and postedSpeedUnit.
 * bind looks all ten ids up under one root in the order the fields are declared. It stops at the
 * first one absent and throws a NullPointerException naming it. Only when every lookup succeeds
 * are all ten passed to the private constructor, so callers get either a fully populated holder or
 * an exception. inflate adds the layout's views to a parent and binds that parent, so the parent
 * is what getRoot returns.
 */
package com.mapbox.navigation.ui.speedlimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.navigation.ui.speedlimit.R;

public final class MapboxSpeedInfoViewBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView currentSpeedMutcd;

  @NonNull
  public final AppCompatTextView currentSpeedVienna;

  @NonNull
  public final ConstraintLayout postedSpeedLayoutMutcd;

  @NonNull
  public final ConstraintLayout postedSpeedLayoutVienna;

  @NonNull
  public final AppCompatTextView postedSpeedLegend;

  @NonNull
  public final AppCompatTextView postedSpeedMutcd;

  @NonNull
  public final AppCompatTextView postedSpeedUnit;

  @NonNull
  public final AppCompatTextView postedSpeedVienna;

  @NonNull
  public final ConstraintLayout speedInfoMutcdLayout;

  @NonNull
  public final ConstraintLayout speedInfoViennaLayout;

  /**
   * The view passed to bind; through inflate it is the parent ViewGroup, so it can also hold views
   * besides these ten.
   */
  @NonNull
  private final View rootView;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private MapboxSpeedInfoViewBinding(@NonNull final View rootView,
      @NonNull final AppCompatTextView currentSpeedMutcd,
      @NonNull final AppCompatTextView currentSpeedVienna,
      @NonNull final ConstraintLayout postedSpeedLayoutMutcd,
      @NonNull final ConstraintLayout postedSpeedLayoutVienna,
      @NonNull final AppCompatTextView postedSpeedLegend,
      @NonNull final AppCompatTextView postedSpeedMutcd,
      @NonNull final AppCompatTextView postedSpeedUnit,
      @NonNull final AppCompatTextView postedSpeedVienna,
      @NonNull final ConstraintLayout speedInfoMutcdLayout,
      @NonNull final ConstraintLayout speedInfoViennaLayout) {
    this.rootView = rootView;
    this.currentSpeedMutcd = currentSpeedMutcd;
    this.currentSpeedVienna = currentSpeedVienna;
    this.postedSpeedLayoutMutcd = postedSpeedLayoutMutcd;
    this.postedSpeedLayoutVienna = postedSpeedLayoutVienna;
    this.postedSpeedLegend = postedSpeedLegend;
    this.postedSpeedMutcd = postedSpeedMutcd;
    this.postedSpeedUnit = postedSpeedUnit;
    this.postedSpeedVienna = postedSpeedVienna;
    this.speedInfoMutcdLayout = speedInfoMutcdLayout;
    this.speedInfoViennaLayout = speedInfoViennaLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MapboxSpeedInfoViewBinding bind(@NonNull final View rootView) {
    // id always holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // Lookup order matters only for the error. If both postedSpeedLegend and speedInfoViennaLayout
    // are absent, the break happens at postedSpeedLegend, the fifth lookup, and
    // speedInfoViennaLayout is never searched.
    missingId: {
      id = R.id.currentSpeedMutcd;
      final AppCompatTextView currentSpeedMutcd = ViewBindings.findChildViewById(rootView, id);
      if (currentSpeedMutcd == null) {
        break missingId;
      }

      id = R.id.currentSpeedVienna;
      final AppCompatTextView currentSpeedVienna = ViewBindings.findChildViewById(rootView, id);
      if (currentSpeedVienna == null) {
        break missingId;
      }

      id = R.id.postedSpeedLayoutMutcd;
      final ConstraintLayout postedSpeedLayoutMutcd = ViewBindings.findChildViewById(rootView, id);
      if (postedSpeedLayoutMutcd == null) {
        break missingId;
      }

      id = R.id.postedSpeedLayoutVienna;
      final ConstraintLayout postedSpeedLayoutVienna = ViewBindings.findChildViewById(rootView, id);
      if (postedSpeedLayoutVienna == null) {
        break missingId;
      }

      id = R.id.postedSpeedLegend;
      final AppCompatTextView postedSpeedLegend = ViewBindings.findChildViewById(rootView, id);
      if (postedSpeedLegend == null) {
        break missingId;
      }

      id = R.id.postedSpeedMutcd;
      final AppCompatTextView postedSpeedMutcd = ViewBindings.findChildViewById(rootView, id);
      if (postedSpeedMutcd == null) {
        break missingId;
      }

      id = R.id.postedSpeedUnit;
      final AppCompatTextView postedSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (postedSpeedUnit == null) {
        break missingId;
      }

      id = R.id.postedSpeedVienna;
      final AppCompatTextView postedSpeedVienna = ViewBindings.findChildViewById(rootView, id);
      if (postedSpeedVienna == null) {
        break missingId;
      }

      id = R.id.speedInfoMutcdLayout;
      final ConstraintLayout speedInfoMutcdLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedInfoMutcdLayout == null) {
        break missingId;
      }

      id = R.id.speedInfoViennaLayout;
      final ConstraintLayout speedInfoViennaLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedInfoViennaLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of the same type, such as
      // the Mutcd and Vienna ConstraintLayouts, would still compile but bind those fields to the
      // wrong views.
      return new MapboxSpeedInfoViewBinding(rootView, currentSpeedMutcd, currentSpeedVienna,
          postedSpeedLayoutMutcd, postedSpeedLayoutVienna, postedSpeedLegend, postedSpeedMutcd,
          postedSpeedUnit, postedSpeedVienna, speedInfoMutcdLayout, speedInfoViennaLayout);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MapboxSpeedInfoViewBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views under parent, so the following bind
    // searches parent and finds the ten ids among them.
    inflater.inflate(R.layout.mapbox_speed_info_view, parent);
    return bind(parent);
  }
}
