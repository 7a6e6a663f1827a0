/*
 * Binds device_activity_camera_photo, a LinearLayout root with a SuperRecyclerView and a
 * SuperToolBar. Every inflate path ends in bind, which looks up the recycler first and the toolbar
 * second. If either is missing, bind throws NullPointerException naming the first one not found.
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
import com.welranor.xrecycleview.SuperRecyclerView;
import com.pelmenix.ebike.module.device.R;

public final class DeviceActivityCameraPhotoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the view with id superRecyclerView, so the field name does not match the layout
     * id.
     */
    @NonNull
    public final SuperRecyclerView recyclerView;

    @NonNull
    public final SuperToolBar toolbar;

    private DeviceActivityCameraPhotoBinding(@NonNull LinearLayout rootView,
                                             @NonNull SuperRecyclerView recyclerView, @NonNull SuperToolBar toolbar) {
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
    public static DeviceActivityCameraPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceActivityCameraPhotoBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root, which bind expects; parent only contributes
        // layout params.
        View root = inflater.inflate(R.layout.device_activity_camera_photo, parent, false);
        if (attachToParent) {
            // parent must be non-null if attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceActivityCameraPhotoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A null lookup breaks out with id on the failed view; if both views are missing, the
        // error names superRecyclerView because it is checked first.
        missingId:
        {
            id = R.id.superRecyclerView;
            SuperRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Both views are found; the cast expects a LinearLayout root.
            return new DeviceActivityCameraPhotoBinding((LinearLayout) rootView, recyclerView,
                    toolbar);
        }
        // The message carries the resource name, for example one ending in id/toolbar when only
        // the toolbar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
