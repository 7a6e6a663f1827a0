/*
 * Binds the device_activity_hrm_select_type layout to its list and toolbar. inflate builds the
 * tree and calls bind, which looks up both views and wraps them with the root LinearLayout, and
 * getRoot returns that root. A missing view stops bind with a NullPointerException naming the ID.
 */
package com.pelmenix.ebike.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.welranor.xrecycleview.RecyclerViewExtend;
import com.pelmenix.ebike.module.device.R;

public final class DeviceActivityHrmSelectTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerViewExtend recyclerView;

  @NonNull
  public final SuperToolBar toolbar;

  private DeviceActivityHrmSelectTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerViewExtend recyclerView, @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityHrmSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityHrmSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater, and bind
    // runs in both cases.
    View root = inflater.inflate(R.layout.device_activity_hrm_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityHrmSelectTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // findChildViewById is generic, so a view of another type under R.id.recyclerView fails with
      // ClassCastException on assignment rather than returning null.
      RecyclerViewExtend recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the layout's top element to be a LinearLayout.
      return new DeviceActivityHrmSelectTypeBinding((LinearLayout) rootView, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
