/*
 * Holds typed references to the eight child views of the user_activity_setting_about layout, so
 * callers reach them without repeated ID lookups. Both inflate overloads end in bind, and callers
 * with an already inflated root can call bind directly. bind resolves the views in a fixed order,
 * stops at the first one that is absent, and only then builds the holder. getRoot then returns the
 * ConstraintLayout root.
 */
package com.pelmenix.ebike.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.compatview.TextViewCompat;
import com.welranor.supertoobar.SuperToolBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelmenix.ebike.common.widget.LineItenView;
import com.pelmenix.ebike.module.user.R;

/**
 * 关于我们
 */
public final class UserActivitySettingAboutBinding implements ViewBinding {

  /**
   * Kept private and reached only through getRoot, which is how ViewBinding users obtain the view
   * to show.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final LineItenView guanwangLiv;

  @NonNull
  public final RoundedImageView headerIv;

  @NonNull
  public final TextViewCompat headerTitle;

  @NonNull
  public final SuperToolBar toolbar;

  @NonNull
  public final LineItenView updateLiv;

  @NonNull
  public final LineItenView yhxyLiv;

  @NonNull
  public final LineItenView yszcLiv;

  /**
   * Reached only from bind after every lookup has succeeded, so none of these fields can hold
   * null.
   */
  private UserActivitySettingAboutBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull LineItenView guanwangLiv, @NonNull RoundedImageView headerIv,
      @NonNull TextViewCompat headerTitle, @NonNull SuperToolBar toolbar,
      @NonNull LineItenView updateLiv, @NonNull LineItenView yhxyLiv, @NonNull LineItenView yszcLiv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.guanwangLiv = guanwangLiv;
    this.headerIv = headerIv;
    this.headerTitle = headerTitle;
    this.toolbar = toolbar;
    this.updateLiv = updateLiv;
    this.yhxyLiv = yhxyLiv;
    this.yszcLiv = yszcLiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySettingAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller places getRoot() itself, for example via setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySettingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params for the root,
    // yet returns the layout root rather than the parent, which bind needs; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_activity_setting_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySettingAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the first absent view
    // in field order: if headerIv and yszcLiv are both missing, the error names headerIv.
    missingId: {
      id = R.id.bgView;
      // findChildViewById searches the children of rootView but not rootView itself, and returns
      // null when rootView is not a ViewGroup.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.guanwangLiv;
      LineItenView guanwangLiv = ViewBindings.findChildViewById(rootView, id);
      if (guanwangLiv == null) {
        break missingId;
      }

      id = R.id.headerIv;
      RoundedImageView headerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextViewCompat headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.updateLiv;
      LineItenView updateLiv = ViewBindings.findChildViewById(rootView, id);
      if (updateLiv == null) {
        break missingId;
      }

      id = R.id.yhxyLiv;
      LineItenView yhxyLiv = ViewBindings.findChildViewById(rootView, id);
      if (yhxyLiv == null) {
        break missingId;
      }

      id = R.id.yszcLiv;
      LineItenView yszcLiv = ViewBindings.findChildViewById(rootView, id);
      if (yszcLiv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new UserActivitySettingAboutBinding((ConstraintLayout) rootView, bgView, guanwangLiv,
          headerIv, headerTitle, toolbar, updateLiv, yhxyLiv, yszcLiv);
    }
    // Only reached through a break; converts the numeric ID into its full resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
