/*
 * Binds the views of the main_activity_add_geofence layout to typed, non-null fields, so callers
 * avoid repeated ID lookups. Callers get an instance from either inflate overload, which inflates
 * the layout and passes its root to bind, or they call bind directly on a view tree that is
 * already inflated. bind looks up all ten child views in a fixed order and builds the instance
 * only when every one is found; otherwise it throws, naming the first missing ID. The instance
 * holds nothing but these view references, which are final once constructed.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.welranor.utils.ui.keyboard.SoftKeyHeightLayout;
import com.jaygoo.widget.RangeSeekBar;
import com.pelmenix.ebike.common.widget.XMapView;
import com.pelmenix.ebike.module.main.R;
import com.pelmenix.ebike.module.main.widget.GeofenceDistanceView;

public final class MainActivityAddGeofenceBinding implements ViewBinding {
  @NonNull
  private final SoftKeyHeightLayout rootView;

  @NonNull
  public final FlatButton actionSave;

  @NonNull
  public final CardView addressCv;

  @NonNull
  public final EditText addressTitleEt;

  @NonNull
  public final GeofenceDistanceView distanceView;

  @NonNull
  public final CardView locationCv;

  @NonNull
  public final XMapView mapView;

  @NonNull
  public final RangeSeekBar seekBar;

  @NonNull
  public final View softKeyView;

  @NonNull
  public final SuperToolBar toolbar;

  @NonNull
  public final Group vboxGroup;

  /**
   * Private, so bind is the only way to obtain a binding, and bind has already checked each
   * argument for null.
   */
  private MainActivityAddGeofenceBinding(@NonNull SoftKeyHeightLayout rootView,
      @NonNull FlatButton actionSave, @NonNull CardView addressCv,
      @NonNull EditText addressTitleEt, @NonNull GeofenceDistanceView distanceView,
      @NonNull CardView locationCv, @NonNull XMapView mapView, @NonNull RangeSeekBar seekBar,
      @NonNull View softKeyView, @NonNull SuperToolBar toolbar, @NonNull Group vboxGroup) {
    this.rootView = rootView;
    this.actionSave = actionSave;
    this.addressCv = addressCv;
    this.addressTitleEt = addressTitleEt;
    this.distanceView = distanceView;
    this.locationCv = locationCv;
    this.mapView = mapView;
    this.seekBar = seekBar;
    this.softKeyView = softKeyView;
    this.toolbar = toolbar;
    this.vboxGroup = vboxGroup;
  }

  @Override
  @NonNull
  public SoftKeyHeightLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityAddGeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere; the caller must attach it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityAddGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for the root from that
    // parent, while attachment is left to the next step. Precondition: parent must be non-null
    // when attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.main_activity_add_geofence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if it throws, the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static MainActivityAddGeofenceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view so its ID can be reported.
    int id;
    // Each lookup first stores its ID in id, so after a break, id holds the view that was not
    // found. For example, if actionSave and addressCv are found but addressTitleEt is not, id is
    // R.id.addressTitleEt when control reaches the throw.
    missingId: {
      id = R.id.actionSave;
      FlatButton actionSave = ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      id = R.id.addressCv;
      CardView addressCv = ViewBindings.findChildViewById(rootView, id);
      if (addressCv == null) {
        break missingId;
      }

      id = R.id.addressTitleEt;
      EditText addressTitleEt = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleEt == null) {
        break missingId;
      }

      id = R.id.distanceView;
      GeofenceDistanceView distanceView = ViewBindings.findChildViewById(rootView, id);
      if (distanceView == null) {
        break missingId;
      }

      // The layout ID is locationCV; the result is stored in the locationCv field.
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

      id = R.id.seekBar;
      RangeSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.softKeyView;
      View softKeyView = ViewBindings.findChildViewById(rootView, id);
      if (softKeyView == null) {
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

      // The cast runs only after all ten lookups succeed, so a root of another type fails here
      // with ClassCastException, not with the missing-view exception.
      return new MainActivityAddGeofenceBinding((SoftKeyHeightLayout) rootView, actionSave,
          addressCv, addressTitleEt, distanceView, locationCV, mapView, seekBar, softKeyView,
          toolbar, vboxGroup);
    }
    // getResourceName returns the full name in package:type/entry form, so the message ends in,
    // for example, id/addressCv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull contract of every field: a binding with a null view is
    // never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
