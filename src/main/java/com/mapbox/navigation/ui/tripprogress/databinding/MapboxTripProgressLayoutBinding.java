/*
 * Binds the trip progress layout's views to typed fields so callers can reach each one without
 * doing their own lookups. The static inflate method adds the layout to a given parent and passes
 * that parent to bind. bind finds the eight required child views by resource id, then either
 * builds the binding or throws with the name of the first id it could not find. Instances do not
 * change after construction, and getRoot returns whichever view bind was given.
 */
package com.mapbox.navigation.ui.tripprogress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.navigation.ui.tripprogress.R;
import com.mapbox.navigation.ui.tripprogress.view.DistanceRemainingView;
import com.mapbox.navigation.ui.tripprogress.view.EstimatedArrivalTimeView;
import com.mapbox.navigation.ui.tripprogress.view.TimeRemainingView;

public final class MapboxTripProgressLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind; when the binding comes from inflate, this is the caller's parent, not
   * a view taken from the inflated layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView distanceRemainingIcon;

  @NonNull
  public final LinearLayoutCompat distanceRemainingLayout;

  @NonNull
  public final DistanceRemainingView distanceRemainingText;

  @NonNull
  public final LinearLayoutCompat estimatedArrivalTimeLayout;

  @NonNull
  public final ImageView estimatedTimeToArriveIcon;

  @NonNull
  public final EstimatedArrivalTimeView estimatedTimeToArriveText;

  @NonNull
  public final TimeRemainingView timeRemainingText;

  /**
   * Looked up among the root's children like every other field, so it is a descendant of the root
   * and not the root itself.
   */
  @NonNull
  public final ConstraintLayout tripProgressContainer;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after its
   * lookup returned non-null.
   */
  private MapboxTripProgressLayoutBinding(@NonNull View rootView, @NonNull ImageView distanceRemainingIcon,
      @NonNull LinearLayoutCompat distanceRemainingLayout,
      @NonNull DistanceRemainingView distanceRemainingText,
      @NonNull LinearLayoutCompat estimatedArrivalTimeLayout,
      @NonNull ImageView estimatedTimeToArriveIcon,
      @NonNull EstimatedArrivalTimeView estimatedTimeToArriveText,
      @NonNull TimeRemainingView timeRemainingText,
      @NonNull ConstraintLayout tripProgressContainer) {
    this.rootView = rootView;
    this.distanceRemainingIcon = distanceRemainingIcon;
    this.distanceRemainingLayout = distanceRemainingLayout;
    this.distanceRemainingText = distanceRemainingText;
    this.estimatedArrivalTimeLayout = estimatedArrivalTimeLayout;
    this.estimatedTimeToArriveIcon = estimatedTimeToArriveIcon;
    this.estimatedTimeToArriveText = estimatedTimeToArriveText;
    this.timeRemainingText = timeRemainingText;
    this.tripProgressContainer = tripProgressContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up each required view in a fixed order and stores the current id in id before each
   * lookup. The first null result breaks out of the labeled block, so the code after the block
   * sees the id that failed. For example, if distanceRemainingText is absent, the first two
   * lookups succeed, id holds R.id.distanceRemainingText, and the exception message carries that
   * id's resource name.
   */
  @NonNull
  public static MapboxTripProgressLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.distanceRemainingIcon;
      ImageView distanceRemainingIcon = ViewBindings.findChildViewById(rootView, id);
      if (distanceRemainingIcon == null) {
        break missingId;
      }

      id = R.id.distanceRemainingLayout;
      LinearLayoutCompat distanceRemainingLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceRemainingLayout == null) {
        break missingId;
      }

      id = R.id.distanceRemainingText;
      DistanceRemainingView distanceRemainingText = ViewBindings.findChildViewById(rootView, id);
      if (distanceRemainingText == null) {
        break missingId;
      }

      id = R.id.estimatedArrivalTimeLayout;
      LinearLayoutCompat estimatedArrivalTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (estimatedArrivalTimeLayout == null) {
        break missingId;
      }

      id = R.id.estimatedTimeToArriveIcon;
      ImageView estimatedTimeToArriveIcon = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTimeToArriveIcon == null) {
        break missingId;
      }

      id = R.id.estimatedTimeToArriveText;
      EstimatedArrivalTimeView estimatedTimeToArriveText = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTimeToArriveText == null) {
        break missingId;
      }

      id = R.id.timeRemainingText;
      TimeRemainingView timeRemainingText = ViewBindings.findChildViewById(rootView, id);
      if (timeRemainingText == null) {
        break missingId;
      }

      id = R.id.tripProgressContainer;
      ConstraintLayout tripProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (tripProgressContainer == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new MapboxTripProgressLayoutBinding((View) rootView, distanceRemainingIcon,
          distanceRemainingLayout, distanceRemainingText, estimatedArrivalTimeLayout,
          estimatedTimeToArriveIcon, estimatedTimeToArriveText, timeRemainingText,
          tripProgressContainer);
    }
    // Turns the numeric id into its resource name for a readable message; this runs only after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the layout directly into parent, attaching its views there, then binds against parent
   * itself, so the lookups search parent's children.
   */
  @NonNull
  public static MapboxTripProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite the annotation, since bind needs a non-null view to search and to
    // return from getRoot.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.mapbox_trip_progress_layout, parent);
    return bind(parent);
  }
}
