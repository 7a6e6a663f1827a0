/*
 * Binds device_activity_add_camera2, whose ConstraintLayout root holds ten required children:
 * FlatButton actionQr, SwitchCompat hiddenSwitch, EditTexts passwordEt and ssidEt, ImageViews
 * passwordIv and ssidEditClose, three TextViews and a SuperToolBar. inflate creates the view tree
 * and always passes it to bind. bind finds the children one by one in field order and stores them
 * in final fields. If any child is absent, no binding is returned and a NullPointerException names
 * the first missing id.
 */
package com.pelmenix.ebike.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.device.R;

public final class DeviceActivityAddCamera2Binding implements ViewBinding {
    /**
     * The ConstraintLayout root; getRoot narrows its return type to this class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FlatButton actionQr;

    @NonNull
    public final SwitchCompat hiddenSwitch;

    @NonNull
    public final TextView hiddenTv;

    @NonNull
    public final EditText passwordEt;

    @NonNull
    public final ImageView passwordIv;

    @NonNull
    public final TextView passwordTitleTv;

    @NonNull
    public final ImageView ssidEditClose;

    @NonNull
    public final EditText ssidEt;

    @NonNull
    public final TextView ssidTitleTv;

    @NonNull
    public final SuperToolBar toolbar;

    /**
     * Private, so instances come only from bind once every child has been found.
     */
    private DeviceActivityAddCamera2Binding(@NonNull ConstraintLayout rootView,
                                            @NonNull FlatButton actionQr, @NonNull SwitchCompat hiddenSwitch, @NonNull TextView hiddenTv,
                                            @NonNull EditText passwordEt, @NonNull ImageView passwordIv, @NonNull TextView passwordTitleTv,
                                            @NonNull ImageView ssidEditClose, @NonNull EditText ssidEt, @NonNull TextView ssidTitleTv,
                                            @NonNull SuperToolBar toolbar) {
        this.rootView = rootView;
        this.actionQr = actionQr;
        this.hiddenSwitch = hiddenSwitch;
        this.hiddenTv = hiddenTv;
        this.passwordEt = passwordEt;
        this.passwordIv = passwordIv;
        this.passwordTitleTv = passwordTitleTv;
        this.ssidEditClose = ssidEditClose;
        this.ssidEt = ssidEt;
        this.ssidTitleTv = ssidTitleTv;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceActivityAddCamera2Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceActivityAddCamera2Binding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps inflate from attaching, while a non-null parent still gives the
        // root fitting layout params.
        View root = inflater.inflate(R.layout.device_activity_add_camera2, parent, false);
        if (attachToParent) {
            // Dereferences parent, so a null parent with attachToParent true throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceActivityAddCamera2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Ten lookups follow in a fixed order, and any null one breaks out of this labeled block
        // with id left on that view. For example, if passwordEt and ssidEt are both missing, the
        // checks stop at passwordEt, which is fourth in line, and ssidEt is never looked up.
        missingId:
        {
            id = R.id.actionQr;
            FlatButton actionQr = ViewBindings.findChildViewById(rootView, id);
            if (actionQr == null) {
                break missingId;
            }

            id = R.id.hiddenSwitch;
            SwitchCompat hiddenSwitch = ViewBindings.findChildViewById(rootView, id);
            if (hiddenSwitch == null) {
                break missingId;
            }

            id = R.id.hiddenTv;
            TextView hiddenTv = ViewBindings.findChildViewById(rootView, id);
            if (hiddenTv == null) {
                break missingId;
            }

            id = R.id.passwordEt;
            EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
            if (passwordEt == null) {
                break missingId;
            }

            id = R.id.passwordIv;
            ImageView passwordIv = ViewBindings.findChildViewById(rootView, id);
            if (passwordIv == null) {
                break missingId;
            }

            id = R.id.passwordTitleTv;
            TextView passwordTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (passwordTitleTv == null) {
                break missingId;
            }

            id = R.id.ssidEditClose;
            ImageView ssidEditClose = ViewBindings.findChildViewById(rootView, id);
            if (ssidEditClose == null) {
                break missingId;
            }

            id = R.id.ssidEt;
            EditText ssidEt = ViewBindings.findChildViewById(rootView, id);
            if (ssidEt == null) {
                break missingId;
            }

            id = R.id.ssidTitleTv;
            TextView ssidTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (ssidTitleTv == null) {
                break missingId;
            }

            id = R.id.toolbar;
            SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; the cast requires the layout root to be
            // a ConstraintLayout, or it throws ClassCastException.
            return new DeviceActivityAddCamera2Binding((ConstraintLayout) rootView, actionQr,
                    hiddenSwitch, hiddenTv, passwordEt, passwordIv, passwordTitleTv, ssidEditClose,
                    ssidEt, ssidTitleTv, toolbar);
        }
        // getResourceName gives the full package:type/entry name of the failed id, for example one
        // ending in id/passwordEt.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so a caller that does not catch it fails at view creation.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
