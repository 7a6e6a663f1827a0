/*
 * Binds a marker layout whose root is a FrameLayout with three ImageView children, either by
 * inflating it or by wrapping a view that is already inflated. Both inflate overloads end in bind,
 * which finds the three children and casts the root to FrameLayout.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.module.main.R;

public final class MainViewMyRouterMarkerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView imgDefIv;

  @NonNull
  public final ImageView imgIv;

  private MainViewMyRouterMarkerBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgIv,
      @NonNull ImageView imgDefIv, @NonNull ImageView imgIv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.imgDefIv = imgDefIv;
    this.imgIv = imgIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainViewMyRouterMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainViewMyRouterMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout parameters while the
    // returned view stays the layout root. Attaching is done separately, so a true attachToParent
    // needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.main_view_my_router_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainViewMyRouterMarkerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bgIv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.imgDefIv;
      ImageView imgDefIv = ViewBindings.findChildViewById(rootView, id);
      if (imgDefIv == null) {
        break missingId;
      }

      id = R.id.imgIv;
      ImageView imgIv = ViewBindings.findChildViewById(rootView, id);
      if (imgIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a FrameLayout.
      return new MainViewMyRouterMarkerBinding((FrameLayout) rootView, bgIv, imgDefIv, imgIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
