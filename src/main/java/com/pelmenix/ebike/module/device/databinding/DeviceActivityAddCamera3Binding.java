/*
 * Binds device_activity_add_camera3, a LinearLayout root with FlatButton actionPariring,
 * ScaleImageView imageView, SuperToolBar toolbar and TextView wifiNameTv. Both inflate forms build
 * the tree and end in bind, which resolves the four children in that order. A missing child aborts
 * binding with a NullPointerException naming it, so any holder that is returned has every field
 * set.
 */
package com.pelmenix.ebike.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.compatview.ScaleImageView;
import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.device.R;

public final class DeviceActivityAddCamera3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FlatButton actionPariring;

    @NonNull
    public final ScaleImageView imageView;

    @NonNull
    public final SuperToolBar toolbar;

    @NonNull
    public final TextView wifiNameTv;

    /**
     * Private; bind is the only caller, and only after all four lookups pass.
     */
    private DeviceActivityAddCamera3Binding(@NonNull LinearLayout rootView,
                                            @NonNull FlatButton actionPariring, @NonNull ScaleImageView imageView,
                                            @NonNull SuperToolBar toolbar, @NonNull TextView wifiNameTv) {
        this.rootView = rootView;
        this.actionPariring = actionPariring;
        this.imageView = imageView;
        this.toolbar = toolbar;
        this.wifiNameTv = wifiNameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceActivityAddCamera3Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceActivityAddCamera3Binding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Always false here: with true, inflate would return parent rather than the layout's own
        // root, which bind expects.
        View root = inflater.inflate(R.layout.device_activity_add_camera3, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceActivityAddCamera3Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Any null lookup exits with id naming that view; for example, if only wifiNameTv is
        // absent, three lookups succeed first and id ends as R.id.wifiNameTv.
        missingId:
        {
            id = R.id.actionPariring;
            FlatButton actionPariring = ViewBindings.findChildViewById(rootView, id);
            if (actionPariring == null) {
                break missingId;
            }

            id = R.id.imageView;
            ScaleImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.wifiNameTv;
            TextView wifiNameTv = ViewBindings.findChildViewById(rootView, id);
            if (wifiNameTv == null) {
                break missingId;
            }

            // The root cast expects a LinearLayout; otherwise a ClassCastException is thrown here.
            return new DeviceActivityAddCamera3Binding((LinearLayout) rootView, actionPariring,
                    imageView, toolbar, wifiNameTv);
        }
        // Converts the int id to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
