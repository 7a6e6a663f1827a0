/*
 * Binds the main_item_find_dealars layout, exposing its three image views and three text views as
 * final public fields over a ConstraintLayout root. inflate creates the tree, adds it to a parent
 * when asked, and always hands it to bind. bind checks the six children in a fixed order and
 * either returns a full holder or throws naming the first absent id.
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

public final class MainItemFindDealarsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Children are held as final references, so the binding stays tied to the one tree it was bound
   * to; a new tree needs a new bind call.
   */
  @NonNull
  public final ImageView collectFlagIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView locationIv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView titleTv;

  private MainItemFindDealarsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView collectFlagIv, @NonNull TextView contentTv, @NonNull ImageView imageView,
      @NonNull ImageView locationIv, @NonNull TextView phoneTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.collectFlagIv = collectFlagIv;
    this.contentTv = contentTv;
    this.imageView = imageView;
    this.locationIv = locationIv;
    this.phoneTv = phoneTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemFindDealarsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemFindDealarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while the parent still supplies layout parameters.
    // The addView below does the attach only when asked.
    View root = inflater.inflate(R.layout.main_item_find_dealars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemFindDealarsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.collectFlagIv;
      ImageView collectFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (collectFlagIv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      // imageView and locationIv are both ImageView, so a layout that swapped these two ids would
      // still bind without error.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.locationIv;
      ImageView locationIv = ViewBindings.findChildViewById(rootView, id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new MainItemFindDealarsBinding((ConstraintLayout) rootView, collectFlagIv, contentTv,
          imageView, locationIv, phoneTv, titleTv);
    }
    // The saved id becomes a resource name in the package:id/phoneTv form, which is concatenated
    // into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
