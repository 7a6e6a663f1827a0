/*
 * Holds the views of the main_item_cust_riding_mode layout, whose FrameLayout root contains a
 * ConstraintLayout with the id rootView and the assis, bgView, maxPower, maxTorque and title
 * views. inflate creates the tree and always passes it to bind. bind resolves all twelve children
 * in a fixed order and either builds the holder or throws at the first absent id. Callers then
 * read the final public fields, so one binding stays mapped to one inflated tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.module.main.R;

public final class MainItemCustRidingModeBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. The trailing underscore keeps it apart from
   * the public rootView field, which is a different, inner view.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final LinearLayout assisBgView;

  @NonNull
  public final TextView assisNameTv;

  @NonNull
  public final TextView assisNumberTv;

  @NonNull
  public final LinearLayout assisSizeLl;

  @NonNull
  public final TextView assisSizeTv;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final TextView maxPowerSizeTv;

  @NonNull
  public final LinearLayout maxProwerLl;

  @NonNull
  public final LinearLayout maxTorqueLl;

  @NonNull
  public final TextView maxTorqueSizeTv;

  /**
   * The inner ConstraintLayout found by the id rootView, not the binding root; code that needs the
   * whole item should call getRoot instead.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTv;

  private MainItemCustRidingModeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout assisBgView, @NonNull TextView assisNameTv,
      @NonNull TextView assisNumberTv, @NonNull LinearLayout assisSizeLl,
      @NonNull TextView assisSizeTv, @NonNull View bgView, @NonNull TextView maxPowerSizeTv,
      @NonNull LinearLayout maxProwerLl, @NonNull LinearLayout maxTorqueLl,
      @NonNull TextView maxTorqueSizeTv, @NonNull ConstraintLayout rootView2,
      @NonNull TextView titleTv) {
    // The parameter rootView is the outer FrameLayout and goes to rootView_, while rootView2 is
    // the inner ConstraintLayout and goes to the public rootView field.
    this.rootView_ = rootView;
    this.assisBgView = assisBgView;
    this.assisNameTv = assisNameTv;
    this.assisNumberTv = assisNumberTv;
    this.assisSizeLl = assisSizeLl;
    this.assisSizeTv = assisSizeTv;
    this.bgView = bgView;
    this.maxPowerSizeTv = maxPowerSizeTv;
    this.maxProwerLl = maxProwerLl;
    this.maxTorqueLl = maxTorqueLl;
    this.maxTorqueSizeTv = maxTorqueSizeTv;
    this.rootView = rootView2;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static MainItemCustRidingModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemCustRidingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching, when requested, is done by hand
    // next, so true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.main_item_cust_riding_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemCustRidingModeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.assisBgView;
      // findChildViewById searches the views below rootView, not rootView itself. Its result is
      // cast to the declared type, so a view of another class under this id raises
      // ClassCastException.
      LinearLayout assisBgView = ViewBindings.findChildViewById(rootView, id);
      if (assisBgView == null) {
        break missingId;
      }

      id = R.id.assisNameTv;
      TextView assisNameTv = ViewBindings.findChildViewById(rootView, id);
      if (assisNameTv == null) {
        break missingId;
      }

      id = R.id.assisNumberTv;
      TextView assisNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (assisNumberTv == null) {
        break missingId;
      }

      id = R.id.assisSizeLl;
      LinearLayout assisSizeLl = ViewBindings.findChildViewById(rootView, id);
      if (assisSizeLl == null) {
        break missingId;
      }

      id = R.id.assisSizeTv;
      TextView assisSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (assisSizeTv == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.maxPowerSizeTv;
      TextView maxPowerSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (maxPowerSizeTv == null) {
        break missingId;
      }

      id = R.id.maxProwerLl;
      LinearLayout maxProwerLl = ViewBindings.findChildViewById(rootView, id);
      if (maxProwerLl == null) {
        break missingId;
      }

      id = R.id.maxTorqueLl;
      LinearLayout maxTorqueLl = ViewBindings.findChildViewById(rootView, id);
      if (maxTorqueLl == null) {
        break missingId;
      }

      id = R.id.maxTorqueSizeTv;
      TextView maxTorqueSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (maxTorqueSizeTv == null) {
        break missingId;
      }

      id = R.id.rootView;
      ConstraintLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Because the root is cast to FrameLayout, binding a view of any other class throws
      // ClassCastException even when all twelve children exist.
      return new MainItemCustRidingModeBinding((FrameLayout) rootView, assisBgView, assisNameTv,
          assisNumberTv, assisSizeLl, assisSizeTv, bgView, maxPowerSizeTv, maxProwerLl,
          maxTorqueLl, maxTorqueSizeTv, rootView2, titleTv);
    }
    // getResourceName turns the saved id into its full resource name. The message therefore names
    // the first child missing in lookup order, for example maxTorqueLl when every earlier id was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
