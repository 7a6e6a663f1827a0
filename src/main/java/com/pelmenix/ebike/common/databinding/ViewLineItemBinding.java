/*
 * Binds a layout that is inflated straight into a parent supplied by the caller, and treats that
 * parent as the binding's root. inflate therefore requires a parent and has no overload without
 * one. bind then searches the root for imageView, msgTipsIv, rightArraw, rightImg, subTitleView
 * and titleView in that order. The root is held as a plain View, so bind does no cast.
 */
package com.pelmenix.ebike.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelmenix.ebike.common.R;

public final class ViewLineItemBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view was passed to bind, rather than a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundedImageView msgTipsIv;

  @NonNull
  public final ImageView rightArraw;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final TextView subTitleView;

  @NonNull
  public final TextView titleView;

  private ViewLineItemBinding(@NonNull View rootView, @NonNull ImageView imageView,
      @NonNull RoundedImageView msgTipsIv, @NonNull ImageView rightArraw, @NonNull ImageView rightImg,
      @NonNull TextView subTitleView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.msgTipsIv = msgTipsIv;
    this.rightArraw = rightArraw;
    this.rightImg = rightImg;
    this.subTitleView = subTitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the message parent, since the layout content is attached into this parent
    // and the binding is built on it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the content to parent, so its return
    // value is not needed and bind searches parent itself.
    inflater.inflate(R.layout.view_line_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLineItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    missingId: {
      // Lookups follow the field order, and the first missing id is the one reported.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.msgTipsIv;
      RoundedImageView msgTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (msgTipsIv == null) {
        break missingId;
      }

      id = R.id.rightArraw;
      ImageView rightArraw = ViewBindings.findChildViewById(rootView, id);
      if (rightArraw == null) {
        break missingId;
      }

      id = R.id.rightImg;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.subTitleView;
      TextView subTitleView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any view type is accepted as root as long as all six
      // children are found under it.
      return new ViewLineItemBinding(rootView, imageView, msgTipsIv, rightArraw, rightImg,
          subTitleView, titleView);
    }
    // For example, with only rightImg missing, the three earlier lookups pass and id holds
    // R.id.rightImg when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
