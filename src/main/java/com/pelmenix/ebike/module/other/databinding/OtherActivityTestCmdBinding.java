/*
 * Binds the views of the other_activity_test_cmd layout to typed, final fields, so the code using
 * the layout reaches each view without its own lookups. Both inflate overloads build the view tree
 * from that layout and pass it to bind. bind can also be called directly on a tree that was
 * inflated elsewhere. bind finds all nineteen child views by ID, in field order, and passes them
 * to the private constructor. If any one is absent, it throws instead. The object only holds these
 * references, and getRoot returns the top LinearLayout to attach or display.
 */
package com.pelmenix.ebike.module.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.animcheckbox.AnimCheckBox;
import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.other.R;

public final class OtherActivityTestCmdBinding implements ViewBinding {
  /**
   * The top of the tree. bind fills it by casting the view it was given, so it is the same object
   * that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field below is final and set once in the constructor. bind only builds the
   * object after each lookup returned non-null, so none of these fields is null.
   */
  @NonNull
  public final FlatButton actionCmd;

  @NonNull
  public final FlatButton actionCmd2;

  @NonNull
  public final AnimCheckBox box10;

  @NonNull
  public final AnimCheckBox box16;

  @NonNull
  public final AnimCheckBox box2;

  @NonNull
  public final EditText cmd2ValueEt;

  @NonNull
  public final TextView cmdEnd;

  @NonNull
  public final EditText cmdEt;

  @NonNull
  public final LinearLayout cmdLL;

  @NonNull
  public final TextView cmdStart;

  @NonNull
  public final TextView cmdTipsResultTv;

  @NonNull
  public final TextView cmdTipsZxTv;

  @NonNull
  public final EditText cmdValueEt;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final Flow flow1;

  @NonNull
  public final TextView logTv;

  @NonNull
  public final EditText replayCountEt;

  @NonNull
  public final EditText replayTimeEt;

  @NonNull
  public final SuperToolBar toolbar;

