/*
 * Binds the other_item_image_lock layout, whose root is a ScaleFinishView holding a PhotoView and
 * an included loading view. bind finds the PhotoView. It then finds the included layout's top view
 * as a plain View and hands it to ViewCircleLoaddingBinding.bind. As a result, progressView
 * exposes that nested binding, not a view. container and rootView are the same ScaleFinishView,
 * taken from the root by cast.
 */
package com.pelmenix.ebike.module.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.photoview.PhotoView;
import com.welranor.photoview.ScaleFinishView;
import com.pelmenix.ebike.common.databinding.ViewCircleLoaddingBinding;
import com.pelmenix.ebike.module.other.R;

public final class OtherItemImageLockBinding implements ViewBinding {
  @NonNull
  private final ScaleFinishView rootView;

  @NonNull
  public final PhotoView photoView;

  /**
   * A nested binding rather than a view. Its own fields give access to the views inside the
   * included layout.
   */
  @NonNull
  public final ViewCircleLoaddingBinding progressView;

  @NonNull
  public final ScaleFinishView container;

  private OtherItemImageLockBinding(@NonNull ScaleFinishView rootView,
      @NonNull PhotoView photoView, @NonNull ViewCircleLoaddingBinding progressView,
      @NonNull ScaleFinishView container) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.progressView = progressView;
    this.container = container;
  }

  @Override
  @NonNull
  public ScaleFinishView getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherItemImageLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherItemImageLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params. A non-null parent is required when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.other_item_image_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherItemImageLockBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error below can name the missing one.
    int id;
    missingId: {
      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.progressView;
      // Typed as View because only its presence is checked here. The nested bind on the next line
      // works out its contents.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // Runs only after the included view was found, so the nested bind always receives a non-null
      // view.
      ViewCircleLoaddingBinding binding_progressView = ViewCircleLoaddingBinding.bind(progressView);

      // The root itself, cast once more. The root must be a ScaleFinishView, or this cast throws
      // ClassCastException.
      ScaleFinishView container = (ScaleFinishView) rootView;

      return new OtherItemImageLockBinding((ScaleFinishView) rootView, photoView,
          binding_progressView, container);
    }
    // id is R.id.photoView or R.id.progressView, whichever lookup failed first. For example, if
    // the PhotoView is absent, progressView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
