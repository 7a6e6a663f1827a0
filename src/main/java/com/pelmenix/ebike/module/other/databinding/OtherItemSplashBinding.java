/*
 * Binds the other_item_splash layout, whose root is an ImageView, so the same ImageView serves as
 * both the root and splashImage. There are no child lookups: bind checks the root for null and
 * casts it, and inflate only inflates, optionally attaches and calls bind.
 */
package com.pelmenix.ebike.module.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmenix.ebike.module.other.R;

public final class OtherItemSplashBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView splashImage;

  private OtherItemSplashBinding(@NonNull ImageView rootView, @NonNull ImageView splashImage) {
    this.rootView = rootView;
    this.splashImage = splashImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherItemSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherItemSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the ImageView itself; when attachToParent
    // is true the root is added afterwards, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.other_item_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherItemSplashBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails this cast with ClassCastException.
    ImageView splashImage = (ImageView) rootView;

    return new OtherItemSplashBinding((ImageView) rootView, splashImage);
  }
}
