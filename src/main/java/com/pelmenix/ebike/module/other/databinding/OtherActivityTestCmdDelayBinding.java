/*
 * Maps the other_activity_test_cmd_delay layout onto four typed view fields plus its LinearLayout
 * root. inflate builds the tree from that layout and hands it to bind. bind can also be called
 * directly on a tree the caller already holds. bind looks up the OK button, the scroll container,
 * the edit text and the toolbar by ID, in that order, and throws if any is absent.
 */
package com.pelmenix.ebike.module.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.other.R;

public final class OtherActivityTestCmdDelayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlatButton actionOk;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final EditText editText;

  @NonNull
  public final SuperToolBar toolbar;

  /**
   * Private, so every instance comes from bind after all four views were found.
   */
  private OtherActivityTestCmdDelayBinding(@NonNull LinearLayout rootView,
      @NonNull FlatButton actionOk, @NonNull NestedScrollView content, @NonNull EditText editText,
      @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.actionOk = actionOk;
    this.content = content;
    this.editText = editText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherActivityTestCmdDelayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherActivityTestCmdDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens on the next lines, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.other_activity_test_cmd_delay, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherActivityTestCmdDelayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error below can name the missing one.
    int id;
    // The first missing view stops the rest. For example, if editText is absent, actionOk and
    // content are found, id is left as R.id.editText, and the thrown message names that ID.
    missingId: {
      id = R.id.actionOk;
      FlatButton actionOk = ViewBindings.findChildViewById(rootView, id);
      if (actionOk == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new OtherActivityTestCmdDelayBinding((LinearLayout) rootView, actionOk, content,
          editText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
