/*
 * Gives typed access to the fourteen views of the riding-status layout, so callers do not repeat
 * id lookups. inflate adds the layout's content straight into the supplied parent and then passes
 * that same parent to bind, so the parent becomes the binding's root. bind resolves every view in
 * a fixed order and builds the binding only when all of them are present. The first view it cannot
 * find ends the search and is reported by its resource name. After construction the binding only
 * holds references and makes no further lookups.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.module.main.R;

public final class MainRidingStatusLayoutBinding implements ViewBinding {
  /**
   * Holds exactly the view given to bind. When the binding comes from inflate, this is the
   * caller's parent ViewGroup, not a view declared in the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView actionCamera;

  @NonNull
  public final ImageView actionCameraIv;

  @NonNull
  public final CardView actionPhoto;

  @NonNull
  public final ImageView actionPhotoIv;

  @NonNull
  public final ImageView actionStart;

  @NonNull
  public final ImageView actionStop;

  @NonNull
  public final ImageView actionUnlock;

  @NonNull
  public final TextView juliTv;

  @NonNull
  public final ImageView lockIv;

  /**
   * A ConstraintLayout Group is a helper rather than a container: setting its visibility changes
   * the visibility of every view it references.
   */
  @NonNull
  public final Group ridingGroup;

  /**
   * Bound as a CardView, so unlike ridingGroup this is a real container, not a Group helper.
   */
  @NonNull
  public final CardView startGroup;

  @NonNull
  public final FrameLayout stopGroup;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final FrameLayout unlockFl;

  private MainRidingStatusLayoutBinding(@NonNull View rootView, @NonNull CardView actionCamera,
      @NonNull ImageView actionCameraIv, @NonNull CardView actionPhoto,
      @NonNull ImageView actionPhotoIv, @NonNull ImageView actionStart,
      @NonNull ImageView actionStop, @NonNull ImageView actionUnlock, @NonNull TextView juliTv,
      @NonNull ImageView lockIv, @NonNull Group ridingGroup, @NonNull CardView startGroup,
      @NonNull FrameLayout stopGroup, @NonNull TextView timeTv, @NonNull FrameLayout unlockFl) {
    this.rootView = rootView;
    this.actionCamera = actionCamera;
    this.actionCameraIv = actionCameraIv;
    this.actionPhoto = actionPhoto;
    this.actionPhotoIv = actionPhotoIv;
    this.actionStart = actionStart;
    this.actionStop = actionStop;
    this.actionUnlock = actionUnlock;
    this.juliTv = juliTv;
    this.lockIv = lockIv;
    this.ridingGroup = ridingGroup;
    this.startGroup = startGroup;
    this.stopGroup = stopGroup;
    this.timeTv = timeTv;
    this.unlockFl = unlockFl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRidingStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here, with the parameter
    // name as the message, instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated content to parent.
    // The returned view is ignored and parent is bound, so every required id must resolve beneath
    // parent.
    inflater.inflate(R.layout.main_riding_status_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MainRidingStatusLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null the break leaves id
    // naming exactly that view. Lookups run in field order, so if several views are absent only
    // the first is reported, starting with actionCamera.
    missingId: {
      id = R.id.actionCamera;
      // findChildViewById hands the view back through an unchecked generic cast. A view with this
      // id but another class therefore throws ClassCastException at this assignment rather than
      // taking the missing-view path.
      CardView actionCamera = ViewBindings.findChildViewById(rootView, id);
      if (actionCamera == null) {
        break missingId;
      }

      id = R.id.actionCameraIv;
      ImageView actionCameraIv = ViewBindings.findChildViewById(rootView, id);
      if (actionCameraIv == null) {
        break missingId;
      }

      id = R.id.actionPhoto;
      CardView actionPhoto = ViewBindings.findChildViewById(rootView, id);
      if (actionPhoto == null) {
        break missingId;
      }

      id = R.id.actionPhotoIv;
      ImageView actionPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (actionPhotoIv == null) {
        break missingId;
      }

      id = R.id.actionStart;
      ImageView actionStart = ViewBindings.findChildViewById(rootView, id);
      if (actionStart == null) {
        break missingId;
      }

      id = R.id.actionStop;
      ImageView actionStop = ViewBindings.findChildViewById(rootView, id);
      if (actionStop == null) {
        break missingId;
      }

      id = R.id.actionUnlock;
      ImageView actionUnlock = ViewBindings.findChildViewById(rootView, id);
      if (actionUnlock == null) {
        break missingId;
      }

      id = R.id.juliTv;
      TextView juliTv = ViewBindings.findChildViewById(rootView, id);
      if (juliTv == null) {
        break missingId;
      }

      id = R.id.lockIv;
      ImageView lockIv = ViewBindings.findChildViewById(rootView, id);
      if (lockIv == null) {
        break missingId;
      }

      id = R.id.ridingGroup;
      Group ridingGroup = ViewBindings.findChildViewById(rootView, id);
      if (ridingGroup == null) {
        break missingId;
      }

      id = R.id.startGroup;
      CardView startGroup = ViewBindings.findChildViewById(rootView, id);
      if (startGroup == null) {
        break missingId;
      }

      id = R.id.stopGroup;
      FrameLayout stopGroup = ViewBindings.findChildViewById(rootView, id);
      if (stopGroup == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.unlockFl;
      FrameLayout unlockFl = ViewBindings.findChildViewById(rootView, id);
      if (unlockFl == null) {
        break missingId;
      }

      return new MainRidingStatusLayoutBinding(rootView, actionCamera, actionCameraIv, actionPhoto,
          actionPhotoIv, actionStart, actionStop, actionUnlock, juliTv, lockIv, ridingGroup,
          startGroup, stopGroup, timeTv, unlockFl);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name for the
    // message. An id unknown to rootView's resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
