/*
 * Binds the nine child views of the main_activity_ota layout, whose root must be a LinearLayout.
 * inflate creates the tree and passes its root to bind. bind searches beneath the root for each id
 * in a fixed order and hands the full set to the private constructor, or throws a
 * NullPointerException naming the first id it could not find. The fields are final, so one binding
 * stays tied to the tree it was built from.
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
import com.pelmenix.ebike.module.main.R;

public final class MainActivityOtaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlatButton actionUpdate;

  /**
   * contentMain and contentResult are separate ConstraintLayout containers found by id, and
   * nothing in this class sets their visibility relative to each other.
   */
  @NonNull
  public final ConstraintLayout contentMain;

  @NonNull
  public final ConstraintLayout contentResult;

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
   * Empty until a caller sets an adapter and a layout manager; this class sets neither.
   */
  @NonNull
  public final RecyclerView updateRecyclerView;

  private MainActivityOtaBinding(@NonNull LinearLayout rootView,
      @NonNull FlatButton actionUpdate, @NonNull ConstraintLayout contentMain,
      @NonNull ConstraintLayout contentResult, @NonNull FlatButton statusAction,
      @NonNull ImageView statusIv, @NonNull TextView statusTv, @NonNull FrameLayout switchRoot,
      @NonNull SuperToolBar toolbar, @NonNull RecyclerView updateRecyclerView) {
    this.rootView = rootView;
    this.actionUpdate = actionUpdate;
    this.contentMain = contentMain;
    this.contentResult = contentResult;
    this.statusAction = statusAction;
    this.statusIv = statusIv;
    this.statusTv = statusTv;
    this.switchRoot = switchRoot;
    this.toolbar = toolbar;
    this.updateRecyclerView = updateRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityOtaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent makes LayoutInflater drop the root's layout_ attributes, so prefer the
    // three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the new root that bind expects, not
    // parent.
    View root = inflater.inflate(R.layout.main_activity_ota, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityOtaBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      // Example: if the first seven views are found but toolbar is not, id holds R.id.toolbar at
      // the break, and updateRecyclerView is never searched.
      id = R.id.actionUpdate;
      FlatButton actionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (actionUpdate == null) {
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

      // Needs the root to be a LinearLayout; a different root class passes the lookups and then
      // fails with ClassCastException.
      return new MainActivityOtaBinding((LinearLayout) rootView, actionUpdate, contentMain,
          contentResult, statusAction, statusIv, statusTv, switchRoot, toolbar, updateRecyclerView);
    }
    // Resolves the integer id left by the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
