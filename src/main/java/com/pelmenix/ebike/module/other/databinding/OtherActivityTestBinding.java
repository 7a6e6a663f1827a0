/*
 * Binds the other_activity_test layout, a LinearLayout root, to typed fields for its 31 child
 * views: 28 MaterialButtons, a NestedScrollView named content, a TextView named rssiTv and a
 * SuperToolBar. inflate builds the tree without attaching it, optionally adds it to a parent, and
 * passes it to bind. bind looks up every view by id in a fixed order and throws, naming the first
 * id not found. Otherwise it hands all views to the private constructor. The fields are public and
 * final, so callers read them directly but cannot replace them.
 */
package com.pelmenix.ebike.module.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.google.android.material.button.MaterialButton;
import com.pelmenix.ebike.module.other.R;

public final class OtherActivityTestBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. It is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field name equals its R.id name. Fields, constructor parameters and the lookups in bind
   * all follow the same alphabetical order.
   */
  @NonNull
  public final MaterialButton actionAddBle;

  @NonNull
  public final MaterialButton actionAppCrash;

  @NonNull
  public final MaterialButton actionCanNav;

  @NonNull
  public final MaterialButton actionCmd;

  @NonNull
  public final MaterialButton actionCmdDelay;

  @NonNull
  public final MaterialButton actionDownload;

  @NonNull
  public final MaterialButton actionDownload2;

  @NonNull
  public final MaterialButton actionMockLocation;

  @NonNull
  public final MaterialButton actionNav;

  @NonNull
  public final MaterialButton actionNavZuto;

  @NonNull
  public final MaterialButton actionNoPoxy;

  @NonNull
  public final MaterialButton actionSendPasswordUpdate;

  @NonNull
  public final MaterialButton actionSwitchCmdDelay;

  @NonNull
  public final MaterialButton actionSwitchHost;

  @NonNull
  public final MaterialButton actionSysShare;

  @NonNull
  public final MaterialButton actionZhengduan;

  @NonNull
  public final MaterialButton androidLocation;

  /**
   * Ten fields share the ceshiButton prefix: an unnumbered one, numbers 2 through 9, and
   * ceshiButtonRiding. No ceshiButton1 field exists.
   */
  @NonNull
  public final MaterialButton ceshiButton;

  @NonNull
  public final MaterialButton ceshiButton2;

  @NonNull
  public final MaterialButton ceshiButton3;

  @NonNull
  public final MaterialButton ceshiButton4;

  @NonNull
  public final MaterialButton ceshiButton5;

  @NonNull
  public final MaterialButton ceshiButton6;

  @NonNull
  public final MaterialButton ceshiButton7;

  @NonNull
  public final MaterialButton ceshiButton8;

  @NonNull
  public final MaterialButton ceshiButton9;

  @NonNull
  public final MaterialButton ceshiButtonRiding;

  /**
   * content is a NestedScrollView. Any view nested inside it is still found from the root, because
   * the lookup in bind reaches every depth below the root.
   */
  @NonNull
  public final NestedScrollView content;

  /**
   * rssiTv is the only plain TextView among the fields.
   */
  @NonNull
  public final TextView rssiTv;

  @NonNull
  public final MaterialButton startHome;

  /**
   * toolbar is the last lookup in bind, so it is reported missing only when all thirty other views
   * were found.
   */
  @NonNull
  public final SuperToolBar toolbar;

  /**
   * Private, so instances come only from bind after every lookup succeeded. Parameter order must
   * match both the field list and the argument list at the end of bind. Almost all parameters
   * share the MaterialButton type, so a swap would still compile but would wire a field to the
   * wrong view.
   */
  private OtherActivityTestBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionAddBle, @NonNull MaterialButton actionAppCrash,
      @NonNull MaterialButton actionCanNav, @NonNull MaterialButton actionCmd,
      @NonNull MaterialButton actionCmdDelay, @NonNull MaterialButton actionDownload,
      @NonNull MaterialButton actionDownload2, @NonNull MaterialButton actionMockLocation,
      @NonNull MaterialButton actionNav, @NonNull MaterialButton actionNavZuto,
      @NonNull MaterialButton actionNoPoxy, @NonNull MaterialButton actionSendPasswordUpdate,
      @NonNull MaterialButton actionSwitchCmdDelay, @NonNull MaterialButton actionSwitchHost,
      @NonNull MaterialButton actionSysShare, @NonNull MaterialButton actionZhengduan,
      @NonNull MaterialButton androidLocation, @NonNull MaterialButton ceshiButton,
      @NonNull MaterialButton ceshiButton2, @NonNull MaterialButton ceshiButton3,
      @NonNull MaterialButton ceshiButton4, @NonNull MaterialButton ceshiButton5,
      @NonNull MaterialButton ceshiButton6, @NonNull MaterialButton ceshiButton7,
      @NonNull MaterialButton ceshiButton8, @NonNull MaterialButton ceshiButton9,
      @NonNull MaterialButton ceshiButtonRiding, @NonNull NestedScrollView content,
      @NonNull TextView rssiTv, @NonNull MaterialButton startHome, @NonNull SuperToolBar toolbar) {
    // Assignments only: no checks are made and no listeners are set here, so the views keep
    // whatever state the inflated layout gave them.
    this.rootView = rootView;
    this.actionAddBle = actionAddBle;
    this.actionAppCrash = actionAppCrash;
    this.actionCanNav = actionCanNav;
    this.actionCmd = actionCmd;
    this.actionCmdDelay = actionCmdDelay;
    this.actionDownload = actionDownload;
    this.actionDownload2 = actionDownload2;
    this.actionMockLocation = actionMockLocation;
    this.actionNav = actionNav;
    this.actionNavZuto = actionNavZuto;
    this.actionNoPoxy = actionNoPoxy;
    this.actionSendPasswordUpdate = actionSendPasswordUpdate;
    this.actionSwitchCmdDelay = actionSwitchCmdDelay;
    this.actionSwitchHost = actionSwitchHost;
    this.actionSysShare = actionSysShare;
    this.actionZhengduan = actionZhengduan;
    this.androidLocation = androidLocation;
    this.ceshiButton = ceshiButton;
    this.ceshiButton2 = ceshiButton2;
    this.ceshiButton3 = ceshiButton3;
    this.ceshiButton4 = ceshiButton4;
    this.ceshiButton5 = ceshiButton5;
    this.ceshiButton6 = ceshiButton6;
    this.ceshiButton7 = ceshiButton7;
    this.ceshiButton8 = ceshiButton8;
    this.ceshiButton9 = ceshiButton9;
    this.ceshiButtonRiding = ceshiButtonRiding;
    this.content = content;
    this.rssiTv = rssiTv;
    this.startHome = startHome;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself. With true it would return
    // parent, which bind would then cast to LinearLayout and search as if it were the root.
    View root = inflater.inflate(R.layout.other_activity_test, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    // addView runs before bind, so a layout missing an id is already attached to parent when bind
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherActivityTestBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below writes its id to id before searching, so the shared throw after the block
    // reports exactly the lookup that broke out.
    missingId: {
      // ViewBindings.findChildViewById returns null instead of throwing when no descendant of
      // rootView has the id, and the null checks test for that.
      id = R.id.actionAddBle;
      MaterialButton actionAddBle = ViewBindings.findChildViewById(rootView, id);
      if (actionAddBle == null) {
        break missingId;
      }

      id = R.id.actionAppCrash;
      MaterialButton actionAppCrash = ViewBindings.findChildViewById(rootView, id);
      if (actionAppCrash == null) {
        break missingId;
      }

      id = R.id.actionCanNav;
      MaterialButton actionCanNav = ViewBindings.findChildViewById(rootView, id);
      if (actionCanNav == null) {
        break missingId;
      }

      id = R.id.actionCmd;
      MaterialButton actionCmd = ViewBindings.findChildViewById(rootView, id);
      if (actionCmd == null) {
        break missingId;
      }

      id = R.id.actionCmdDelay;
      MaterialButton actionCmdDelay = ViewBindings.findChildViewById(rootView, id);
      if (actionCmdDelay == null) {
        break missingId;
      }

      id = R.id.actionDownload;
      MaterialButton actionDownload = ViewBindings.findChildViewById(rootView, id);
      if (actionDownload == null) {
        break missingId;
      }

      id = R.id.actionDownload2;
      MaterialButton actionDownload2 = ViewBindings.findChildViewById(rootView, id);
      if (actionDownload2 == null) {
        break missingId;
      }

      id = R.id.actionMockLocation;
      MaterialButton actionMockLocation = ViewBindings.findChildViewById(rootView, id);
      if (actionMockLocation == null) {
        break missingId;
      }

      id = R.id.actionNav;
      MaterialButton actionNav = ViewBindings.findChildViewById(rootView, id);
      if (actionNav == null) {
        break missingId;
      }

      id = R.id.actionNavZuto;
      MaterialButton actionNavZuto = ViewBindings.findChildViewById(rootView, id);
      if (actionNavZuto == null) {
        break missingId;
      }

      id = R.id.actionNoPoxy;
      MaterialButton actionNoPoxy = ViewBindings.findChildViewById(rootView, id);
      if (actionNoPoxy == null) {
        break missingId;
      }

      id = R.id.actionSendPasswordUpdate;
      MaterialButton actionSendPasswordUpdate = ViewBindings.findChildViewById(rootView, id);
      if (actionSendPasswordUpdate == null) {
        break missingId;
      }

      id = R.id.actionSwitchCmdDelay;
      MaterialButton actionSwitchCmdDelay = ViewBindings.findChildViewById(rootView, id);
      if (actionSwitchCmdDelay == null) {
        break missingId;
      }

      id = R.id.actionSwitchHost;
      MaterialButton actionSwitchHost = ViewBindings.findChildViewById(rootView, id);
      if (actionSwitchHost == null) {
        break missingId;
      }

      id = R.id.actionSysShare;
      MaterialButton actionSysShare = ViewBindings.findChildViewById(rootView, id);
      if (actionSysShare == null) {
        break missingId;
      }

      id = R.id.actionZhengduan;
      MaterialButton actionZhengduan = ViewBindings.findChildViewById(rootView, id);
      if (actionZhengduan == null) {
        break missingId;
      }

      id = R.id.androidLocation;
      MaterialButton androidLocation = ViewBindings.findChildViewById(rootView, id);
      if (androidLocation == null) {
        break missingId;
      }

      // For example, if actionAddBle through androidLocation all exist but ceshiButton is absent,
      // the break happens here and the message names ceshiButton, whatever later views are also
      // missing.
      id = R.id.ceshiButton;
      MaterialButton ceshiButton = ViewBindings.findChildViewById(rootView, id);
      if (ceshiButton == null) {
        break missingId;
      }

      id = R.id.ceshiButton2;
      MaterialButton ceshiButton2 = ViewBindings.findChildViewById(rootView, id);
      if (ceshiButton2 == null) {
        break missingId;
      }

      id = R.id.ceshiButton3;
      MaterialButton ceshiButton3 = ViewBindings.findChildViewById(rootView, id);
      if (ceshiButton3 == null) {
        break missingId;
      }

      id = R.id.ceshiButton4;
      MaterialButton ceshiButton4 = ViewBindings.findChildViewById(rootView, id);
      if (ceshiButton4 == null) {
        break missingId;
      }

      id = R.id.ceshiButton5;
      MaterialButton ceshiButton5 = ViewBindings.findChildViewById(rootView, id);
      if (ceshiButton5 == null) {
        break missingId;
      }

      id = R.id.ceshiButton6;
      MaterialButton ceshiButton6 = ViewBindings.findChildViewById(rootView, id);
      if (ceshiButton6 == null) {
        break missingId;
      }

      id = R.id.ceshiButton7;
      MaterialButton ceshiButton7 = ViewBindings.findChildViewById(rootView, id);
      if (ceshiButton7 == null) {
        break missingId;
      }

      id = R.id.ceshiButton8;
      MaterialButton ceshiButton8 = ViewBindings.findChildViewById(rootView, id);
      if (ceshiButton8 == null) {
        break missingId;
      }

      id = R.id.ceshiButton9;
      MaterialButton ceshiButton9 = ViewBindings.findChildViewById(rootView, id);
      if (ceshiButton9 == null) {
        break missingId;
      }

      id = R.id.ceshiButtonRiding;
      MaterialButton ceshiButtonRiding = ViewBindings.findChildViewById(rootView, id);
      if (ceshiButtonRiding == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rssiTv;
      TextView rssiTv = ViewBindings.findChildViewById(rootView, id);
      if (rssiTv == null) {
        break missingId;
      }

      id = R.id.startHome;
      MaterialButton startHome = ViewBindings.findChildViewById(rootView, id);
      if (startHome == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded, so no field of the result can be null.
      // Arguments are passed in the constructor's order.
      return new OtherActivityTestBinding((LinearLayout) rootView, actionAddBle, actionAppCrash,
          actionCanNav, actionCmd, actionCmdDelay, actionDownload, actionDownload2,
          actionMockLocation, actionNav, actionNavZuto, actionNoPoxy, actionSendPasswordUpdate,
          actionSwitchCmdDelay, actionSwitchHost, actionSysShare, actionZhengduan, androidLocation,
          ceshiButton, ceshiButton2, ceshiButton3, ceshiButton4, ceshiButton5, ceshiButton6,
          ceshiButton7, ceshiButton8, ceshiButton9, ceshiButtonRiding, content, rssiTv, startHome,
          toolbar);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message identifies
    // the view by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException marks the required view as absent. Neither inflate overload catches it,
    // so callers of either method or of bind receive it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
