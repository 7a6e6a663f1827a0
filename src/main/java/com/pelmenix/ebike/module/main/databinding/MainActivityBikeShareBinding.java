/*
 * Ties the main_activity_bike_share layout to typed fields. inflate creates the tree from the
 * layout and calls bind on its root. bind resolves four required children by id and returns a
 * binding holding them, or throws with the name of the first id that is absent. The caller then
 * uses the fields and getRoot to reach the views.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.main.R;

public final class MainActivityBikeShareBinding implements ViewBinding {
  /**
   * The bind cast requires this root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up through R.id.actionGen, so the field name and id are spelled differently.
   */
  @NonNull
  public final FlatButton genAction;

  /**
   * countLl and countTv are separate lookups; the LinearLayout's presence says nothing about the
   * TextView's.
   */
  @NonNull
  public final LinearLayout countLl;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final SuperToolBar toolbar;

  private MainActivityBikeShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlatButton genAction, @NonNull LinearLayout countLl, @NonNull TextView countTv,
      @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.genAction = genAction;
    this.countLl = countLl;
    this.countTv = countTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBikeShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves parent null, so the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBikeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater itself; with attachToParent true the parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.main_activity_bike_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBikeShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // Checked first; if actionGen is missing, that id is reported even when later ids are
      // missing too.
      id = R.id.actionGen;
      FlatButton genAction = ViewBindings.findChildViewById(rootView, id);
      if (genAction == null) {
        break missingId;
      }

      id = R.id.countLl;
      LinearLayout countLl = ViewBindings.findChildViewById(rootView, id);
      if (countLl == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Built only when all four lookups returned views; the root is cast here, after those
      // lookups.
      return new MainActivityBikeShareBinding((ConstraintLayout) rootView, genAction, countLl,
          countTv, toolbar);
    }
    // The id is still the one from the lookup that failed, because each step sets it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
