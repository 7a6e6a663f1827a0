/*
 * Binds the top-level navigation view layout: a CoordinatorLayout and ConstraintLayout with
 * FrameLayout slots for the map, guidance, info panel, action list, road name, scalebar and speed
 * limit, plus guidelines and a barrier used for positioning. inflate puts the layout's views into
 * the caller's parent and binds to that parent. bind checks twelve required ids in the order the
 * fields are declared, plus two optional ones that may come back null. Callers must null-check
 * barrierLeftContainer and guidelineBegin before use.
 */
package com.mapbox.navigation.dropin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.navigation.dropin.R;

public final class MapboxNavigationViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout actionListLayout;

  /**
   * Null when the bound layout has no view with this id; bind does not fail for it.
   */
  @Nullable
  public final Barrier barrierLeftContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout emptyLeftContainer;

  @NonNull
  public final FrameLayout emptyRightContainer;

  @NonNull
  public final FrameLayout guidanceLayout;

  /**
   * Like barrierLeftContainer, this may be null. Every other view field is non-null once bind
   * returns.
   */
  @Nullable
  public final Guideline guidelineBegin;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final FrameLayout infoPanelLayout;

  @NonNull
  public final FrameLayout mapViewLayout;

  @NonNull
  public final FrameLayout roadNameLayout;

  @NonNull
  public final FrameLayout scalebarLayout;

  @NonNull
  public final FrameLayout speedLimitLayout;

  private MapboxNavigationViewLayoutBinding(@NonNull View rootView,
      @NonNull FrameLayout actionListLayout, @Nullable Barrier barrierLeftContainer,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout emptyLeftContainer, @NonNull FrameLayout emptyRightContainer,
      @NonNull FrameLayout guidanceLayout, @Nullable Guideline guidelineBegin,
      @NonNull Guideline guidelineBottom, @NonNull FrameLayout infoPanelLayout,
      @NonNull FrameLayout mapViewLayout, @NonNull FrameLayout roadNameLayout,
      @NonNull FrameLayout scalebarLayout, @NonNull FrameLayout speedLimitLayout) {
    this.rootView = rootView;
    this.actionListLayout = actionListLayout;
    this.barrierLeftContainer = barrierLeftContainer;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyLeftContainer = emptyLeftContainer;
    this.emptyRightContainer = emptyRightContainer;
    this.guidanceLayout = guidanceLayout;
    this.guidelineBegin = guidelineBegin;
    this.guidelineBottom = guidelineBottom;
    this.infoPanelLayout = infoPanelLayout;
    this.mapViewLayout = mapViewLayout;
    this.roadNameLayout = roadNameLayout;
    this.scalebarLayout = scalebarLayout;
    this.speedLimitLayout = speedLimitLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MapboxNavigationViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup first stores its id in id, so a break leaves id naming the missing
    // view. Lookups run in a fixed order and stop at the first miss: a layout lacking both
    // guidanceLayout and mapViewLayout reports only guidanceLayout.
    missingId: {
      id = R.id.actionListLayout;
      FrameLayout actionListLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionListLayout == null) {
        break missingId;
      }

      // Optional: not present in every layout variant.
      Barrier barrierLeftContainer = ViewBindings.findChildViewById(rootView,
          R.id.barrierLeftContainer);

      // The optional lookup just before this passes its id directly instead of through id, and has
      // no null check. A missing barrier therefore neither breaks out nor changes which id the
      // error reports.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.emptyLeftContainer;
      FrameLayout emptyLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyLeftContainer == null) {
        break missingId;
      }

      id = R.id.emptyRightContainer;
      FrameLayout emptyRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyRightContainer == null) {
        break missingId;
      }

      id = R.id.guidanceLayout;
      FrameLayout guidanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidanceLayout == null) {
        break missingId;
      }

      // Optional: not present in every layout variant.
      Guideline guidelineBegin = ViewBindings.findChildViewById(rootView, R.id.guidelineBegin);

      // guidelineBegin above also bypasses id, so guidelineBottom is the next lookup that can end
      // bind.
      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.infoPanelLayout;
      FrameLayout infoPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoPanelLayout == null) {
        break missingId;
      }

      id = R.id.mapViewLayout;
      FrameLayout mapViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapViewLayout == null) {
        break missingId;
      }

      id = R.id.roadNameLayout;
      FrameLayout roadNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (roadNameLayout == null) {
        break missingId;
      }

      id = R.id.scalebarLayout;
      FrameLayout scalebarLayout = ViewBindings.findChildViewById(rootView, id);
      if (scalebarLayout == null) {
        break missingId;
      }

      id = R.id.speedLimitLayout;
      FrameLayout speedLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedLimitLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, with the two nullable views in
      // positions three and nine. Since many arguments share the FrameLayout type, a swap here
      // would still compile but would put views in the wrong fields.
      return new MapboxNavigationViewLayoutBinding(rootView, actionListLayout,
          barrierLeftContainer, container, coordinatorLayout, emptyLeftContainer,
          emptyRightContainer, guidanceLayout, guidelineBegin, guidelineBottom, infoPanelLayout,
          mapViewLayout, roadNameLayout, scalebarLayout, speedLimitLayout);
    }
    // getResourceName yields the full name in package:type/entry form, so the message ends with
    // something like id/speedLimitLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MapboxNavigationViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is inflated straight into parent, and the binding is then built on parent, so
    // getRoot() returns the caller's container, not a new view.
    inflater.inflate(R.layout.mapbox_navigation_view_layout, parent);
    return bind(parent);
  }
}
