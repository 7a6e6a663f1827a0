/*
 * Ties the main_activity_bike_share_code_info layout, whose root is a LinearLayout, to typed
 * fields. inflate builds the tree and passes the root to bind. bind looks up eight required
 * children one after another by id. It returns a binding only if all are present; otherwise it
 * throws naming the first missing one. The binding keeps those views for callers through its
 * public final fields and getRoot.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.main.R;

public final class MainActivityBikeShareCodeInfoBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout roots elsewhere, this binding expects a LinearLayout root; bind
   * casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Read from R.id.actionCopy, so the field name and layout id differ.
   */
  @NonNull
  public final FlatButton copyAction;

  /**
   * appname2Tv and appnameTv are distinct TextViews with separate ids and separate lookups.
   */
  @NonNull
  public final TextView appname2Tv;

  @NonNull
  public final TextView appnameTv;

  @NonNull
  public final ImageView bikeIv;

  /**
   * codeTimeTv, codeTpsTv and codeTv are three separate TextViews, each needing its own id in the
   * layout.
   */
  @NonNull
  public final TextView codeTimeTv;

  @NonNull
  public final TextView codeTpsTv;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final SuperToolBar toolbar;

  private MainActivityBikeShareCodeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FlatButton copyAction, @NonNull TextView appname2Tv, @NonNull TextView appnameTv,
      @NonNull ImageView bikeIv, @NonNull TextView codeTimeTv, @NonNull TextView codeTpsTv,
      @NonNull TextView codeTv, @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.copyAction = copyAction;
    this.appname2Tv = appname2Tv;
    this.appnameTv = appnameTv;
    this.bikeIv = bikeIv;
    this.codeTimeTv = codeTimeTv;
    this.codeTpsTv = codeTpsTv;
    this.codeTv = codeTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBikeShareCodeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBikeShareCodeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, supplies layout params only. The addView below attaches, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_activity_bike_share_code_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBikeShareCodeInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // Eight lookups run in this fixed order and the first miss ends the block. With bikeIv and
      // toolbar both absent, only bikeIv's id is reported.
      id = R.id.actionCopy;
      FlatButton copyAction = ViewBindings.findChildViewById(rootView, id);
      if (copyAction == null) {
        break missingId;
      }

      id = R.id.appname2Tv;
      TextView appname2Tv = ViewBindings.findChildViewById(rootView, id);
      if (appname2Tv == null) {
        break missingId;
      }

      id = R.id.appnameTv;
      TextView appnameTv = ViewBindings.findChildViewById(rootView, id);
      if (appnameTv == null) {
        break missingId;
      }

      id = R.id.bikeIv;
      ImageView bikeIv = ViewBindings.findChildViewById(rootView, id);
      if (bikeIv == null) {
        break missingId;
      }

      id = R.id.codeTimeTv;
      TextView codeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTimeTv == null) {
        break missingId;
      }

      id = R.id.codeTpsTv;
      TextView codeTpsTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTpsTv == null) {
        break missingId;
      }

      id = R.id.codeTv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all eight children were found.
      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast happens only now, so a root of another type passes every lookup and
      // then fails here with a ClassCastException.
      return new MainActivityBikeShareCodeInfoBinding((LinearLayout) rootView, copyAction,
          appname2Tv, appnameTv, bikeIv, codeTimeTv, codeTpsTv, codeTv, toolbar);
    }
    // getResourceName gives the full name for the id held when the block was broken out of.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
