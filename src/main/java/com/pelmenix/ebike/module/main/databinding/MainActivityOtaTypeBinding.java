/*
 * Binds the views of the main_activity_ota_type layout: a LinearLayout root, a toolbar, and two
 * groups of six views each, one prefixed ble and one prefixed g4g. Each group has a
 * ConstraintLayout, an icon, an arrow image, a RoundedImageView tip and two text views. Both
 * inflate overloads end in bind, which looks up all thirteen children by id and builds the
 * immutable holder only when every one exists. Callers read the public final fields to reach views
 * and use getRoot for the view to display.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelmenix.ebike.module.main.R;

public final class MainActivityOtaTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bleArrowImage;

  @NonNull
  public final ImageView bleIcon;

  @NonNull
  public final RoundedImageView bleMsgTips;

  @NonNull
  public final ConstraintLayout bleRootView;

  @NonNull
  public final TextView bleTitleSub;

  @NonNull
  public final TextView bleTitle;

  @NonNull
  public final RoundedImageView g4gMsgTips;

  @NonNull
  public final ImageView g4gArrowImage;

  @NonNull
  public final ImageView g4gIcon;

  @NonNull
  public final ConstraintLayout g4gRootView;

  @NonNull
  public final TextView g4gTitleSub;

  @NonNull
  public final TextView g4gTitle;

  @NonNull
  public final SuperToolBar toolbar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Several fields are
   * named differently from their ids: bleArrowImage comes from bleArrorIv, bleIcon from bleIv,
   * g4gMsgTips from g4MsgTipsIv and g4gArrowImage from g4gArrorIv, so a search by layout id must
   * use the parameter names.
   */
  private MainActivityOtaTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bleArrorIv, @NonNull ImageView bleIv,
      @NonNull RoundedImageView bleMsgTipsIv, @NonNull ConstraintLayout bleRootView,
      @NonNull TextView bleTitleSubTv, @NonNull TextView bleTitleTv,
      @NonNull RoundedImageView g4MsgTipsIv, @NonNull ImageView g4gArrorIv, @NonNull ImageView g4gIv,
      @NonNull ConstraintLayout g4gRootView, @NonNull TextView g4gTitleSubTv,
      @NonNull TextView g4gTitleTv, @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.bleArrowImage = bleArrorIv;
    this.bleIcon = bleIv;
    this.bleMsgTips = bleMsgTipsIv;
    this.bleRootView = bleRootView;
    this.bleTitleSub = bleTitleSubTv;
    this.bleTitle = bleTitleTv;
    this.g4gMsgTips = g4MsgTipsIv;
    this.g4gArrowImage = g4gArrorIv;
    this.g4gIcon = g4gIv;
    this.g4gRootView = g4gRootView;
    this.g4gTitleSub = g4gTitleSubTv;
    this.g4gTitle = g4gTitleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityOtaTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityOtaTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become layout params for that
    // parent type. attachToRoot stays false so inflate returns this layout's own root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.main_activity_ota_type, parent, false);
    // When attachToParent is true, parent must be non-null; the root is added with the params
    // built during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a LinearLayout and each id must resolve to a view of
   * the declared type. The lookup is generic, so a view of another class throws ClassCastException
   * at its assignment.
   */
  @NonNull
  public static MainActivityOtaTypeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id always holds the id being looked up, so the break leaves it naming the first missing view
    // in the order below. For example, if bleIv is absent, bleArrorIv is found, id becomes
    // R.id.bleIv, and the message names bleIv.
    missingId: {
      id = R.id.bleArrorIv;
      ImageView bleArrorIv = ViewBindings.findChildViewById(rootView, id);
      if (bleArrorIv == null) {
        break missingId;
      }

      id = R.id.bleIv;
      ImageView bleIv = ViewBindings.findChildViewById(rootView, id);
      if (bleIv == null) {
        break missingId;
      }

      id = R.id.bleMsgTipsIv;
      RoundedImageView bleMsgTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (bleMsgTipsIv == null) {
        break missingId;
      }

      id = R.id.bleRootView;
      ConstraintLayout bleRootView = ViewBindings.findChildViewById(rootView, id);
      if (bleRootView == null) {
        break missingId;
      }

      id = R.id.bleTitleSubTv;
      TextView bleTitleSubTv = ViewBindings.findChildViewById(rootView, id);
      if (bleTitleSubTv == null) {
        break missingId;
      }

      id = R.id.bleTitleTv;
      TextView bleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bleTitleTv == null) {
        break missingId;
      }

      id = R.id.g4MsgTipsIv;
      RoundedImageView g4MsgTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (g4MsgTipsIv == null) {
        break missingId;
      }

      id = R.id.g4gArrorIv;
      ImageView g4gArrorIv = ViewBindings.findChildViewById(rootView, id);
      if (g4gArrorIv == null) {
        break missingId;
      }

      id = R.id.g4gIv;
      ImageView g4gIv = ViewBindings.findChildViewById(rootView, id);
      if (g4gIv == null) {
        break missingId;
      }

      id = R.id.g4gRootView;
      ConstraintLayout g4gRootView = ViewBindings.findChildViewById(rootView, id);
      if (g4gRootView == null) {
        break missingId;
      }

      id = R.id.g4gTitleSubTv;
      TextView g4gTitleSubTv = ViewBindings.findChildViewById(rootView, id);
      if (g4gTitleSubTv == null) {
        break missingId;
      }

      id = R.id.g4gTitleTv;
      TextView g4gTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (g4gTitleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root cast comes last, so a missing
      // child is reported before a wrong root type.
      return new MainActivityOtaTypeBinding((LinearLayout) rootView, bleArrorIv, bleIv, bleMsgTipsIv,
          bleRootView, bleTitleSubTv, bleTitleTv, g4MsgTipsIv, g4gArrorIv, g4gIv, g4gRootView,
          g4gTitleSubTv, g4gTitleTv, toolbar);
    }
    // getResourceName turns the integer id into its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
