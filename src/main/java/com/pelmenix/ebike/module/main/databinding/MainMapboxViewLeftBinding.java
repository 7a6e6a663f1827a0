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

/**
 * Binding for a layout that is merged into a caller-supplied parent, so the root is that parent
 * rather than a view of this layout.
 */
public final class MainMapboxViewLeftBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView rpmCard;

  @NonNull
  public final TextView rpmText;

  @NonNull
  public final CardView speedCard;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView speedUnitText;

  private MainMapboxViewLeftBinding(@NonNull View rootView, @NonNull CardView rpmCard,
      @NonNull TextView rpmText, @NonNull CardView speedCard, @NonNull TextView speedText,
      @NonNull TextView speedUnitText) {
    this.rootView = rootView;
    this.rpmCard = rpmCard;
    this.rpmText = rpmText;
    this.speedCard = speedCard;
    this.speedText = speedText;
    this.speedUnitText = speedUnitText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the layout's views are added straight into it; the explicit null
   * check gives a clear message instead of failing deep inside inflation.
   */
  @NonNull
  public static MainMapboxViewLeftBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent; child views are then found by searching under
    // parent.
    inflater.inflate(R.layout.main_mapbox_view_left, parent);
    // Binds on the parent, so getRoot() returns the caller's ViewGroup.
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
      TextView rpmText = ViewBindings.findChildViewById(rootView, id);
      if (rpmText == null) {
        break missingId;
      }

      id = R.id.speedCV;
      CardView speedCard = ViewBindings.findChildViewById(rootView, id);
      if (speedCard == null) {
        break missingId;
      }

      id = R.id.speedTv;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.speedUnitTv;
      TextView speedUnitText = ViewBindings.findChildViewById(rootView, id);
      if (speedUnitText == null) {
        break missingId;
      }

      // Passes rootView with no cast because the root type is just View.
      return new MainMapboxViewLeftBinding(rootView, rpmCard, rpmText, speedCard, speedText,
          speedUnitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
