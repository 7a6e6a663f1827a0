/*
 * Holds typed references to the views of the bike-share-days dialog layout, so callers avoid
 * repeated findViewById calls and casts. A caller gets an instance from one of the inflate
 * overloads, which inflate the layout and hand its root to bind, or calls bind directly on an
 * already inflated root. bind looks up each required child in a fixed order and either builds the
 * binding or throws on the first missing one. All fields are final and set once by the private
 * constructor, so an instance never changes what it points at.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.animcheckbox.AnimCheckBox;
import com.welranor.flatbutton.FlatButton;
import com.welranor.wheelview3d.LoopView;
import com.pelmenix.ebike.module.main.R;

/**
 * Instances exist only through bind, which guarantees every public field is non-null.
 */
public final class MainDialogBikeShareDaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionCloseIv;

  @NonNull
  public final FlatButton actionSubmit;

  @NonNull
  public final AnimCheckBox checkbox1;

  @NonNull
  public final Group checkbox1Group;

  @NonNull
  public final AnimCheckBox checkbox2;

  @NonNull
  public final Group checkbox2Group;

  /**
   * Refers to the same object as rootView, since bind casts the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LoopView loopView;

  @NonNull
  public final View loopViewBg;

  @NonNull
  public final TextView permanentlyTv;

  @NonNull
  public final TextView timeTitleTv;

  @NonNull
  public final TextView timeValueTv;

  @NonNull
  public final TextView titleView;

  /**
   * Only stores the references; every lookup and check has already happened in bind.
   */
  private MainDialogBikeShareDaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionCloseIv, @NonNull FlatButton actionSubmit,
      @NonNull AnimCheckBox checkbox1, @NonNull Group checkbox1Group,
      @NonNull AnimCheckBox checkbox2, @NonNull Group checkbox2Group,
      @NonNull ConstraintLayout layout, @NonNull LoopView loopView, @NonNull View loopViewBg,
      @NonNull TextView permanentlyTv, @NonNull TextView timeTitleTv, @NonNull TextView timeValueTv,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionCloseIv = actionCloseIv;
    this.actionSubmit = actionSubmit;
    this.checkbox1 = checkbox1;
    this.checkbox1Group = checkbox1Group;
    this.checkbox2 = checkbox2;
    this.checkbox2Group = checkbox2Group;
    this.layout = layout;
    this.loopView = loopView;
    this.loopViewBg = loopViewBg;
    this.permanentlyTv = permanentlyTv;
    this.timeTitleTv = timeTitleTv;
    this.timeValueTv = timeValueTv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout_* attributes of the layout's root element have no parent
   * to resolve against when inflating.
   */
  @NonNull
  public static MainDialogBikeShareDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogBikeShareDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies layout
    // params; addView then attaches the root by hand before binding.
    View root = inflater.inflate(R.layout.main_dialog_bike_share_days, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogBikeShareDaysBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this block to the error path below; only a full pass reaches
    // the return.
    missingId: {
      id = R.id.actionClose;
      ImageView actionCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (actionCloseIv == null) {
        break missingId;
      }

      id = R.id.actionSubmit;
      FlatButton actionSubmit = ViewBindings.findChildViewById(rootView, id);
      if (actionSubmit == null) {
        break missingId;
      }

      id = R.id.checkbox1;
      AnimCheckBox checkbox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox1 == null) {
        break missingId;
      }

      id = R.id.checkbox1Group;
      Group checkbox1Group = ViewBindings.findChildViewById(rootView, id);
      if (checkbox1Group == null) {
        break missingId;
      }

      id = R.id.checkbox2;
      AnimCheckBox checkbox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox2 == null) {
        break missingId;
      }

      id = R.id.checkbox2Group;
      Group checkbox2Group = ViewBindings.findChildViewById(rootView, id);
      if (checkbox2Group == null) {
        break missingId;
      }

      // Not a lookup, so it can never trigger the missing-view path; a root that is not a
      // ConstraintLayout fails here with a ClassCastException instead.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.loopView;
      LoopView loopView = ViewBindings.findChildViewById(rootView, id);
      if (loopView == null) {
        break missingId;
      }

      id = R.id.loopViewBg;
      View loopViewBg = ViewBindings.findChildViewById(rootView, id);
      if (loopViewBg == null) {
        break missingId;
      }

      id = R.id.permanentlyTv;
      TextView permanentlyTv = ViewBindings.findChildViewById(rootView, id);
      if (permanentlyTv == null) {
        break missingId;
      }

      id = R.id.timeTitleTv;
      TextView timeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleTv == null) {
        break missingId;
      }

      id = R.id.timeValueTv;
      TextView timeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (timeValueTv == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new MainDialogBikeShareDaysBinding((ConstraintLayout) rootView, actionCloseIv,
          actionSubmit, checkbox1, checkbox1Group, checkbox2, checkbox2Group, layout, loopView,
          loopViewBg, permanentlyTv, timeTitleTv, timeValueTv, titleView);
    }
    // Reached only by a break. For example, if checkbox2 is absent, id still equals
    // R.id.checkbox2, so the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
