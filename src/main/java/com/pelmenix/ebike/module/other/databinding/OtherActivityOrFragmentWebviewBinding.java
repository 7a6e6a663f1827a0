/*
 * Binds the other_activity_or_fragment_webview layout, a LinearLayout root holding a SuperToolBar
 * and a FrameLayout named webviewPar, to typed fields. Both inflate overloads end in bind, which
 * finds both children by id. bind builds the instance only when both exist; otherwise it throws,
 * naming the absent id.
 */
package com.pelmenix.ebike.module.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.other.R;

public final class OtherActivityOrFragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperToolBar toolbar;

  @NonNull
  public final FrameLayout webviewPar;

  private OtherActivityOrFragmentWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull SuperToolBar toolbar, @NonNull FrameLayout webviewPar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webviewPar = webviewPar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherActivityOrFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherActivityOrFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.other_activity_or_fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherActivityOrFragmentWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // toolbar is checked first, so when both views are missing, the error names toolbar only.
      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webviewPar;
      FrameLayout webviewPar = ViewBindings.findChildViewById(rootView, id);
      if (webviewPar == null) {
        break missingId;
      }

      return new OtherActivityOrFragmentWebviewBinding((LinearLayout) rootView, toolbar,
          webviewPar);
    }
    // getResourceName expands the int id into its full package:type/entry name for the message. id
    // is the one from the last lookup before the break.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches the exception, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
