/*
 * Binds the user_activity_feedback_details layout, whose root is a SoftKeyHeightLayout, to eight
 * required child views. Callers normally use inflate, which builds the tree, optionally adds it to
 * a parent and then calls bind; bind can also be called on an already inflated root. bind fills
 * the fields only if every id is found under the root, and otherwise throws naming the first
 * missing id.
 */
package com.pelmenix.ebike.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.welranor.utils.ui.keyboard.SoftKeyHeightLayout;
import com.pelmenix.ebike.common.widget.other.AppRefreshLayout;
import com.pelmenix.ebike.module.user.R;

public final class UserActivityFeedbackDetailsBinding implements ViewBinding {
  @NonNull
  private final SoftKeyHeightLayout rootView;

  @NonNull
  public final ImageView actionPhoto;

  @NonNull
  public final FlatButton actionSend;

  @NonNull
  public final ConstraintLayout inputRoot;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final RecyclerView messageView;

  @NonNull
  public final TextView photoCountTv;

  @NonNull
  public final AppRefreshLayout refreshView;

  @NonNull
  public final SuperToolBar toolbar;

  private UserActivityFeedbackDetailsBinding(@NonNull SoftKeyHeightLayout rootView,
      @NonNull ImageView actionPhoto, @NonNull FlatButton actionSend,
      @NonNull ConstraintLayout inputRoot, @NonNull EditText inputView,
      @NonNull RecyclerView messageView, @NonNull TextView photoCountTv,
      @NonNull AppRefreshLayout refreshView, @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.actionPhoto = actionPhoto;
    this.actionSend = actionSend;
    this.inputRoot = inputRoot;
    this.inputView = inputView;
    this.messageView = messageView;
    this.photoCountTv = photoCountTv;
    this.refreshView = refreshView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SoftKeyHeightLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes be read against it while attachToRoot stays
    // false; attaching happens in addView below, so attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.user_activity_feedback_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityFeedbackDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; breaks out with the id of the first missing one.
    int id;
    missingId: {
      // Checked first, so if actionPhoto and any later view are both absent, the exception reports
      // actionPhoto.
      id = R.id.actionPhoto;
      ImageView actionPhoto = ViewBindings.findChildViewById(rootView, id);
      if (actionPhoto == null) {
        break missingId;
      }

      id = R.id.actionSend;
      FlatButton actionSend = ViewBindings.findChildViewById(rootView, id);
      if (actionSend == null) {
        break missingId;
      }

      id = R.id.inputRoot;
      // inputRoot is a ConstraintLayout nested under the root; a view with this id of another type
      // throws ClassCastException here instead of taking the missing-view path.
      ConstraintLayout inputRoot = ViewBindings.findChildViewById(rootView, id);
      if (inputRoot == null) {
        break missingId;
      }

      id = R.id.inputView;
      EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.messageView;
      RecyclerView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.photoCountTv;
      TextView photoCountTv = ViewBindings.findChildViewById(rootView, id);
      if (photoCountTv == null) {
        break missingId;
      }

      id = R.id.refreshView;
      AppRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Built only once all eight lookups have returned non-null views.
      return new UserActivityFeedbackDetailsBinding((SoftKeyHeightLayout) rootView, actionPhoto,
          actionSend, inputRoot, inputView, messageView, photoCountTv, refreshView, toolbar);
    }
    // Reached only through a break, so id is the first id not found, for example R.id.messageView
    // when the four before it were present; its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
