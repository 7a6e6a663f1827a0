/*
 * Holds typed references to the select-list dialog layout: the close button, the list, the title
 * and the ConstraintLayout root. inflate builds the tree without attaching it, adds it to the
 * parent only when asked, and then always goes through bind. bind looks up each child in a fixed
 * order and stops at the first one that is missing. A caller therefore gets either every view or
 * an exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.xrecycleview.RecyclerViewExtend;
import com.pelmenix.ebike.common.R;

public final class CommonDialogSelectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView actionClose;

  /**
   * This is the same object as rootView, because bind fills it from the cast root rather than from
   * a child lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerViewExtend recycleView;

  @NonNull
  public final TextView titleTv;

  private CommonDialogSelectListBinding(@NonNull ConstraintLayout rootView,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the root take layout params from
    // the parent without being added twice when attachToParent is set.
    View root = inflater.inflate(R.layout.common_dialog_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogSelectListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.actionClose;
      ImageFilterView actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      // There is no lookup here, so id is not changed. A root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Lookups run in the order actionClose, recycleView, titleTv, so when several are absent
      // only the first is named. For example, with recycleView and titleTv both missing, the
      // message names recycleView.
      id = R.id.recycleView;
      RecyclerViewExtend recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new CommonDialogSelectListBinding((ConstraintLayout) rootView, actionClose,
          constraintLayout, recycleView, titleTv);
    }
    // getResourceName returns a package:type/entry name, so the message carries the readable id
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
