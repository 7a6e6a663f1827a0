/*
 * Wraps a layout with a LinearLayout root holding a list, a TextView and a SuperToolBar, so screen
 * code can reach the three views without its own lookups. Every inflate path leads into bind,
 * which resolves recyclerView, tips and toolbar in that order and builds a binding only if all
 * three are found.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.main.R;

public final class MainActivityCustRidingModeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * bind's generic lookup result is assigned to TextView without a prior type check, so a view
     * of another class under this id fails with ClassCastException instead of the missing-view
     * error.
     */
    @NonNull
    public final TextView tips;
    @NonNull
    public final SuperToolBar toolbar;

    private MainActivityCustRidingModeBinding(@NonNull LinearLayout rootView,
                                              @NonNull RecyclerView recyclerView, @NonNull TextView tips,
                                              @NonNull SuperToolBar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tips = tips;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityCustRidingModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityCustRidingModeBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the inflater returns the layout root; attaching happens
        // below only on request.
        View root = inflater.inflate(R.layout.main_activity_cust_riding_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityCustRidingModeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // If recyclerView is present but tips is not, the id variable now holds the id of
            // tips, so the error names tips even when toolbar is also absent.
            id = R.id.tips;
            TextView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }

            id = R.id.toolbar;
            SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new MainActivityCustRidingModeBinding((LinearLayout) rootView, recyclerView, tips, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
