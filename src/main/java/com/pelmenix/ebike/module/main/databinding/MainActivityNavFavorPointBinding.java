/*
 * Binds the two children of the main_activity_nav_favor_point layout, a RecyclerView and a
 * SuperToolBar, under a LinearLayout root. Both inflate overloads end in bind. bind looks up
 * recyclerView and then toolbar, throws a NullPointerException naming the first one missing, and
 * otherwise builds the instance through the private constructor.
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

public final class MainActivityNavFavorPointBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SuperToolBar toolbar;

    private MainActivityNavFavorPointBinding(@NonNull LinearLayout rootView,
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
    public static MainActivityNavFavorPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityNavFavorPointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the parent only lends layout params; addView below does
        // any attaching, and bind gets the layout root, not the parent.
        View root = inflater.inflate(R.layout.main_activity_nav_favor_point, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, in which case parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityNavFavorPointBinding bind(@NonNull View rootView) {
        int id;
        // If both views were absent, the message would name recyclerView, since it is looked up
        // first.
        missingId: {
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

            // The cast throws ClassCastException if the layout's top element is not a
            // LinearLayout.
            return new MainActivityNavFavorPointBinding((LinearLayout) rootView, recyclerView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
