/*
 * Binds the views of the main_activity_my_routes layout to typed final fields, so callers reach
 * each child without repeated lookups. Both inflate overloads end in bind, and a caller holding an
 * already inflated root can call bind directly. bind looks up ten required children in a fixed
 * order and stops at the first one it cannot find, throwing with that view's resource name.
 * Otherwise it passes them all to the private constructor, the only place an instance is made. The
 * root must be a FrameLayout, because bind casts it to one.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.welranor.xtablayout2.XTabLayout;
import com.welranor.xviewpager.view.XViewPager;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelmenix.ebike.common.widget.behavior.MyAppBarLayout;
import com.pelmenix.ebike.module.main.R;

public final class MainActivityMyRoutesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Filled from the view whose id is actionRili, not from an id matching the field name.
     */
    @NonNull
    public final ImageView actionRiliImg;

    @NonNull
    public final MyAppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapseToolbar;

    /**
     * Filled from the view whose id is imageView.
     */
    @NonNull
    public final ImageView headerImg;

    /**
     * This is a CoordinatorLayout found below the root, not the root itself; getRoot returns the
     * FrameLayout.
     */
    @NonNull
    public final CoordinatorLayout switchRoot;

    @NonNull
    public final SuperToolBar toolbar;

    @NonNull
    public final ConstraintLayout topContentLayout;

    @NonNull
    public final TextView topTitleTv;

    @NonNull
    public final XTabLayout xTabLayout;

    @NonNull
    public final XViewPager viewPager;

    /**
     * actionRiliImg and headerImg are both ImageView, so swapping their arguments would still
     * compile and cross the two fields. Keep this parameter order in step with the call in bind,
     * which passes viewPager ahead of xTabLayout.
     */
    private MainActivityMyRoutesBinding(@NonNull FrameLayout rootView, @NonNull ImageView actionRiliImg,
            @NonNull MyAppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapseToolbar,
            @NonNull ImageView headerImg, @NonNull CoordinatorLayout switchRoot, @NonNull SuperToolBar toolbar,
            @NonNull ConstraintLayout topContentLayout, @NonNull TextView topTitleTv,
            @NonNull XViewPager viewPager, @NonNull XTabLayout xTabLayout) {
        this.rootView = rootView;
        this.actionRiliImg = actionRiliImg;
        this.appBarLayout = appBarLayout;
        this.collapseToolbar = collapseToolbar;
        this.headerImg = headerImg;
        this.switchRoot = switchRoot;
        this.toolbar = toolbar;
        this.topContentLayout = topContentLayout;
        this.topTitleTv = topTitleTv;
        this.viewPager = viewPager;
        this.xTabLayout = xTabLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityMyRoutesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached; the
        // caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityMyRoutesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching: the parent only supplies layout params
        // here and addView below does the attaching. This way bind receives the layout's own root,
        // whereas inflate with attachToRoot true would return the parent.
        View root = inflater.inflate(R.layout.main_activity_my_routes, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityMyRoutesBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was missing.
        int id;
        // Each lookup breaks out of this labeled block on null, which skips the constructor and
        // falls through to the throw. Because lookups run in this order, if both toolbar and
        // topTitleTv were absent the message would name toolbar.
        missingId: {
            id = R.id.actionRili;
            // findChildViewById searches the views below rootView and returns null when none has
            // the id, so the root's own id never matches here.
            ImageView actionRiliImg = ViewBindings.findChildViewById(rootView, id);
            if (actionRiliImg == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            MyAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.collapseToolbar;
            CollapsingToolbarLayout collapseToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapseToolbar == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView headerImg = ViewBindings.findChildViewById(rootView, id);
            if (headerImg == null) {
                break missingId;
            }

            id = R.id.switchRoot;
            CoordinatorLayout switchRoot = ViewBindings.findChildViewById(rootView, id);
            if (switchRoot == null) {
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

            id = R.id.topTitleTv;
            TextView topTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (topTitleTv == null) {
                break missingId;
            }

            id = R.id.viewPager;
            XViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.xTabLayout;
            XTabLayout xTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (xTabLayout == null) {
                break missingId;
            }

            // Every field is non-null by this point, which backs the NonNull annotations. The cast
            // throws ClassCastException if the layout's top element is not a FrameLayout.
            return new MainActivityMyRoutesBinding((FrameLayout) rootView, actionRiliImg, appBarLayout,
                    collapseToolbar, headerImg, switchRoot, toolbar, topContentLayout, topTitleTv,
                    viewPager, xTabLayout);
        }
        // id still holds the lookup that returned null; getResourceName turns it into a readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
