/*
 * Binds the device_activity_hrm_training layout, whose root is a ConstraintLayout, to twelve typed
 * fields. They form two parallel groups, easy and work, each with a title, description, heart-rate
 * text and switch, plus two guidelines, a divider and the toolbar. Either inflate method produces
 * the view tree and passes it to bind, which looks up each view in a fixed order and constructs
 * the binding only when all are found. The first missing ID ends the search and is reported by
 * name in a NullPointerException.
 */
package com.pelmenix.ebike.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.device.R;

public final class DeviceActivityHrmTrainingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView easyModeDescText;

  @NonNull
  public final TextView easyModeHeartRateText;

  @NonNull
  public final TextView easyModeText;

  /**
   * Held as SwitchCompat, so the view at R.id.easySwitch must be that type or a subclass;
   * findChildViewById casts without checking.
   */
  @NonNull
  public final SwitchCompat easySwitch;

  @NonNull
  public final Guideline leftGuideline;

  /**
   * A plain View; any view type under R.id.line1 satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final SuperToolBar toolbar;

  @NonNull
  public final TextView workModeDescText;

  @NonNull
  public final TextView workModeHeartRateText;

  @NonNull
  public final TextView workModeText;

  @NonNull
  public final SwitchCompat workSwitch;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DeviceActivityHrmTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView easyModeDescText, @NonNull TextView easyModeHeartRateText,
      @NonNull TextView easyModeText, @NonNull SwitchCompat easySwitch,
      @NonNull Guideline leftGuideline, @NonNull View line, @NonNull Guideline rightGuideline,
      @NonNull SuperToolBar toolbar, @NonNull TextView workModeDescText,
      @NonNull TextView workModeHeartRateText, @NonNull TextView workModeText,
      @NonNull SwitchCompat workSwitch) {
    this.rootView = rootView;
    this.easyModeDescText = easyModeDescText;
    this.easyModeHeartRateText = easyModeHeartRateText;
    this.easyModeText = easyModeText;
    this.easySwitch = easySwitch;
    this.leftGuideline = leftGuideline;
    this.line = line;
    this.rightGuideline = rightGuideline;
    this.toolbar = toolbar;
    this.workModeDescText = workModeDescText;
    this.workModeHeartRateText = workModeHeartRateText;
    this.workModeText = workModeText;
    this.workSwitch = workSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityHrmTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityHrmTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching through addView afterwards keeps one path
    // into bind for both cases.
    View root = inflater.inflate(R.layout.device_activity_hrm_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityHrmTrainingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id tracks the lookup in progress, and each miss breaks out with id still set, so the throw
      // below reports that view. If easyModeTv and workSwitch were both absent, the message would
      // name easyModeTv, since it is tried first.
      id = R.id.easyModeDescTv;
      TextView easyModeDescText = ViewBindings.findChildViewById(rootView, id);
      if (easyModeDescText == null) {
        break missingId;
      }

      id = R.id.easyModeHeartRateTv;
      TextView easyModeHeartRateText = ViewBindings.findChildViewById(rootView, id);
      if (easyModeHeartRateText == null) {
        break missingId;
      }

      id = R.id.easyModeTv;
      TextView easyModeText = ViewBindings.findChildViewById(rootView, id);
      if (easyModeText == null) {
        break missingId;
      }

      id = R.id.easySwitch;
      SwitchCompat easySwitch = ViewBindings.findChildViewById(rootView, id);
      if (easySwitch == null) {
        break missingId;
      }

      id = R.id.leftGuideLine;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.line1;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rightGuideLine;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Field names use Text where the IDs use Tv, for example workModeDescText from
      // workModeDescTv; renaming either side means editing this lookup.
      id = R.id.workModeDescTv;
      TextView workModeDescText = ViewBindings.findChildViewById(rootView, id);
      if (workModeDescText == null) {
        break missingId;
      }

      id = R.id.workModeHeartRateTv;
      TextView workModeHeartRateText = ViewBindings.findChildViewById(rootView, id);
      if (workModeHeartRateText == null) {
        break missingId;
      }

      id = R.id.workModeTv;
      TextView workModeText = ViewBindings.findChildViewById(rootView, id);
      if (workModeText == null) {
        break missingId;
      }

      // workSwitch is tried last, so it is checked only once every other view has been found.
      id = R.id.workSwitch;
      SwitchCompat workSwitch = ViewBindings.findChildViewById(rootView, id);
      if (workSwitch == null) {
        break missingId;
      }

      // All twelve views were found; the cast requires the layout's top element to be a
      // ConstraintLayout.
      return new DeviceActivityHrmTrainingBinding((ConstraintLayout) rootView, easyModeDescText,
          easyModeHeartRateText, easyModeText, easySwitch, leftGuideline, line, rightGuideline,
          toolbar, workModeDescText, workModeHeartRateText, workModeText, workSwitch);
    }
    // getResourceName gives the full name of the last tried ID, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
