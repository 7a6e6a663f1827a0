/*
 * Binds the scanner screen's camera preview, location view and flashlight icon, which are inflated
 * straight into a caller-supplied parent. inflate adds the views under that parent and then binds
 * the parent, so all lookups search the parent's subtree.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.zxing.view.style2.Style2LocationView;
import com.pelmenix.ebike.module.main.R;

public final class MainViewZxingMainBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView flashlightIv;

  @NonNull
  public final Style2LocationView locView;

  /**
   * The CameraX preview surface inside the layout.
   */
  @NonNull
  public final PreviewView previewView;

  private MainViewZxingMainBinding(@NonNull View rootView, @NonNull ImageView flashlightIv,
      @NonNull Style2LocationView locView, @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.flashlightIv = flashlightIv;
    this.locView = locView;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainViewZxingMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before any inflation takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views are attached directly under the parent, with no separate root view of their own.
    inflater.inflate(R.layout.main_view_zxing_main, parent);
    // The parent becomes the binding's root, so a second inflate into the same parent adds a
    // second set of views and bind may resolve either copy.
    return bind(parent);
  }

  @NonNull
  public static MainViewZxingMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout id ivFlashlight is exposed under the field name flashlightIv.
      id = R.id.ivFlashlight;
      ImageView flashlightIv = ViewBindings.findChildViewById(rootView, id);
      if (flashlightIv == null) {
        break missingId;
      }

      id = R.id.locView;
      Style2LocationView locView = ViewBindings.findChildViewById(rootView, id);
      if (locView == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      return new MainViewZxingMainBinding(rootView, flashlightIv, locView, previewView);
    }
    // id holds the first required id whose lookup failed, so its resource name identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
