/*
 * Binds the main_item_riding_statistics layout into a holder for three text views and an image
 * view. inflate creates the tree and hands its root to bind. bind looks up the four ids in order
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.module.main.R;

/**
 * The constructor is private, so a binding exists only after bind has found every view. All four
 * public fields are non-null for any instance a caller receives.
 */
public final class MainItemRidingStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView danweiTv;

  @NonNull
  public final ImageView flagIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView valueTv;

  private MainItemRidingStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView danweiTv, @NonNull ImageView flagIv, @NonNull TextView titleTv,
      @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.danweiTv = danweiTv;
    this.flagIv = flagIv;
    this.titleTv = titleTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemRidingStatisticsBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it names the missing view on failure.
    int id;
    missingId: {
      // If rootView is not a ViewGroup, the lookup returns null and the error names danweiTv.
      id = R.id.danweiTv;
      TextView danweiTv = ViewBindings.findChildViewById(rootView, id);
      if (danweiTv == null) {
        break missingId;
      }

      id = R.id.flagIv;
      ImageView flagIv = ViewBindings.findChildViewById(rootView, id);
      if (flagIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // danweiTv, titleTv and valueTv are all TextViews, so their argument order must match the
      // constructor or the fields point at the wrong views.
      return new MainItemRidingStatisticsBinding((ConstraintLayout) rootView, danweiTv, flagIv,
          titleTv, valueTv);
    }
    // Example: if flagIv is missing, id holds R.id.flagIv and the message carries its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainItemRidingStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemRidingStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. Attaching happens through addView, before
    // bind runs.
    View root = inflater.inflate(R.layout.main_item_riding_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
