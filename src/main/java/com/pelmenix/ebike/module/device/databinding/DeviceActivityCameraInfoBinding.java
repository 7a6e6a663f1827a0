/*
 * Binds device_activity_camera_info, a LinearLayout root holding a SuperToolBar, a
 * NestedScrollView switchRoot and eight LineItenView rows: connectStateLiv, disLiv,
 * firmwareVersionLiv, forgetLiv, hardwareVersionLiv, macLiv, snLiv and videoDirectionLiv. inflate
 * builds the tree and passes it to bind, which looks up the ten children in field order and keeps
 * them as final public fields. Binding either returns a holder with every field non-null or throws
 * a NullPointerException naming the first absent id.
 */
package com.pelmenix.ebike.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.common.widget.LineItenView;
import com.pelmenix.ebike.module.device.R;

public final class DeviceActivityCameraInfoBinding implements ViewBinding {
    /**
     * Private; exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LineItenView connectStateLiv;

    @NonNull
    public final LineItenView disLiv;

    @NonNull
    public final LineItenView firmwareVersionLiv;

    @NonNull
    public final LineItenView forgetLiv;

    @NonNull
    public final LineItenView hardwareVersionLiv;

    @NonNull
    public final LineItenView macLiv;

    @NonNull
    public final LineItenView snLiv;

    /**
     * ViewBindings.findChildViewById searches each child's subtree, so this container and the rows
     * are found even when nested deeper in the layout.
     */
    @NonNull
    public final NestedScrollView switchRoot;

    @NonNull
    public final SuperToolBar toolbar;

    @NonNull
    public final LineItenView videoDirectionLiv;

    /**
     * Private; bind calls it only after all ten lookups return non-null views.
     */
    private DeviceActivityCameraInfoBinding(@NonNull LinearLayout rootView,
                                            @NonNull LineItenView connectStateLiv, @NonNull LineItenView disLiv,
                                            @NonNull LineItenView firmwareVersionLiv, @NonNull LineItenView forgetLiv,
                                            @NonNull LineItenView hardwareVersionLiv, @NonNull LineItenView macLiv,
                                            @NonNull LineItenView snLiv, @NonNull NestedScrollView switchRoot,
                                            @NonNull SuperToolBar toolbar, @NonNull LineItenView videoDirectionLiv) {
        this.rootView = rootView;
        this.connectStateLiv = connectStateLiv;
        this.disLiv = disLiv;
        this.firmwareVersionLiv = firmwareVersionLiv;
        this.forgetLiv = forgetLiv;
        this.hardwareVersionLiv = hardwareVersionLiv;
        this.macLiv = macLiv;
        this.snLiv = snLiv;
        this.switchRoot = switchRoot;
        this.toolbar = toolbar;
        this.videoDirectionLiv = videoDirectionLiv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceActivityCameraInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceActivityCameraInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag matters: with true, inflate would return parent, not the layout root that
        // bind needs.
        View root = inflater.inflate(R.layout.device_activity_camera_info, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when parent is null and attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceActivityCameraInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups below run in field order, and the first null one breaks out with id on that
        // view. For example, with snLiv and toolbar both absent, six rows resolve, snLiv fails
        // seventh and the error names snLiv; toolbar is never looked up.
        missingId:
        {
            id = R.id.connectStateLiv;
            LineItenView connectStateLiv = ViewBindings.findChildViewById(rootView, id);
            if (connectStateLiv == null) {
                break missingId;
            }

            id = R.id.disLiv;
            LineItenView disLiv = ViewBindings.findChildViewById(rootView, id);
            if (disLiv == null) {
                break missingId;
            }

            id = R.id.firmwareVersionLiv;
            LineItenView firmwareVersionLiv = ViewBindings.findChildViewById(rootView, id);
            if (firmwareVersionLiv == null) {
                break missingId;
            }

            id = R.id.forgetLiv;
            LineItenView forgetLiv = ViewBindings.findChildViewById(rootView, id);
            if (forgetLiv == null) {
                break missingId;
            }

            id = R.id.hardwareVersionLiv;
            LineItenView hardwareVersionLiv = ViewBindings.findChildViewById(rootView, id);
            if (hardwareVersionLiv == null) {
                break missingId;
            }

            id = R.id.macLiv;
            LineItenView macLiv = ViewBindings.findChildViewById(rootView, id);
            if (macLiv == null) {
                break missingId;
            }

            id = R.id.snLiv;
            LineItenView snLiv = ViewBindings.findChildViewById(rootView, id);
            if (snLiv == null) {
                break missingId;
            }

            // switchRoot is required like every row, so a layout without it fails binding even if
            // all the LineItenViews exist.
            id = R.id.switchRoot;
            NestedScrollView switchRoot = ViewBindings.findChildViewById(rootView, id);
            if (switchRoot == null) {
                break missingId;
            }

            id = R.id.toolbar;
            SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // This is the last lookup; passing it lets the block end through the return below.
            id = R.id.videoDirectionLiv;
            LineItenView videoDirectionLiv = ViewBindings.findChildViewById(rootView, id);
            if (videoDirectionLiv == null) {
                break missingId;
            }

            // All ten views have been found; the cast needs the layout root to be a LinearLayout.
            return new DeviceActivityCameraInfoBinding((LinearLayout) rootView, connectStateLiv,
                    disLiv, firmwareVersionLiv, forgetLiv, hardwareVersionLiv, macLiv, snLiv,
                    switchRoot, toolbar, videoDirectionLiv);
        }
        // Looks up the resource name for the message; for example, its entry part becomes
        // id/snLiv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
