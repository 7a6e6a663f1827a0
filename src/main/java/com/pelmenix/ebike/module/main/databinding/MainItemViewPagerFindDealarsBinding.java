/*
 * Binds the views of the main_item_view_pager_find_dealars layout: three ImageViews, two of them
 * action icons, and four TextViews under a ConstraintLayout root. Both inflate overloads end in
 * bind. bind finds each child by ID in a fixed order and passes all seven to the private
 * constructor, or throws naming the first one it did not find. The fields never change after
 * construction.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.module.main.R;

public final class MainItemViewPagerFindDealarsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final ImageView goIcon;

  @NonNull
  public final TextView contentText;

  /**
   * Bound from the ID imageView, the same ID name the weather item binding uses; each bind
   * searches only under the root it is given, so the two do not clash.
   */
  @NonNull
  public final ImageView image;

  /**
   * Bound from the ID juliTv; the field name and the ID differ, so look for juliTv when editing
   * the layout.
   */
  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView titleText;

  private MainItemViewPagerFindDealarsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView collectIcon, @NonNull ImageView goIcon, @NonNull TextView contentText,
      @NonNull ImageView image, @NonNull TextView distanceText, @NonNull TextView phoneText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.collectIcon = collectIcon;
    this.goIcon = goIcon;
    this.contentText = contentText;
    this.image = image;
    this.distanceText = distanceText;
    this.phoneText = phoneText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemViewPagerFindDealarsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout attributes on the root that need a parent are dropped and the
    // caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent without attaching, then adds the view only when attachToParent is
   * true; a null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static MainItemViewPagerFindDealarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_item_view_pager_find_dealars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemViewPagerFindDealarsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view so its ID can be reported.
    int id;
    missingId: {
      // If actionCollectIv is missing, the first break fires with id still R.id.actionCollectIv
      // and the exception reports that name; the later views are not looked up.
      id = R.id.actionCollectIv;
      ImageView collectIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.actionGoIv;
      ImageView goIcon = ViewBindings.findChildViewById(rootView, id);
      if (goIcon == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.juliTv;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached after all seven views were found; the cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new MainItemViewPagerFindDealarsBinding((ConstraintLayout) rootView, collectIcon,
          goIcon, contentText, image, distanceText, phoneText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
