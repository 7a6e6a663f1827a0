/*
 * Binds the user_activity_my_qr_code layout, whose root is a LinearLayoutCompat, to five required
 * child views: a ConstraintLayout, a RoundedImageView, an ImageView, a SuperToolBar and a
 * TextView. inflate creates the tree and hands its root to bind. bind looks each child up by id,
 * in the order of its fields, and returns a binding only when all five are present; otherwise it
 * throws naming the first missing id.
 */
package com.pelmenix.ebike.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelmenix.ebike.module.user.R;

public final class UserActivityMyQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RoundedImageView headerIv;

  @NonNull
  public final ImageView qrcodeIv;

  @NonNull
  public final SuperToolBar toolbar;

  @NonNull
  public final TextView userNameTv;

  private UserActivityMyQrCodeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull RoundedImageView headerIv,
      @NonNull ImageView qrcodeIv, @NonNull SuperToolBar toolbar, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.headerIv = headerIv;
    this.qrcodeIv = qrcodeIv;
    this.toolbar = toolbar;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; attaching is a separate addView step, so the returned root
    // is the layout root, not the parent.
    View root = inflater.inflate(R.layout.user_activity_my_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityMyQrCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; breaks out with the id of the first missing one.
    int id;
    missingId: {
      // The first lookup; if constraintLayout is absent, the later four are never searched and the
      // error names constraintLayout.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.headerIv;
      // headerIv must be a RoundedImageView; another view type with this id causes
      // ClassCastException instead of the missing-view exception.
      RoundedImageView headerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.qrcodeIv;
      ImageView qrcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeIv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      // Example: with the first four found and userNameTv missing, id ends as R.id.userNameTv and
      // the exception names it.
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      return new UserActivityMyQrCodeBinding((LinearLayoutCompat) rootView, constraintLayout,
          headerIv, qrcodeIv, toolbar, userNameTv);
    }
    // The failure surfaces as a NullPointerException carrying the resource name, so callers
    // wanting to handle a missing view must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
