/*
 * Ties the main_activity_connect_bike layout, rooted at a LinearLayout, to typed fields. Both
 * inflate overloads end in bind with the inflated root. bind resolves six required children by id,
 * in a fixed order, and returns a binding holding them. If one is absent, it throws naming the
 * first missing id.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.circleprogress.CircleProgressView;
import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.main.R;

public final class MainActivityConnectBikeBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's root must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from R.id.actionNo; the field and id names differ.
   */
  @NonNull
  public final FlatButton noAction;

  /**
   * Looked up by R.id.loadding, spelled as in the layout; the field name does not follow it.
   */
  @NonNull
  public final CircleProgressView loadingView;

  /**
   * A plain androidx RecyclerView, unlike the SuperRecyclerView used in the shared-users binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout scanQrCodeFl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final SuperToolBar toolbar;

  private MainActivityConnectBikeBinding(@NonNull LinearLayout rootView,
      @NonNull FlatButton noAction, @NonNull CircleProgressView loadingView,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout scanQrCodeFl,
      @NonNull TextView titleTv, @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.noAction = noAction;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.scanQrCodeFl = scanQrCodeFl;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityConnectBikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityConnectBikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; attaching is done separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_activity_connect_bike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityConnectBikeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // Lookups go noAction, loadingView, recyclerView, scanQrCodeFl, titleTv, toolbar, stopping
      // at the first miss.
      id = R.id.actionNo;
      FlatButton noAction = ViewBindings.findChildViewById(rootView, id);
      if (noAction == null) {
        break missingId;
      }

      id = R.id.loadding;
      CircleProgressView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scanQrCodeFl;
      FrameLayout scanQrCodeFl = ViewBindings.findChildViewById(rootView, id);
      if (scanQrCodeFl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Six views found; the LinearLayout cast runs only now, after every lookup.
      return new MainActivityConnectBikeBinding((LinearLayout) rootView, noAction, loadingView,
          recyclerView, scanQrCodeFl, titleTv, toolbar);
    }
    // If scanQrCodeFl and titleTv are both absent, id still holds scanQrCodeFl's id, so that one
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
