/*
 * Binds the user_item_feedback_details layout, rooted at a ConstraintLayout, to typed references
 * for seven child views. inflate builds the tree and delegates to bind, which looks up each child
 * by id. bind aborts with a NullPointerException naming the first missing child; otherwise it
 * hands all seven, with the root, to the private constructor. photoRecyclerView is only bound
 * here, since this class sets no layout manager or adapter on it.
 */
package com.pelmenix.ebike.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelmenix.ebike.module.user.R;

public final class UserItemFeedbackDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final RoundedImageView headerIv;

  @NonNull
  public final TextView headerNameTv;

  /**
   * Typed as plain View, so only View methods are available on it; bind still requires it to
   * exist.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView photoRecyclerView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  private UserItemFeedbackDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTv, @NonNull RoundedImageView headerIv,
      @NonNull TextView headerNameTv, @NonNull View line1,
      @NonNull RecyclerView photoRecyclerView, @NonNull TextView timeTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.headerIv = headerIv;
    this.headerNameTv = headerNameTv;
    this.line1 = line1;
    this.photoRecyclerView = photoRecyclerView;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent is non-null whenever attachToParent is true, as it is dereferenced for
   * addView.
   */
  @NonNull
  public static UserItemFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_feedback_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemFeedbackDetailsBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out with its ID left in id.
    int id;
    // Checks run contentTv, headerIv, headerNameTv, line1, photoRecyclerView, timeTv, titleTv. If
    // both line1 and titleTv are absent, the exception names line1 and titleTv is never searched.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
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

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.photoRecyclerView;
      RecyclerView photoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photoRecyclerView == null) {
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

      // Reached only after all seven lookups return non-null; the cast fails with
      // ClassCastException if the root view is not a ConstraintLayout.
      return new UserItemFeedbackDetailsBinding((ConstraintLayout) rootView, contentTv, headerIv,
          headerNameTv, line1, photoRecyclerView, timeTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
