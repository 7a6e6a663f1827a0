/*
 * Holds typed references to the 28 child views of the main_activity_nav_search layout, whose root
 * must be a FrameLayout. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each child id beneath that root in a fixed order, and only when all are found does
 * it call the private constructor. The first id that cannot be found ends the lookup with a
 * NullPointerException that names it. The fields never change after construction, and nothing here
 * sets listeners, adapters or text on the views.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.pelmenix.ebike.common.widget.XMapView;
import com.pelmenix.ebike.module.main.R;
import com.pelmenix.ebike.module.main.widget.NavBottomPlacesView;

/**
 * Instances come only from bind, because the constructor is private; each public field is final
 * and points into the one tree that getRoot returns.
 */
public final class MainActivityNavSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView actionChoose;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of each view it
   * references, and those ids are listed in the layout rather than here.
   */
  @NonNull
  public final Group actionChooseGroup;

  @NonNull
  public final TextView actionChooseText;

  /**
   * Another Group, so visibility set on it reaches the views it references instead of acting on a
   * visible widget of its own.
   */
  @NonNull
  public final Group actionGroup;

  @NonNull
  public final ImageView actionSearch;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView editClearIv;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView favorIconIv;

  @NonNull
  public final TextView favorTitleIv;

  @NonNull
  public final FlatButton favorView;

  @NonNull
  public final ImageView homeIconIv;

  @NonNull
  public final TextView homeTitleIv;

  @NonNull
  public final FlatButton homeView;

  @NonNull
  public final View lineView;

  /**
   * Also a Group; toggling it shows or hides its referenced views together with one call.
   */
  @NonNull
  public final Group lishiGroup;

  /**
   * Shows nothing until an adapter and a layout manager are supplied, and neither is set in this
   * class.
   */
  @NonNull
  public final RecyclerView lishiRv;

  @NonNull
  public final CardView locationCV;

  @NonNull
  public final XMapView mapView;

  @NonNull
  public final NavBottomPlacesView pointRoot;

  @NonNull
  public final TextView recentView;

  /**
   * Its content is a fragment placed through a FragmentManager, not child views added by this
   * binding.
   */
  @NonNull
  public final FragmentContainerView resultFragment;

  @NonNull
  public final View searchBg;

  @NonNull
  public final EditText searchEt;

  /**
   * The field name matches the id R.id.serarchRoot exactly, so renaming one means renaming the
   * other or bind will no longer find it.
   */
  @NonNull
  public final LinearLayout serarchRoot;

  @NonNull
  public final ImageView workIconIv;

  @NonNull
  public final TextView workTitleIv;

  @NonNull
  public final FlatButton workView;

  /**
   * Stores the views unchanged; bind has already checked that none of them is null before it gets
   * here.
   */
  private MainActivityNavSearchBinding(@NonNull FrameLayout rootView,
      @NonNull CardView actionChoose, @NonNull Group actionChooseGroup,
      @NonNull TextView actionChooseText, @NonNull Group actionGroup,
      @NonNull ImageView actionSearch, @NonNull ImageView backIv, @NonNull ImageView editClearIv,
      @NonNull View emptyView, @NonNull ImageView favorIconIv, @NonNull TextView favorTitleIv,
      @NonNull FlatButton favorView, @NonNull ImageView homeIconIv, @NonNull TextView homeTitleIv,
      @NonNull FlatButton homeView, @NonNull View lineView, @NonNull Group lishiGroup,
      @NonNull RecyclerView lishiRv, @NonNull CardView locationCV, @NonNull XMapView mapView,
      @NonNull NavBottomPlacesView pointRoot, @NonNull TextView recentView,
      @NonNull FragmentContainerView resultFragment, @NonNull View searchBg,
      @NonNull EditText searchEt, @NonNull LinearLayout serarchRoot, @NonNull ImageView workIconIv,
      @NonNull TextView workTitleIv, @NonNull FlatButton workView) {
    this.rootView = rootView;
    this.actionChoose = actionChoose;
    this.actionChooseGroup = actionChooseGroup;
    this.actionChooseText = actionChooseText;
    this.actionGroup = actionGroup;
    this.actionSearch = actionSearch;
    this.backIv = backIv;
    this.editClearIv = editClearIv;
    this.emptyView = emptyView;
    this.favorIconIv = favorIconIv;
    this.favorTitleIv = favorTitleIv;
    this.favorView = favorView;
    this.homeIconIv = homeIconIv;
    this.homeTitleIv = homeTitleIv;
    this.homeView = homeView;
    this.lineView = lineView;
    this.lishiGroup = lishiGroup;
    this.lishiRv = lishiRv;
    this.locationCV = locationCV;
    this.mapView = mapView;
    this.pointRoot = pointRoot;
    this.recentView = recentView;
    this.resultFragment = resultFragment;
    this.searchBg = searchBg;
    this.searchEt = searchEt;
    this.serarchRoot = serarchRoot;
    this.workIconIv = workIconIv;
    this.workTitleIv = workTitleIv;
    this.workView = workView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityNavSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes from the XML, so
    // use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityNavSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when the caller asked to attach. Inflating against parent
    // only resolves layout params, and inflate with attach true would return parent instead of the
    // new root, which bind needs.
    View root = inflater.inflate(R.layout.main_activity_nav_search, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree from any source, not only from inflate, as long as its root is a FrameLayout
   * and it holds all 28 ids. findChildViewById searches beneath rootView, so the root's own id is
   * never one of the lookups.
   */
  @NonNull
  public static MainActivityNavSearchBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then named in the exception.
    int id;
    // Example: if the first five views are found but backIv is not, id is left at R.id.backIv. The
    // break skips the remaining 22 lookups and the constructor call, and control reaches the
    // resource-name lookup with that id.
    missingId: {
      // Each step sets id before searching, so at any break id already holds the view that was not
      // found.
      id = R.id.actionChoose;
      // findChildViewById is generic and its result is cast to the declared local type. A view
      // with this id but of another class therefore fails with ClassCastException, not with the
      // missing-view error; this holds for each lookup below.
      CardView actionChoose = ViewBindings.findChildViewById(rootView, id);
      if (actionChoose == null) {
        break missingId;
      }

      id = R.id.actionChooseGroup;
      // A Group is itself a view in the tree, so a missing Group fails bind just like a missing
      // widget.
      Group actionChooseGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionChooseGroup == null) {
        break missingId;
      }

      id = R.id.actionChooseText;
      TextView actionChooseText = ViewBindings.findChildViewById(rootView, id);
      if (actionChooseText == null) {
        break missingId;
      }

      id = R.id.actionGroup;
      Group actionGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionGroup == null) {
        break missingId;
      }

      id = R.id.actionSearch;
      ImageView actionSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionSearch == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.editClearIv;
      ImageView editClearIv = ViewBindings.findChildViewById(rootView, id);
      if (editClearIv == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.favorIconIv;
      ImageView favorIconIv = ViewBindings.findChildViewById(rootView, id);
      if (favorIconIv == null) {
        break missingId;
      }

      id = R.id.favorTitleIv;
      TextView favorTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (favorTitleIv == null) {
        break missingId;
      }

      id = R.id.favorView;
      FlatButton favorView = ViewBindings.findChildViewById(rootView, id);
      if (favorView == null) {
        break missingId;
      }

      id = R.id.homeIconIv;
      ImageView homeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (homeIconIv == null) {
        break missingId;
      }

      id = R.id.homeTitleIv;
      TextView homeTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleIv == null) {
        break missingId;
      }

      id = R.id.homeView;
      FlatButton homeView = ViewBindings.findChildViewById(rootView, id);
      if (homeView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.lishiGroup;
      Group lishiGroup = ViewBindings.findChildViewById(rootView, id);
      if (lishiGroup == null) {
        break missingId;
      }

      id = R.id.lishiRv;
      RecyclerView lishiRv = ViewBindings.findChildViewById(rootView, id);
      if (lishiRv == null) {
        break missingId;
      }

      id = R.id.locationCV;
      CardView locationCV = ViewBindings.findChildViewById(rootView, id);
      if (locationCV == null) {
        break missingId;
      }

      id = R.id.mapView;
      XMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.pointRoot;
      NavBottomPlacesView pointRoot = ViewBindings.findChildViewById(rootView, id);
      if (pointRoot == null) {
        break missingId;
      }

      id = R.id.recentView;
      TextView recentView = ViewBindings.findChildViewById(rootView, id);
      if (recentView == null) {
        break missingId;
      }

      id = R.id.resultFragment;
      FragmentContainerView resultFragment = ViewBindings.findChildViewById(rootView, id);
      if (resultFragment == null) {
        break missingId;
      }

      id = R.id.searchBg;
      View searchBg = ViewBindings.findChildViewById(rootView, id);
      if (searchBg == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.serarchRoot;
      LinearLayout serarchRoot = ViewBindings.findChildViewById(rootView, id);
      if (serarchRoot == null) {
        break missingId;
      }

      id = R.id.workIconIv;
      ImageView workIconIv = ViewBindings.findChildViewById(rootView, id);
      if (workIconIv == null) {
        break missingId;
      }

      id = R.id.workTitleIv;
      TextView workTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (workTitleIv == null) {
        break missingId;
      }

      id = R.id.workView;
      FlatButton workView = ViewBindings.findChildViewById(rootView, id);
      if (workView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; a root of any other class passes every
      // lookup and then fails here with ClassCastException.
      return new MainActivityNavSearchBinding((FrameLayout) rootView, actionChoose,
          actionChooseGroup, actionChooseText, actionGroup, actionSearch, backIv, editClearIv,
          emptyView, favorIconIv, favorTitleIv, favorView, homeIconIv, homeTitleIv, homeView,
          lineView, lishiGroup, lishiRv, locationCV, mapView, pointRoot, recentView, resultFragment,
          searchBg, searchEt, serarchRoot, workIconIv, workTitleIv, workView);
    }
    // getResourceName returns the full name in package:type/entry form, so the message names the
    // layout id rather than its bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means a caller can never hold a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
