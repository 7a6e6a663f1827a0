/*
 * Binds the info panel layout, whose root is a ConstraintLayout holding a handle view plus header
 * and content FrameLayouts. Unlike the other bindings in this package, inflate creates a
 * standalone root that the caller may or may not attach, and the binding keeps that root rather
 * than a parent. bind requires the handle, content and header ids and reports the first missing
 * one, checked in that order.
 */
package com.mapbox.navigation.dropin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.navigation.dropin.R;

public final class MapboxInfoPanelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View handle;

  @NonNull
  public final ConstraintLayout infoPanel;

  @NonNull
  public final FrameLayout infoPanelContent;

  @NonNull
  public final FrameLayout infoPanelHeader;

  private MapboxInfoPanelLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View handle,
      @NonNull ConstraintLayout infoPanel, @NonNull FrameLayout infoPanelContent,
      @NonNull FrameLayout infoPanelHeader) {
    this.rootView = rootView;
    this.handle = handle;
    this.infoPanel = infoPanel;
    this.infoPanelContent = infoPanelContent;
    this.infoPanelHeader = infoPanelHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapboxInfoPanelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root gets no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapboxInfoPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false still lets the inflater build layout params
    // suited to parent's type; attaching is left to the step below.
    View root = inflater.inflate(R.layout.mapbox_info_panel_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapboxInfoPanelLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.handle;
      View handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      // infoPanel is the root itself, cast rather than looked up, so infoPanel and getRoot()
      // return the same object. A root that is not a ConstraintLayout fails here with
      // ClassCastException, but only once the handle has been found.
      ConstraintLayout infoPanel = (ConstraintLayout) rootView;

      id = R.id.infoPanelContent;
      FrameLayout infoPanelContent = ViewBindings.findChildViewById(rootView, id);
      if (infoPanelContent == null) {
        break missingId;
      }

      id = R.id.infoPanelHeader;
      FrameLayout infoPanelHeader = ViewBindings.findChildViewById(rootView, id);
      if (infoPanelHeader == null) {
        break missingId;
      }

      return new MapboxInfoPanelLayoutBinding((ConstraintLayout) rootView, handle, infoPanel,
          infoPanelContent, infoPanelHeader);
    }
    // Reached only via a break, with id naming the first missing view; for example, it is
    // infoPanelHeader when handle and infoPanelContent were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
