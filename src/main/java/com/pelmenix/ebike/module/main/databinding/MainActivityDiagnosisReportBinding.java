/*
 * Wraps the diagnosis report layout and gives callers typed references to its fifteen child views:
 * two FlatButtons, a toolbar, a WebView, eight TextViews arranged largely as title and value
 * pairs, and three plain background views. Callers either inflate the layout through one of the
 * two inflate methods, both of which end in bind, or pass an already inflated root straight to
 * bind. bind resolves every child by ID before the private constructor stores them, so every
 * public field is non-null once an instance exists. Instances hold no state beyond these
 * references.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.main.R;

public final class MainActivityDiagnosisReportBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root view to that class; it is reached through
   * getRoot rather than as a public field.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FlatButton findDealarsButton;

  @NonNull
  public final FlatButton reportIssueButton;

  @NonNull
  public final View canTryBgView;

  @NonNull
  public final View canTryBottomView;

  @NonNull
  public final WebView canTryHtmlView;

  @NonNull
  public final TextView canTryTitleView;

  @NonNull
  public final TextView errorCodeTitleView;

  @NonNull
  public final TextView errorCodeValueView;

  @NonNull
  public final View errorInfoBgView;

  @NonNull
  public final TextView errorInfoView;

  @NonNull
  public final TextView errorLevelTitleView;

  @NonNull
  public final TextView errorLevelValueView;

  @NonNull
  public final TextView errorNameTitleView;

  @NonNull
  public final TextView errorNameValueView;

  @NonNull
  public final SuperToolBar toolbar;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor copies the references without checking them again.
   */
  private MainActivityDiagnosisReportBinding(@NonNull LinearLayout root,
      @NonNull FlatButton findDealarsButton, @NonNull FlatButton reportIssueButton,
      @NonNull View canTryBgView, @NonNull View canTryBottomView, @NonNull WebView canTryHtmlView,
      @NonNull TextView canTryTitleView, @NonNull TextView errorCodeTitleView,
      @NonNull TextView errorCodeValueView, @NonNull View errorInfoBgView,
      @NonNull TextView errorInfoView, @NonNull TextView errorLevelTitleView,
      @NonNull TextView errorLevelValueView, @NonNull TextView errorNameTitleView,
      @NonNull TextView errorNameValueView, @NonNull SuperToolBar toolbar) {
    this.root = root;
    this.findDealarsButton = findDealarsButton;
    this.reportIssueButton = reportIssueButton;
    this.canTryBgView = canTryBgView;
    this.canTryBottomView = canTryBottomView;
    this.canTryHtmlView = canTryHtmlView;
    this.canTryTitleView = canTryTitleView;
    this.errorCodeTitleView = errorCodeTitleView;
    this.errorCodeValueView = errorCodeValueView;
    this.errorInfoBgView = errorInfoBgView;
    this.errorInfoView = errorInfoView;
    this.errorLevelTitleView = errorLevelTitleView;
    this.errorLevelValueView = errorLevelValueView;
    this.errorNameTitleView = errorNameTitleView;
    this.errorNameValueView = errorNameValueView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Neither attaches the result to a parent nor uses a parent to build layout parameters.
   */
  @NonNull
  public static MainActivityDiagnosisReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityDiagnosisReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater create layout parameters that
    // suit the parent without adding the view to it. Attaching is done separately below, so bind
    // always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.main_activity_diagnosis_report, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one that is absent.
   */
  @NonNull
  public static MainActivityDiagnosisReportBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path after the block,
    // while the successful path returns from inside it.
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that was not found.
      // For example, if both buttons are present but canTryBg is absent, id ends as R.id.canTryBg
      // and the exception names that view.
      id = R.id.actionFindDealars;
      FlatButton findDealarsButton = ViewBindings.findChildViewById(rootView, id);
      if (findDealarsButton == null) {
        break missingId;
      }

      id = R.id.actionReportIssue;
      FlatButton reportIssueButton = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueButton == null) {
        break missingId;
      }

      id = R.id.canTryBg;
      View canTryBgView = ViewBindings.findChildViewById(rootView, id);
      if (canTryBgView == null) {
        break missingId;
      }

      id = R.id.canTryBottom;
      View canTryBottomView = ViewBindings.findChildViewById(rootView, id);
      if (canTryBottomView == null) {
        break missingId;
      }

      id = R.id.canTryHtmlTv;
      // The lookup is generic, so the declared variable type fixes the cast; a view of another
      // class under this ID fails with ClassCastException instead of reaching the constructor.
      WebView canTryHtmlView = ViewBindings.findChildViewById(rootView, id);
      if (canTryHtmlView == null) {
        break missingId;
      }

      id = R.id.canTryTitleTv;
      TextView canTryTitleView = ViewBindings.findChildViewById(rootView, id);
      if (canTryTitleView == null) {
        break missingId;
      }

      id = R.id.errorCodeTitleTv;
      TextView errorCodeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (errorCodeTitleView == null) {
        break missingId;
      }

      id = R.id.errorCodeValueTv;
      TextView errorCodeValueView = ViewBindings.findChildViewById(rootView, id);
      if (errorCodeValueView == null) {
        break missingId;
      }

      id = R.id.errorInfoBg;
      View errorInfoBgView = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoBgView == null) {
        break missingId;
      }

      id = R.id.errorInfoTv;
      TextView errorInfoView = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoView == null) {
        break missingId;
      }

      id = R.id.errorLevelTitleTv;
      TextView errorLevelTitleView = ViewBindings.findChildViewById(rootView, id);
      if (errorLevelTitleView == null) {
        break missingId;
      }

      id = R.id.errorLevelValueTv;
      TextView errorLevelValueView = ViewBindings.findChildViewById(rootView, id);
      if (errorLevelValueView == null) {
        break missingId;
      }

      id = R.id.errorNameTitleTv;
      TextView errorNameTitleView = ViewBindings.findChildViewById(rootView, id);
      if (errorNameTitleView == null) {
        break missingId;
      }

      id = R.id.errorNameValueTv;
      TextView errorNameValueView = ViewBindings.findChildViewById(rootView, id);
      if (errorNameValueView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast assumes the root of the inflated
      // layout is a LinearLayout.
      return new MainActivityDiagnosisReportBinding((LinearLayout) rootView, findDealarsButton,
          reportIssueButton, canTryBgView, canTryBottomView, canTryHtmlView, canTryTitleView,
          errorCodeTitleView, errorCodeValueView, errorInfoBgView, errorInfoView, errorLevelTitleView,
          errorLevelValueView, errorNameTitleView, errorNameValueView, toolbar);
    }
    // getResourceName turns the numeric ID back into its full resource name, so the message names
    // the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
