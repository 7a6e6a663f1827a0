/*
 * Binds the user_activity_feedback layout, a ConstraintLayout root holding ten required child
 * views exposed as public final fields. inflate creates the view tree from that layout, optionally
 * adds it to a parent, and hands the root to bind. bind looks each child up by id under the root
 * and builds the binding only when every lookup succeeds. A layout missing any of these ids makes
 * bind throw rather than return a partly filled binding.
 */
package com.pelmenix.ebike.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.common.widget.LineItenView;
import com.pelmenix.ebike.module.user.R;

public final class UserActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlatButton actionSend;

  @NonNull
  public final View contentBg;

  @NonNull
  public final View contentBottomGl;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final LineItenView feedbackLiv;

  @NonNull
  public final Guideline leftGl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Guideline rightGl;

  @NonNull
  public final TextView textNumTv;

  @NonNull
  public final SuperToolBar toolbar;

  private UserActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlatButton actionSend, @NonNull View contentBg, @NonNull View contentBottomGl,
      @NonNull EditText contentEt, @NonNull LineItenView feedbackLiv, @NonNull Guideline leftGl,
      @NonNull RecyclerView recyclerView, @NonNull Guideline rightGl, @NonNull TextView textNumTv,
      @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.actionSend = actionSend;
    this.contentBg = contentBg;
    this.contentBottomGl = contentBottomGl;
    this.contentEt = contentEt;
    this.feedbackLiv = feedbackLiv;
    this.leftGl = leftGl;
    this.recyclerView = recyclerView;
    this.rightGl = rightGl;
    this.textNumTv = textNumTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so inflate returns the layout root rather
    // than parent; parent only supplies layout params, and a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.user_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; breaks out with the id of the first missing one.
    int id;
    missingId: {
      // The order of lookups fixes which id is reported when several are missing: with contentEt
      // and toolbar both absent, the error names contentEt.
      id = R.id.actionSend;
      // findChildViewById is generic, so a view found under this id that is not a FlatButton fails
      // with ClassCastException at this assignment instead of yielding null.
      FlatButton actionSend = ViewBindings.findChildViewById(rootView, id);
      if (actionSend == null) {
        break missingId;
      }

      id = R.id.contentBg;
      View contentBg = ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.contentBottomGl;
      View contentBottomGl = ViewBindings.findChildViewById(rootView, id);
      if (contentBottomGl == null) {
        break missingId;
      }

      id = R.id.contentEt;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.feedbackLiv;
      LineItenView feedbackLiv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLiv == null) {
        break missingId;
      }

      id = R.id.leftGl;
      Guideline leftGl = ViewBindings.findChildViewById(rootView, id);
      if (leftGl == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rightGl;
      Guideline rightGl = ViewBindings.findChildViewById(rootView, id);
      if (rightGl == null) {
        break missingId;
      }

      id = R.id.textNumTv;
      TextView textNumTv = ViewBindings.findChildViewById(rootView, id);
      if (textNumTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root itself must be a ConstraintLayout or
      // this cast throws.
      return new UserActivityFeedbackBinding((ConstraintLayout) rootView, actionSend, contentBg,
          contentBottomGl, contentEt, feedbackLiv, leftGl, recyclerView, rightGl, textNumTv,
          toolbar);
    }
    // id still holds the id of the failed lookup; getResourceName turns it into the
    // package:type/entry form, which is appended to the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
