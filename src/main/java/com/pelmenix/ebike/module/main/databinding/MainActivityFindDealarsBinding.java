/*
 * Wraps the layout R.layout.main_activity_find_dealars and gives callers typed references to its
 * eight children: a map view, a RecyclerView, a pager, two floating action buttons, a toolbar and
 * two container layouts. Both inflate methods build the view tree and finish in bind, which
 * resolves every child by ID before the private constructor stores them. A missing child stops
 * construction with an exception that names the first absent ID, so a binding that exists never
 * has a null field.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.welranor.xviewpager2.view.XViewPager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelmenix.ebike.common.widget.XMapView;
import com.pelmenix.ebike.module.main.R;

public final class MainActivityFindDealarsBinding implements ViewBinding {
  /**
   * The layout root, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FloatingActionButton actionListButton;

  @NonNull
  public final FloatingActionButton actionLocationButton;

  /**
   * bottomContentRoot and switchRoot are container layouts exposed alongside the widgets they
   * hold, so callers can reach both without another lookup.
   */
  @NonNull
  public final ConstraintLayout bottomContentRoot;

  @NonNull
  public final XMapView mapView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoordinatorLayout switchRoot;

  @NonNull
  public final SuperToolBar toolbar;

  @NonNull
  public final XViewPager viewPage;

  /**
   * Stores references that bind has already found; it performs no checks of its own.
   */
  private MainActivityFindDealarsBinding(@NonNull LinearLayout root,
      @NonNull FloatingActionButton actionListButton,
      @NonNull FloatingActionButton actionLocationButton,
      @NonNull ConstraintLayout bottomContentRoot, @NonNull XMapView mapView,
      @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout switchRoot,
      @NonNull SuperToolBar toolbar, @NonNull XViewPager viewPage) {
    this.root = root;
    this.actionListButton = actionListButton;
    this.actionLocationButton = actionLocationButton;
    this.bottomContentRoot = bottomContentRoot;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
    this.switchRoot = switchRoot;
    this.toolbar = toolbar;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainActivityFindDealarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityFindDealarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; the view is
    // attached separately, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.main_activity_find_dealars, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityFindDealarsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the error path, and the successful path
    // returns from inside it.
    missingId: {
      // id is assigned before each lookup so that, after a break, it holds the missing ID. If
      // actionList and actionLocation are found but bottomContentRoot is not, the message names
      // bottomContentRoot.
      id = R.id.actionList;
      FloatingActionButton actionListButton = ViewBindings.findChildViewById(rootView, id);
      if (actionListButton == null) {
        break missingId;
      }

      id = R.id.actionLocation;
      FloatingActionButton actionLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (actionLocationButton == null) {
        break missingId;
      }

      id = R.id.bottomContentRoot;
      ConstraintLayout bottomContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentRoot == null) {
        break missingId;
      }

      id = R.id.mapView;
      XMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switchRoot;
      CoordinatorLayout switchRoot = ViewBindings.findChildViewById(rootView, id);
      if (switchRoot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPage;
      XViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new MainActivityFindDealarsBinding((LinearLayout) rootView, actionListButton,
          actionLocationButton, bottomContentRoot, mapView, recyclerView, switchRoot, toolbar,
          viewPage);
    }
    // Converts the numeric ID into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
