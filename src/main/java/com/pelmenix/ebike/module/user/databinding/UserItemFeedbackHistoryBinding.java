/*
 * Binds the user_item_feedback_history layout, rooted at a ConstraintLayout, to typed references
 * for nine child views. inflate creates the tree and passes its root to bind, which searches for
 * each child by id. bind stops at the first missing child with a NullPointerException that names
 * it; otherwise it builds the binding through the private constructor. contentBg is a second
 * ConstraintLayout found below the root and is separate from the view getRoot returns.
 */
package com.pelmenix.ebike.module.user.databinding;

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
import com.pelmenix.ebike.module.user.R;

public final class UserItemFeedbackHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Separate from rootView: this is a descendant ConstraintLayout found by id, not the root that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentBg;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView headerBgIv;

  @NonNull
  public final RoundedImageView headerIv;

  @NonNull
  public final TextView headerNameTv;

  /**
   * Plain View type; bind requires it to exist but exposes only View methods on it.
   */
  @NonNull
  public final View readFlagView;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private so that only bind creates instances, after checking that every argument is non-null.
   */
  private UserItemFeedbackHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentBg, @NonNull TextView contentTv,
      @NonNull ImageView headerBgIv, @NonNull RoundedImageView headerIv,
      @NonNull TextView headerNameTv, @NonNull View readFlagView, @NonNull TextView statusTv,
      @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentBg = contentBg;
    this.contentTv = contentTv;
    this.headerBgIv = headerBgIv;
    this.headerIv = headerIv;
    this.headerNameTv = headerNameTv;
    this.readFlagView = readFlagView;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. It is passed to the inflater only for
   * layout params, and attaching is done by addView.
   */
  @NonNull
  public static UserItemFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_feedback_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemFeedbackHistoryBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out with its ID left in id.
    int id;
    // Order of checks: contentBg, contentTv, headerBgIv, headerIv, headerNameTv, readFlagView,
    // statusTv, timeTv, titleTv. If headerIv and statusTv are both missing, the message names
    // headerIv because it is checked first.
    missingId: {
      id = R.id.contentBg;
      ConstraintLayout contentBg = ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.headerBgIv;
      ImageView headerBgIv = ViewBindings.findChildViewById(rootView, id);
      if (headerBgIv == null) {
        break missingId;
      }

      id = R.id.headerIv;
      RoundedImageView headerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.headerNameTv;
      TextView headerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (headerNameTv == null) {
        break missingId;
      }

      id = R.id.readFlagView;
      View readFlagView = ViewBindings.findChildViewById(rootView, id);
      if (readFlagView == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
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

      return new UserItemFeedbackHistoryBinding((ConstraintLayout) rootView, contentBg, contentTv,
          headerBgIv, headerIv, headerNameTv, readFlagView, statusTv, timeTv, titleTv);
    }
    // Converts the id left by the failing lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
