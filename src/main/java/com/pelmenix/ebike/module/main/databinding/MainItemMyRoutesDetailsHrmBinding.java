/*
 * Binds the views of the main_item_my_routes_details_hrm layout to typed final fields, so callers
 * reach a divider view and three text views without repeated lookups. Both inflate overloads build
 * the view tree and pass its root to bind. bind resolves each child id in a fixed order and builds
 * the holder only when all of them are found. The binding keeps no state beyond these references,
 * and getRoot returns the same root that bind received.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.module.main.R;

public final class MainItemMyRoutesDetailsHrmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView v1Tv;

  @NonNull
  public final TextView v2Tv;

  private MainItemMyRoutesDetailsHrmBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineView, @NonNull TextView titleTv, @NonNull TextView v1Tv,
      @NonNull TextView v2Tv) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.titleTv = titleTv;
    this.v1Tv = v1Tv;
    this.v2Tv = v2Tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemMyRoutesDetailsHrmBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it names the missing view on failure.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below. The return inside is
    // therefore reached only when all four views exist.
    missingId: {
      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The v1Tv field is filled from the view with id value1Tv, and v2Tv from value2Tv, so the
      // Java names differ from the layout ids.
      id = R.id.value1Tv;
      TextView v1Tv = ViewBindings.findChildViewById(rootView, id);
      if (v1Tv == null) {
        break missingId;
      }

      id = R.id.value2Tv;
      TextView v2Tv = ViewBindings.findChildViewById(rootView, id);
      if (v2Tv == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed. A root that is not a ConstraintLayout
      // fails here with ClassCastException, not with the missing-view message.
      return new MainItemMyRoutesDetailsHrmBinding((ConstraintLayout) rootView, lineView, titleTv,
          v1Tv, v2Tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainItemMyRoutesDetailsHrmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemMyRoutesDetailsHrmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_item_my_routes_details_hrm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
