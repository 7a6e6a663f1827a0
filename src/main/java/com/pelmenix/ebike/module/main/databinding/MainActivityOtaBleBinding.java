/*
 * Binds the 13 child views of the main_activity_ota_ble layout, whose root must be a LinearLayout.
 * Both inflate overloads build the tree and pass its root to bind. bind looks up each id beneath
 * the root in a fixed order, and a single missing one stops it with a NullPointerException naming
 * that id, so no partial binding exists. The private constructor only copies the found views into
 * final fields, and getRoot returns the same root bind received.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.common.widget.other.CircleNumberProgress;
import com.pelmenix.ebike.module.main.R;

public final class MainActivityOtaBleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlatButton actionNext;

  @NonNull
  public final ConstraintLayout contentMain;

  @NonNull
  public final ConstraintLayout contentResult;

  /**
   * Typed as CircleNumberProgress; if the layout puts a view of another class under this id, the
   * lookup in bind fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CircleNumberProgress progressBar;

  @NonNull
  public final FlatButton statusAction;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final FrameLayout switchRoot;

  @NonNull
  public final SuperToolBar toolbar;

  /**
   * Has no adapter or layout manager until the caller provides them.
   */
  @NonNull
  public final RecyclerView updateRecyclerView;

  @NonNull
  public final ImageView warningIv;

  /**
   * warningRoot, warningIv and warningStatusAction are bound as three separate fields; this class
   * does not link them or change their visibility.
   */
  @NonNull
  public final ConstraintLayout warningRoot;

  @NonNull
  public final FlatButton warningStatusAction;

  private MainActivityOtaBleBinding(@NonNull LinearLayout rootView, @NonNull FlatButton actionNext,
      @NonNull ConstraintLayout contentMain, @NonNull ConstraintLayout contentResult,
      @NonNull CircleNumberProgress progressBar, @NonNull FlatButton statusAction,
      @NonNull ImageView statusIv, @NonNull TextView statusTv, @NonNull FrameLayout switchRoot,
      @NonNull SuperToolBar toolbar, @NonNull RecyclerView updateRecyclerView,
      @NonNull ImageView warningIv, @NonNull ConstraintLayout warningRoot,
      @NonNull FlatButton warningStatusAction) {
    this.rootView = rootView;
    this.actionNext = actionNext;
    this.contentMain = contentMain;
    this.contentResult = contentResult;
    this.progressBar = progressBar;
    this.statusAction = statusAction;
    this.statusIv = statusIv;
    this.statusTv = statusTv;
    this.switchRoot = switchRoot;
    this.toolbar = toolbar;
    this.updateRecyclerView = updateRecyclerView;
    this.warningIv = warningIv;
    this.warningRoot = warningRoot;
    this.warningStatusAction = warningStatusAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityOtaBleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied, so the
    // three-argument form is preferable when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityOtaBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even if requested, so inflate returns the new root for bind; the addView
    // below performs any attaching.
    View root = inflater.inflate(R.layout.main_activity_ota_ble, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityOtaBleBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then named in the exception.
    int id;
    // Example: if the first 12 lookups succeed and only warningStatusAction is missing, id holds
    // R.id.warningStatusAction, the constructor is skipped and the exception names that id.
    missingId: {
      // Setting id before each search keeps it pointing at the view being looked for, which is
      // what the message reports after a break.
      id = R.id.actionNext;
      FlatButton actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.contentMain;
      ConstraintLayout contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }

      id = R.id.contentResult;
      ConstraintLayout contentResult = ViewBindings.findChildViewById(rootView, id);
      if (contentResult == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircleNumberProgress progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.statusAction;
      FlatButton statusAction = ViewBindings.findChildViewById(rootView, id);
      if (statusAction == null) {
        break missingId;
      }

      id = R.id.statusIv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.switchRoot;
      FrameLayout switchRoot = ViewBindings.findChildViewById(rootView, id);
      if (switchRoot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.updateRecyclerView;
      RecyclerView updateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (updateRecyclerView == null) {
        break missingId;
      }

      id = R.id.warningIv;
      ImageView warningIv = ViewBindings.findChildViewById(rootView, id);
      if (warningIv == null) {
        break missingId;
      }

      id = R.id.warningRoot;
      ConstraintLayout warningRoot = ViewBindings.findChildViewById(rootView, id);
      if (warningRoot == null) {
        break missingId;
      }

      id = R.id.warningStatusAction;
      FlatButton warningStatusAction = ViewBindings.findChildViewById(rootView, id);
      if (warningStatusAction == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // 13 lookups have passed.
      return new MainActivityOtaBleBinding((LinearLayout) rootView, actionNext, contentMain,
          contentResult, progressBar, statusAction, statusIv, statusTv, switchRoot, toolbar,
          updateRecyclerView, warningIv, warningRoot, warningStatusAction);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a returned binding never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