  /**
   * Private, so instances come only from inflate or bind, which check every argument first. The
   * constructor just stores the references.
   */
  private OtherActivityTestCmdBinding(@NonNull LinearLayout rootView, @NonNull FlatButton actionCmd,
      @NonNull FlatButton actionCmd2, @NonNull AnimCheckBox box10, @NonNull AnimCheckBox box16,
      @NonNull AnimCheckBox box2, @NonNull EditText cmd2ValueEt, @NonNull TextView cmdEnd,
      @NonNull EditText cmdEt, @NonNull LinearLayout cmdLL, @NonNull TextView cmdStart,
      @NonNull TextView cmdTipsResultTv, @NonNull TextView cmdTipsZxTv,
      @NonNull EditText cmdValueEt, @NonNull NestedScrollView content, @NonNull Flow flow1,
      @NonNull TextView logTv, @NonNull EditText replayCountEt, @NonNull EditText replayTimeEt,
      @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.actionCmd = actionCmd;
    this.actionCmd2 = actionCmd2;
    this.box10 = box10;
    this.box16 = box16;
    this.box2 = box2;
    this.cmd2ValueEt = cmd2ValueEt;
    this.cmdEnd = cmdEnd;
    this.cmdEt = cmdEt;
    this.cmdLL = cmdLL;
    this.cmdStart = cmdStart;
    this.cmdTipsResultTv = cmdTipsResultTv;
    this.cmdTipsZxTv = cmdTipsZxTv;
    this.cmdValueEt = cmdValueEt;
    this.content = content;
    this.flow1 = flow1;
    this.logTv = logTv;
    this.replayCountEt = replayCountEt;
    this.replayTimeEt = replayTimeEt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout rather than View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static OtherActivityTestCmdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    // The caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherActivityTestCmdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, even when the caller asked to attach. The parent only supplies
    // layout params. Attaching through LayoutInflater would return the parent instead of the
    // layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.other_activity_test_cmd, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true. With null, this throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherActivityTestCmdBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error below can name the missing one.
    int id;
    // A labeled block: any failed lookup breaks past the return and falls through to the error
    // path. Reaching the return means all nineteen views were found.
    missingId: {
      id = R.id.actionCmd;
      // findChildViewById searches the children of rootView, not rootView itself. It returns null
      // when the ID is absent or when rootView is not a ViewGroup. A view of another class under
      // this ID throws ClassCastException at the assignment.
      FlatButton actionCmd = ViewBindings.findChildViewById(rootView, id);
      if (actionCmd == null) {
        break missingId;
      }

      id = R.id.actionCmd2;
      FlatButton actionCmd2 = ViewBindings.findChildViewById(rootView, id);
      if (actionCmd2 == null) {
        break missingId;
      }

      id = R.id.box10;
      AnimCheckBox box10 = ViewBindings.findChildViewById(rootView, id);
      if (box10 == null) {
        break missingId;
      }

      id = R.id.box16;
      AnimCheckBox box16 = ViewBindings.findChildViewById(rootView, id);
      if (box16 == null) {
        break missingId;
      }

      id = R.id.box2;
      AnimCheckBox box2 = ViewBindings.findChildViewById(rootView, id);
      if (box2 == null) {
        break missingId;
      }

      id = R.id.cmd2ValueEt;
      EditText cmd2ValueEt = ViewBindings.findChildViewById(rootView, id);
      if (cmd2ValueEt == null) {
        break missingId;
      }

      id = R.id.cmdEnd;
      TextView cmdEnd = ViewBindings.findChildViewById(rootView, id);
      if (cmdEnd == null) {
        break missingId;
      }

      id = R.id.cmdEt;
      EditText cmdEt = ViewBindings.findChildViewById(rootView, id);
      if (cmdEt == null) {
        break missingId;
      }

      id = R.id.cmdLL;
      LinearLayout cmdLL = ViewBindings.findChildViewById(rootView, id);
      if (cmdLL == null) {
        break missingId;
      }

      id = R.id.cmdStart;
      TextView cmdStart = ViewBindings.findChildViewById(rootView, id);
      if (cmdStart == null) {
        break missingId;
      }

      id = R.id.cmdTipsResultTv;
      TextView cmdTipsResultTv = ViewBindings.findChildViewById(rootView, id);
      if (cmdTipsResultTv == null) {
        break missingId;
      }

      id = R.id.cmdTipsZxTv;
      TextView cmdTipsZxTv = ViewBindings.findChildViewById(rootView, id);
      if (cmdTipsZxTv == null) {
        break missingId;
      }

      id = R.id.cmdValueEt;
      EditText cmdValueEt = ViewBindings.findChildViewById(rootView, id);
      if (cmdValueEt == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.flow1;
      Flow flow1 = ViewBindings.findChildViewById(rootView, id);
      if (flow1 == null) {
        break missingId;
      }

      id = R.id.logTv;
      TextView logTv = ViewBindings.findChildViewById(rootView, id);
      if (logTv == null) {
        break missingId;
      }

      id = R.id.replayCountEt;
      EditText replayCountEt = ViewBindings.findChildViewById(rootView, id);
      if (replayCountEt == null) {
        break missingId;
      }

      id = R.id.replayTimeEt;
      EditText replayTimeEt = ViewBindings.findChildViewById(rootView, id);
      if (replayTimeEt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new OtherActivityTestCmdBinding((LinearLayout) rootView, actionCmd, actionCmd2, box10,
          box16, box2, cmd2ValueEt, cmdEnd, cmdEt, cmdLL, cmdStart, cmdTipsResultTv, cmdTipsZxTv,
          cmdValueEt, content, flow1, logTv, replayCountEt, replayTimeEt, toolbar);
    }
    // Reached only through a break, so id is the first ID whose lookup failed. For example, if
    // box16 is absent, the three earlier lookups succeed, id is left as R.id.box16, and the
    // message ends with that resource name in package:id/box16 form.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so an absent view is reported at once rather than through a null field
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
