/*
 * Wraps the main_item_ebike_info layout: inflate builds the ConstraintLayout tree, and bind
 * resolves its rounded image, right image, title and value views by id into final public fields.
 * Every path to an instance goes through bind, so a returned binding always has all four children
 * set.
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

public final class MainItemEbikeInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as the RoundedImageView library class, so the layout must use that class for
   * msgTipsIv or the lookup's cast fails.
   */
  @NonNull
  public final RoundedImageView msgTipsIv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView valueTv;

  private MainItemEbikeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView msgTipsIv, @NonNull ImageView rightIv, @NonNull TextView titleTv,
      @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.msgTipsIv = msgTipsIv;
    this.rightIv = rightIv;
    this.titleTv = titleTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemEbikeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemEbikeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches parent.addView and throws, so callers that
    // attach must pass a parent.
    View root = inflater.inflate(R.layout.main_item_ebike_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemEbikeInfoBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.msgTipsIv;
      // Lookups run in field order, and the first null leaves id naming that view. For example, a
      // missing rightIv after msgTipsIv was found reports rightIv.
      RoundedImageView msgTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (msgTipsIv == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // The root cast makes a root that is not a ConstraintLayout fail with ClassCastException.
      return new MainItemEbikeInfoBinding((ConstraintLayout) rootView, msgTipsIv, rightIv, titleTv,
          valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
