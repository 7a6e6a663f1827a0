/*
 * Binds the dashboard views of the main_riding_dash_bord_layout layout. These are speed and gear
 * texts, gear arrow icons, two plain Views named for left and right gear clicks, several flag
 * texts, two DashBordProgressView gauges, and left and right groups of Dera icons and size texts.
 * The layout is inflated directly into a caller's parent, which then serves as the binding's root,
 * so getRoot returns that container. bind looks up all twenty-one children by ID in a fixed order
 * and throws, naming the first absent one, before any binding exists; otherwise the private
 * constructor sets every field once.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.module.main.R;
import com.pelmenix.ebike.module.main.widget.DashBordProgressView;

public final class MainRidingDashBordLayoutBinding implements ViewBinding {
  /**
   * When created through inflate this is the caller's container, not a view from the layout;
   * through bind it is whatever view was passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ebikeIcon;

  @NonNull
  public final ImageView gearsArrowLeft;

  @NonNull
  public final ImageView gearsArrowRight;

  /**
   * Typed as plain View, so any view class with the ID gearsLeftClick satisfies bind, and only
   * general View methods such as click listeners are available on it.
   */
  @NonNull
  public final View gearsLeftClick;

  @NonNull
  public final View gearsRightClick;

  @NonNull
  public final TextView gearsText;

  @NonNull
  public final TextView humanFlagText;

  @NonNull
  public final TextView kmFlagText;

  @NonNull
  public final ImageView leftDeraBottomIcon;

  /**
   * Bound from the ID leftDeraSizeIv but typed as TextView, so the layout must declare that ID on
   * a TextView or one of its subclasses.
   */
  @NonNull
  public final TextView leftDeraSizeText;

  @NonNull
  public final ImageView leftDeraTopIcon;

  @NonNull
  public final TextView motorFlagText;

  @NonNull
  public final TextView pedalText;

  @NonNull
  public final ImageView powerHelpIcon;

  /**
   * Custom gauge from the module's widget package; the view with ID progressLeft must be a
   * DashBordProgressView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DashBordProgressView progressLeft;

  @NonNull
  public final DashBordProgressView progressRight;

  @NonNull
  public final ImageView rightDeraBottomIcon;

  @NonNull
  public final TextView rightDeraSizeText;

  @NonNull
  public final ImageView rightDeraTopIcon;

  @NonNull
  public final TextView rpmFlagText;

  @NonNull
  public final TextView speedText;

  private MainRidingDashBordLayoutBinding(@NonNull View rootView, @NonNull ImageView ebikeIcon,
      @NonNull ImageView gearsArrowLeft, @NonNull ImageView gearsArrowRight,
      @NonNull View gearsLeftClick, @NonNull View gearsRightClick, @NonNull TextView gearsText,
      @NonNull TextView humanFlagText, @NonNull TextView kmFlagText,
      @NonNull ImageView leftDeraBottomIcon, @NonNull TextView leftDeraSizeText,
      @NonNull ImageView leftDeraTopIcon, @NonNull TextView motorFlagText,
      @NonNull TextView pedalText, @NonNull ImageView powerHelpIcon,
      @NonNull DashBordProgressView progressLeft, @NonNull DashBordProgressView progressRight,
      @NonNull ImageView rightDeraBottomIcon, @NonNull TextView rightDeraSizeText,
      @NonNull ImageView rightDeraTopIcon, @NonNull TextView rpmFlagText,
      @NonNull TextView speedText) {
    this.rootView = rootView;
    this.ebikeIcon = ebikeIcon;
    this.gearsArrowLeft = gearsArrowLeft;
    this.gearsArrowRight = gearsArrowRight;
    this.gearsLeftClick = gearsLeftClick;
    this.gearsRightClick = gearsRightClick;
    this.gearsText = gearsText;
    this.humanFlagText = humanFlagText;
    this.kmFlagText = kmFlagText;
    this.leftDeraBottomIcon = leftDeraBottomIcon;
    this.leftDeraSizeText = leftDeraSizeText;
    this.leftDeraTopIcon = leftDeraTopIcon;
    this.motorFlagText = motorFlagText;
    this.pedalText = pedalText;
    this.powerHelpIcon = powerHelpIcon;
    this.progressLeft = progressLeft;
    this.progressRight = progressRight;
    this.rightDeraBottomIcon = rightDeraBottomIcon;
    this.rightDeraSizeText = rightDeraSizeText;
    this.rightDeraTopIcon = rightDeraTopIcon;
    this.rpmFlagText = rpmFlagText;
    this.speedText = speedText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attach flag: the layout is always attached to parent, so calling this twice on one
   * parent adds another copy of the views to it.
   */
  @NonNull
  public static MainRidingDashBordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because the @NonNull annotation does not stop a null argument at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.main_riding_dash_bord_layout, parent);
    // bind runs on parent because the inflate call attached the layout's views there and returned
    // parent itself.
    return bind(parent);
  }

  /**
   * Accepts any view that holds these IDs among its children; unlike the item bindings, no cast is
   * applied to the root.
   */
  @NonNull
  public static MainRidingDashBordLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view so its ID can be reported.
    int id;
    missingId: {
      // If ebikeIv is present but gearsArrorLeft is not, the break leaves id at
      // R.id.gearsArrorLeft, the message carries that resource name, and nothing after it is
      // looked up.
      id = R.id.ebikeIv;
      ImageView ebikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ebikeIcon == null) {
        break missingId;
      }

      id = R.id.gearsArrorLeft;
      ImageView gearsArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (gearsArrowLeft == null) {
        break missingId;
      }

      id = R.id.gearsArrorRight;
      ImageView gearsArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (gearsArrowRight == null) {
        break missingId;
      }

      id = R.id.gearsLeftClick;
      View gearsLeftClick = ViewBindings.findChildViewById(rootView, id);
      if (gearsLeftClick == null) {
        break missingId;
      }

      id = R.id.gearsRightClick;
      View gearsRightClick = ViewBindings.findChildViewById(rootView, id);
      if (gearsRightClick == null) {
        break missingId;
      }

      id = R.id.gearsTv;
      TextView gearsText = ViewBindings.findChildViewById(rootView, id);
      if (gearsText == null) {
        break missingId;
      }

      id = R.id.humanFlagTv;
      TextView humanFlagText = ViewBindings.findChildViewById(rootView, id);
      if (humanFlagText == null) {
        break missingId;
      }

      id = R.id.kmFlagTv;
      TextView kmFlagText = ViewBindings.findChildViewById(rootView, id);
      if (kmFlagText == null) {
        break missingId;
      }

      id = R.id.leftDeraBottomIv;
      ImageView leftDeraBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftDeraBottomIcon == null) {
        break missingId;
      }

      id = R.id.leftDeraSizeIv;
      TextView leftDeraSizeText = ViewBindings.findChildViewById(rootView, id);
      if (leftDeraSizeText == null) {
        break missingId;
      }

      id = R.id.leftDeraTopIv;
      ImageView leftDeraTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftDeraTopIcon == null) {
        break missingId;
      }

      id = R.id.motorFlagTv;
      TextView motorFlagText = ViewBindings.findChildViewById(rootView, id);
      if (motorFlagText == null) {
        break missingId;
      }

      id = R.id.pedalTv;
      TextView pedalText = ViewBindings.findChildViewById(rootView, id);
      if (pedalText == null) {
        break missingId;
      }

      id = R.id.powerHelpIv;
      ImageView powerHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (powerHelpIcon == null) {
        break missingId;
      }

      id = R.id.progressLeft;
      DashBordProgressView progressLeft = ViewBindings.findChildViewById(rootView, id);
      if (progressLeft == null) {
        break missingId;
      }

      id = R.id.progressRight;
      DashBordProgressView progressRight = ViewBindings.findChildViewById(rootView, id);
      if (progressRight == null) {
        break missingId;
      }

      id = R.id.rightDeraBottomIv;
      ImageView rightDeraBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightDeraBottomIcon == null) {
        break missingId;
      }

      id = R.id.rightDeraSizeIv;
      TextView rightDeraSizeText = ViewBindings.findChildViewById(rootView, id);
      if (rightDeraSizeText == null) {
        break missingId;
      }

      id = R.id.rightDeraTopIv;
      ImageView rightDeraTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightDeraTopIcon == null) {
        break missingId;
      }

      id = R.id.rpmFlagTv;
      TextView rpmFlagText = ViewBindings.findChildViewById(rootView, id);
      if (rpmFlagText == null) {
        break missingId;
      }

      // Uses the same ID name, speedTv, as the left map overlay binding; each lookup here searches
      // only under the rootView given to this method.
      id = R.id.speedTv;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the argument order must match the
      // constructor's parameter list, since neighbouring parameters often share a type and a swap
      // would still compile.
      return new MainRidingDashBordLayoutBinding(rootView, ebikeIcon, gearsArrowLeft,
          gearsArrowRight, gearsLeftClick, gearsRightClick, gearsText, humanFlagText, kmFlagText,
          leftDeraBottomIcon, leftDeraSizeText, leftDeraTopIcon, motorFlagText, pedalText,
          powerHelpIcon, progressLeft, progressRight, rightDeraBottomIcon, rightDeraSizeText,
          rightDeraTopIcon, rpmFlagText, speedText);
    }
    // Only the first missing ID is reported; if a second view is also absent, it surfaces only
    // after the first one is added to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
