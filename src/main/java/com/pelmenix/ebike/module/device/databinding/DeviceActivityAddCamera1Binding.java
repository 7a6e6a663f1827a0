/*
 * Binds device_activity_add_camera1, exposing a FlatButton actionPariring and a SuperToolBar
 * toolbar under a LinearLayout root. Both inflate overloads end in bind, which looks up the two
 * views in that order. If one is absent, bind throws NullPointerException naming the first missing
 * view.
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

import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.device.R;

public final class DeviceActivityAddCamera1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FlatButton actionPariring;

    @NonNull
    public final SuperToolBar toolbar;

    private DeviceActivityAddCamera1Binding(@NonNull LinearLayout rootView,
                                            @NonNull FlatButton actionPariring, @NonNull SuperToolBar toolbar) {
        this.rootView = rootView;
        this.actionPariring = actionPariring;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceActivityAddCamera1Binding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceActivityAddCamera1Binding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent with false takes layout params from parent without adding the view yet.
        View root = inflater.inflate(R.layout.device_activity_add_camera1, parent, false);
        if (attachToParent) {
            // parent must be non-null here, since attachToParent true dereferences it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceActivityAddCamera1Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each null check breaks out of this block, and id then still holds the id of the view
        // that was not found.
        missingId:
        {
            id = R.id.actionPariring;
            FlatButton actionPariring = ViewBindings.findChildViewById(rootView, id);
            if (actionPariring == null) {
                break missingId;
            }

            id = R.id.toolbar;
            SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Only reached when both lookups succeed; the cast expects the layout root to be a
            // LinearLayout.
            return new DeviceActivityAddCamera1Binding((LinearLayout) rootView, actionPariring,
                    toolbar);
        }
        // If both views are missing, the message names actionPariring because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
