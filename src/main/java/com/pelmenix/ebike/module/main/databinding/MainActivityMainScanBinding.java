/*
 * Binds the scan layout to typed references for its eleven children: a ZxingStyle0View, a toolbar,
 * a FlatButton, four ImageViews, and two LinearLayout groups that each hold an ImageView and a
 * TextView. Both inflate methods build the tree from R.layout.main_activity_main_scan and pass it
 * to bind, which looks the children up in a fixed order and throws on the first missing ID. The
 * private constructor runs only after every lookup has succeeded, so every public field of an
 * existing binding is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.welranor.zxing.view.style0.ZxingStyle0View;
import com.pelmenix.ebike.module.main.R;

public final class MainActivityMainScanBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView actionLightIv;

  @NonNull
  public final FlatButton actionOtherEbikeButton;

  @NonNull
  public final ImageView ebikeIv;

  @NonNull
  public final LinearLayout ebikeRoot;

  @NonNull
  public final TextView ebikeTv;

  /**
   * Typed as ZxingStyle0View, so callers can use that class's own methods without casting.
   */
  @NonNull
  public final ZxingStyle0View mainScanView;

  @NonNull
  public final ImageView otaIv;

  @NonNull
  public final LinearLayout otaRoot;

  @NonNull
  public final TextView otaTv;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final SuperToolBar toolbar;

  /**
   * Private; it stores what bind has found and makes no checks of its own.
   */
  private MainActivityMainScanBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView actionLightIv, @NonNull FlatButton actionOtherEbikeButton,
      @NonNull ImageView ebikeIv, @NonNull LinearLayout ebikeRoot, @NonNull TextView ebikeTv,
      @NonNull ZxingStyle0View mainScanView, @NonNull ImageView otaIv,
      @NonNull LinearLayout otaRoot, @NonNull TextView otaTv, @NonNull ImageView scanIv,
      @NonNull SuperToolBar toolbar) {
    this.root = root;
    this.actionLightIv = actionLightIv;
    this.actionOtherEbikeButton = actionOtherEbikeButton;
    this.ebikeIv = ebikeIv;
    this.ebikeRoot = ebikeRoot;
    this.ebikeTv = ebikeTv;
    this.mainScanView = mainScanView;
    this.otaIv = otaIv;
    this.otaRoot = otaRoot;
    this.otaTv = otaTv;
    this.scanIv = scanIv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainActivityMainScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityMainScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; the view is attached separately so bind
    // receives the layout root itself.
    View root = inflater.inflate(R.layout.main_activity_main_scan, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any absent child ends the lookups and leads to an exception, so callers get either a complete
   * binding or none.
   */
  @NonNull
  public static MainActivityMainScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it holding the missing ID. For
      // example, if actionLight and actionOtherEbike exist but ebikeIv does not, the message names
      // ebikeIv and the remaining eight views are never looked up.
      id = R.id.actionLight;
      ImageView actionLightIv = ViewBindings.findChildViewById(rootView, id);
      if (actionLightIv == null) {
        break missingId;
      }

      id = R.id.actionOtherEbike;
      FlatButton actionOtherEbikeButton = ViewBindings.findChildViewById(rootView, id);
      if (actionOtherEbikeButton == null) {
        break missingId;
      }

      id = R.id.ebikeIv;
      ImageView ebikeIv = ViewBindings.findChildViewById(rootView, id);
      if (ebikeIv == null) {
        break missingId;
      }

      id = R.id.ebikeRoot;
      LinearLayout ebikeRoot = ViewBindings.findChildViewById(rootView, id);
      if (ebikeRoot == null) {
        break missingId;
      }

      id = R.id.ebikeTv;
      TextView ebikeTv = ViewBindings.findChildViewById(rootView, id);
      if (ebikeTv == null) {
        break missingId;
      }

      id = R.id.mainScanView;
      // The declared type fixes the cast from the generic lookup, so a view of a different class
      // under this ID throws ClassCastException.
      ZxingStyle0View mainScanView = ViewBindings.findChildViewById(rootView, id);
      if (mainScanView == null) {
        break missingId;
      }

      id = R.id.otaIv;
      ImageView otaIv = ViewBindings.findChildViewById(rootView, id);
      if (otaIv == null) {
        break missingId;
      }

      id = R.id.otaRoot;
      LinearLayout otaRoot = ViewBindings.findChildViewById(rootView, id);
      if (otaRoot == null) {
        break missingId;
      }

      id = R.id.otaTv;
      TextView otaTv = ViewBindings.findChildViewById(rootView, id);
      if (otaTv == null) {
        break missingId;
      }

      id = R.id.scanIv;
      ImageView scanIv = ViewBindings.findChildViewById(rootView, id);
      if (scanIv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root must be a ConstraintLayout.
      return new MainActivityMainScanBinding((ConstraintLayout) rootView, actionLightIv,
          actionOtherEbikeButton, ebikeIv, ebikeRoot, ebikeTv, mainScanView, otaIv, otaRoot, otaTv,
          scanIv, toolbar);
    }
    // Turns the numeric ID into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
