/*
 * Exposes a RecyclerView and a SuperToolBar from one layout with a LinearLayout root through typed
 * fields. Callers inflate it or pass an existing tree to bind, which checks recyclerView and then
 * toolbar, and throws a NullPointerException naming the first one absent before any binding is
 * created.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.main.R;

public final class MainActivityBikeVBoxInfoVersionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SuperToolBar toolbar;

    private MainActivityBikeVBoxInfoVersionBinding(@NonNull LinearLayout rootView,
                                                   @NonNull RecyclerView recyclerView, @NonNull SuperToolBar toolbar) {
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
    public static MainActivityBikeVBoxInfoVersionBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree; the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityBikeVBoxInfoVersionBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view equal to the layout root
        // instead of the parent.
        View root = inflater.inflate(R.layout.main_activity_bike_v_box_info_version, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityBikeVBoxInfoVersionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout; any other root type ends in
            // ClassCastException.
            return new MainActivityBikeVBoxInfoVersionBinding((LinearLayout) rootView, recyclerView, toolbar);
        }
        // getResourceName turns the id left by the break into text such as package:id/toolbar for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
