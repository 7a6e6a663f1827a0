/*
 * Provides typed fields for the RecyclerView and SuperToolBar of a layout whose root is a
 * ConstraintLayout. The inflate overloads create the tree and pass it to bind, which checks that
 * both children exist, recyclerView first and then toolbar, and throws a NullPointerException
 * naming the first absent id.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.main.R;

public final class MainActivityDevicesConnectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SuperToolBar toolbar;

    private MainActivityDevicesConnectBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull RecyclerView recyclerView, @NonNull SuperToolBar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityDevicesConnectBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root: null parent, no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityDevicesConnectBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is this layout's root, not the parent.
        View root = inflater.inflate(R.layout.main_activity_devices_connect, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true makes this throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityDevicesConnectBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            id = R.id.recyclerView;
            // Only views beneath rootView are searched, so an id on the root itself does not
            // count.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
            return new MainActivityDevicesConnectBinding((ConstraintLayout) rootView, recyclerView, toolbar);
        }
        // The id left in place by the break becomes a name like package:id/recyclerView in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
