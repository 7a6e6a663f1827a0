/*
 * Wraps the other_activity_download layout so callers reach its child views through typed final
 * fields. Both inflate overloads build the view tree and hand it to bind, which looks up all
 * twelve child views by id and passes them to the private constructor. The child views come in two
 * parallel sets, named with and without a trailing 1. Each set has a plain button, a cancel, a
 * pause and a resume button, a progress bar and a status text. Nothing changes after construction.
 */
package com.pelmenix.ebike.module.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.module.other.R;

public final class OtherActivityDownloadBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot. bind casts the view it receives to
   * LinearLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button buttoncancel;

  @NonNull
  public final Button buttoncancel1;

  @NonNull
  public final Button buttonpause;

  @NonNull
  public final Button buttonpause1;

  @NonNull
  public final Button buttonresume;

  @NonNull
  public final Button buttonresume1;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatus1;

  /**
   * Private, so an instance exists only after bind has found every view. The arguments go straight
   * into their fields unchecked, because bind never passes null.
   */
  private OtherActivityDownloadBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull Button button1, @NonNull Button buttoncancel, @NonNull Button buttoncancel1,
      @NonNull Button buttonpause, @NonNull Button buttonpause1, @NonNull Button buttonresume,
      @NonNull Button buttonresume1, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBar1, @NonNull TextView tvStatus, @NonNull TextView tvStatus1) {
    this.rootView = rootView;
    this.button = button;
    this.button1 = button1;
    this.buttoncancel = buttoncancel;
    this.buttoncancel1 = buttoncancel1;
    this.buttonpause = buttonpause;
    this.buttonpause1 = buttonpause1;
    this.buttonresume = buttonresume;
    this.buttonresume1 = buttonresume1;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.tvStatus = tvStatus;
    this.tvStatus1 = tvStatus1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, because with true the inflater
    // returns the parent instead of the layout root, and bind needs the layout root. The parent is
    // still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.other_activity_download, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherActivityDownloadBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to the shared error path below. id always holds
    // the id of the lookup that just ran, so after a break it names the missing view.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss. If button is present but
      // button1 is absent, the break happens here and only button1 is reported, even if later
      // views are also missing.
      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.buttoncancel;
      Button buttoncancel = ViewBindings.findChildViewById(rootView, id);
      if (buttoncancel == null) {
        break missingId;
      }

      id = R.id.buttoncancel1;
      Button buttoncancel1 = ViewBindings.findChildViewById(rootView, id);
      if (buttoncancel1 == null) {
        break missingId;
      }

      id = R.id.buttonpause;
      Button buttonpause = ViewBindings.findChildViewById(rootView, id);
      if (buttonpause == null) {
        break missingId;
      }

      id = R.id.buttonpause1;
      Button buttonpause1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonpause1 == null) {
        break missingId;
      }

      id = R.id.buttonresume;
      Button buttonresume = ViewBindings.findChildViewById(rootView, id);
      if (buttonresume == null) {
        break missingId;
      }

      id = R.id.buttonresume1;
      Button buttonresume1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonresume1 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatus1;
      TextView tvStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus1 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so every field of the result is non-null.
      return new OtherActivityDownloadBinding((LinearLayout) rootView, button, button1, buttoncancel,
          buttoncancel1, buttonpause, buttonpause1, buttonresume, buttonresume1, progressBar,
          progressBar1, tvStatus, tvStatus1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
