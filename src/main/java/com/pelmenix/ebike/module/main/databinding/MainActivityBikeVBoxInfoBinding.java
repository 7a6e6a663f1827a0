/*
 * Binds a layout whose LinearLayout root contains MyAppBarLayout, CollapsingToolbarLayout,
 * CoordinatorLayout, ImageView, RecyclerView, SuperToolBar and ConstraintLayout children, exposing
 * each as a typed field. Inflating through either overload, or calling bind on an existing tree,
 * runs the same seven id lookups in field order. The first absent view aborts with a
 * NullPointerException naming it, and only a fully resolved set reaches the private constructor.
 * The binding only keeps references into the view tree and changes nothing in it.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelmenix.ebike.common.widget.behavior.MyAppBarLayout;
import com.pelmenix.ebike.module.main.R;

public final class MainActivityBikeVBoxInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MyAppBarLayout appBarLayout;
    @NonNull
    public final CollapsingToolbarLayout collapseToolbar;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SuperToolBar toolbar;
    @NonNull
    public final ConstraintLayout topContentLayout;

    /**
     * Reached only from bind, so every argument has already been checked for null.
     */
    private MainActivityBikeVBoxInfoBinding(@NonNull LinearLayout rootView,
                                            @NonNull MyAppBarLayout appBarLayout,
                                            @NonNull CollapsingToolbarLayout collapseToolbar,
                                            @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imageView,
                                            @NonNull RecyclerView recyclerView, @NonNull SuperToolBar toolbar,
                                            @NonNull ConstraintLayout topContentLayout) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.collapseToolbar = collapseToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.topContentLayout = topContentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityBikeVBoxInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityBikeVBoxInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; attaching is deferred so the returned
        // view is the layout's root, which bind casts to LinearLayout.
        View root = inflater.inflate(R.layout.main_activity_bike_v_box_info, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityBikeVBoxInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // The seven lookups run in the order of the fields; for a tree lacking imageView and
            // toolbar, the thrown message names imageView.
            id = R.id.appBarLayout;
            // A rootView that is not a ViewGroup has no children to search, so this first lookup
            // returns null and bind reports appBarLayout as missing.
            MyAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.collapseToolbar;
            CollapsingToolbarLayout collapseToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapseToolbar == null) {
                break missingId;
            }

            id = R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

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

            id = R.id.topContentLayout;
            ConstraintLayout topContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (topContentLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException, even though
            // all lookups passed.
            return new MainActivityBikeVBoxInfoBinding((LinearLayout) rootView, appBarLayout, collapseToolbar,
                    coordinatorLayout, imageView, recyclerView, toolbar, topContentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
