/*
 * Holds typed references to the eight child views of the user_activity_sos_add layout: two text
 * inputs, the phone row's icons, code label, background and divider, and the toolbar. Both inflate
 * overloads create the view tree and call bind, which finds each view by ID in field order.
 * Construction happens only after every view is found, so a missing one surfaces as an exception
 * naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.user.R;

/**
 * SOS添加
 */
public final class UserActivitySosAddBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Editable name input; its text is read by callers through this reference.
   */
  @NonNull
  public final EditText nameEt;

  @NonNull
  public final ImageView phoneArrorIv;

  @NonNull
  public final View phoneBg;

  @NonNull
  public final TextView phoneCodeTv;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final ImageView phoneIv;

  /**
   * Filled from the view whose ID is R.id.phontLine, not R.id.phoneLine, so renaming the ID in the
   * layout must be matched in bind.
   */
  @NonNull
  public final View phoneLine;

  @NonNull
  public final SuperToolBar toolbar;

  /**
   * Private so that the only way to get an instance is through bind, after every view has been
   * resolved.
   */
  private UserActivitySosAddBinding(@NonNull ConstraintLayout rootView, @NonNull EditText nameEt,
      @NonNull ImageView phoneArrorIv, @NonNull View phoneBg, @NonNull TextView phoneCodeTv,
      @NonNull EditText phoneEt, @NonNull ImageView phoneIv, @NonNull View phoneLine,
      @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.nameEt = nameEt;
    this.phoneArrorIv = phoneArrorIv;
    this.phoneBg = phoneBg;
    this.phoneCodeTv = phoneCodeTv;
    this.phoneEt = phoneEt;
    this.phoneIv = phoneIv;
    this.phoneLine = phoneLine;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySosAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySosAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root; attaching happens separately below,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_sos_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySosAddBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it identifies the first view that could
    // not be found.
    missingId: {
      id = R.id.nameEt;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.phoneArrorIv;
      ImageView phoneArrorIv = ViewBindings.findChildViewById(rootView, id);
      if (phoneArrorIv == null) {
        break missingId;
      }

      id = R.id.phoneBg;
      View phoneBg = ViewBindings.findChildViewById(rootView, id);
      if (phoneBg == null) {
        break missingId;
      }

      id = R.id.phoneCodeTv;
      TextView phoneCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeTv == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phoneIv;
      ImageView phoneIv = ViewBindings.findChildViewById(rootView, id);
      if (phoneIv == null) {
        break missingId;
      }

      // The lookup ID differs in spelling from the field name; the error path would report
      // phontLine if this view were absent.
      id = R.id.phontLine;
      View phoneLine = ViewBindings.findChildViewById(rootView, id);
      if (phoneLine == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All eight views are non-null here; the cast requires the layout's top element to be a
      // ConstraintLayout.
      return new UserActivitySosAddBinding((ConstraintLayout) rootView, nameEt, phoneArrorIv,
          phoneBg, phoneCodeTv, phoneEt, phoneIv, phoneLine, toolbar);
    }
    // Turns the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
