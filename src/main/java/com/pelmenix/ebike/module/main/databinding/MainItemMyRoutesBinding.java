/*
 * Binds the main_item_my_routes layout, holding the arrorIv image, a rounded image, and time and
 * title text views over a ConstraintLayout root. inflate builds the tree and passes it to bind,
 * which looks up each child by id, so every returned binding has all four fields filled.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelmenix.ebike.module.main.R;

public final class MainItemMyRoutesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrorIv;

  /**
   * Typed as the RoundedImageView library class; a layout that declares imageView as a plain
   * ImageView would fail the cast in bind.
   */
  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  private MainItemMyRoutesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrorIv, @NonNull RoundedImageView imageView, @NonNull TextView timeTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.arrorIv = arrorIv;
    this.imageView = imageView;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemMyRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemMyRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters. The attach,
    // if requested, is done by addView just below.
    View root = inflater.inflate(R.layout.main_item_my_routes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemMyRoutesBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.arrorIv;
      ImageView arrorIv = ViewBindings.findChildViewById(rootView, id);
      if (arrorIv == null) {
        break missingId;
      }

      id = R.id.imageView;
      // findChildViewById only searches views below the root, so an id placed on the root itself
      // is reported as missing.
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Only a ConstraintLayout root can be bound; any other class fails this cast.
      return new MainItemMyRoutesBinding((ConstraintLayout) rootView, arrorIv, imageView, timeTv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
