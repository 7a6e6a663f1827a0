/*
 * Binds the activity_photo layout. Either inflate overload creates the view tree and hands it to
 * bind, which finds the PhotoView with id img and wraps it together with the LinearLayout root.
 * Since every path ends in bind, a layout missing img fails with an exception at creation, not at
 * first use.
 */
package com.pelmenix.ebike.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.photoview.PhotoView;
import com.pelmenix.ebike.libcore.R;

public final class ActivityPhotoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PhotoView img;

    private ActivityPhotoBinding(@NonNull LinearLayout rootView,
                                 @NonNull PhotoView img) {
        this.rootView = rootView;
        this.img = img;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no parent shapes the root's layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets it build the root's layout params, while attaching stays
        // under the flag below.
        View root = inflater.inflate(R.layout.activity_photo, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhotoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A failed lookup breaks out of this block with id still holding the missing view's id.
        missingId:
        {
            id = R.id.img;
            PhotoView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new ActivityPhotoBinding((LinearLayout) rootView, img);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
