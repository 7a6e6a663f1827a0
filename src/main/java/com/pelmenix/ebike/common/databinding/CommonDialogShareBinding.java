/*
 * Ties the share dialog layout to one holder: a CoordinatorLayout root containing a close button,
 * a ConstraintLayout, a RecyclerViewExtend list and a title. inflate creates the tree, attaches it
 * by hand only when asked, and passes it to bind. bind finds the four children in turn and fails
 * with the id of the first one absent. Instances are made only through bind, since the constructor
 * is private.
 */
package com.pelmenix.ebike.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.xrecycleview.RecyclerViewExtend;
import com.pelmenix.ebike.common.R;

public final class CommonDialogShareBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageFilterView actionClose;

  /**
   * Unlike in the select-list binding, this is a separate child found by id, not the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerViewExtend recycleView;

  @NonNull
  public final TextView titleTv;

  private CommonDialogShareBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageFilterView actionClose, @NonNull ConstraintLayout constraintLayout,
      @NonNull RecyclerViewExtend recycleView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.constraintLayout = constraintLayout;
    this.recycleView = recycleView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView below is called on it directly.
    View root = inflater.inflate(R.layout.common_dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.actionClose;
      ImageFilterView actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      // This lookup can fail, so the constraintLayout id is also one that may be named in the
      // error.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerViewExtend recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // titleTv is checked last, so a layout lacking only this view passes three lookups before
      // breaking out.
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after every child is found. A wrong root type with
      // all children present therefore throws ClassCastException rather than the missing-view
      // error.
      return new CommonDialogShareBinding((CoordinatorLayout) rootView, actionClose,
          constraintLayout, recycleView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
