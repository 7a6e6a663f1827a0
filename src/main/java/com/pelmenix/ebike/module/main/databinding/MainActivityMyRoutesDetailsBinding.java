/*
 * Binds the thirty-four child views of the main_activity_my_routes_details layout to typed final
 * fields under a LinearLayout root. Both inflate overloads end in bind, which can also be called
 * directly on an already inflated root. bind looks the children up one by one in field-name order.
 * At the first one it cannot find, it breaks out and throws a NullPointerException carrying that
 * view's resource name. Only when all thirty-four are present does it hand them to the private
 * constructor, so every instance has all of its fields filled.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.common.widget.XMapView;
import com.pelmenix.ebike.module.main.R;
import com.pelmenix.ebike.module.main.widget.MyRouterChartView;

public final class MainActivityMyRoutesDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * One of four MyRouterChartView fields, together with elevationChartView, heartRateChartView
     * and speedChartView.
     */
    @NonNull
    public final MyRouterChartView cadenceChartView;

    @NonNull
    public final ConstraintLayout contentView;

    @NonNull
    public final RecyclerView dateRecyclerView;

    @NonNull
    public final MyRouterChartView elevationChartView;

    @NonNull
    public final TextView footTipTv;

    @NonNull
    public final ImageView haibaoBikeImg;

    @NonNull
    public final ImageView haibaoFootImg;

    @NonNull
    public final ImageView haibaoFootQrImg;

    @NonNull
    public final TextView haibaoFootQrTv;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, so a
     * caller can show or hide that set in one call.
     */
    @NonNull
    public final Group haibaoGroup;

    @NonNull
    public final ImageView haibaoTopFlagImg;

    /**
     * Typed as plain View, like line1 to line5, so only View methods are available on it without a
     * cast.
     */
    @NonNull
    public final View haibaoTopLayer;

    @NonNull
    public final TextView haibaoTopTv;

    @NonNull
    public final TextView haibaoTopTv2;

    @NonNull
    public final ImageView headerIv;

    @NonNull
    public final MyRouterChartView heartRateChartView;

    /**
     * Another Group; its visibility setting carries over to each view it references.
     */
    @NonNull
    public final Group hrmGroup;

    @NonNull
    public final RecyclerView hrmZonesRv;

    @NonNull
    public final TextView hrmZonesTitle;

    /**
     * A Guideline only gives other views a position to constrain against; it draws nothing itself.
     */
    @NonNull
    public final Guideline leftGuideLine;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final View line4;

    @NonNull
    public final View line5;

    @NonNull
    public final ImageView mapImgMarkView;

    @NonNull
    public final ImageView mapImgView;

    @NonNull
    public final XMapView mapView;

    /**
     * A third Group, working like haibaoGroup and hrmGroup.
     */
    @NonNull
    public final Group qrCodeGroup;

    /**
     * Like leftGuideLine, it only serves as a constraint anchor.
     */
    @NonNull
    public final Guideline rightGuideLine;

    @NonNull
    public final MyRouterChartView speedChartView;

    @NonNull
    public final TextView speedTv;

    /**
     * This is a NestedScrollView found below the root, not the root itself; getRoot returns the
     * LinearLayout.
     */
    @NonNull
    public final NestedScrollView switchRoot;

    @NonNull
    public final SuperToolBar toolbar;

    /**
     * Parameters follow field-name order, matching the call in bind. Many share a type: seven
     * ImageView, six TextView, six plain View, four MyRouterChartView, three Group, two Guideline
     * and two RecyclerView. A swapped pair of the same type still compiles and silently crosses
     * those fields.
     */
    private MainActivityMyRoutesDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull MyRouterChartView cadenceChartView, @NonNull ConstraintLayout contentView,
            @NonNull RecyclerView dateRecyclerView, @NonNull MyRouterChartView elevationChartView,
            @NonNull TextView footTipTv, @NonNull ImageView haibaoBikeImg, @NonNull ImageView haibaoFootImg,
            @NonNull ImageView haibaoFootQrImg, @NonNull TextView haibaoFootQrTv, @NonNull Group haibaoGroup,
            @NonNull ImageView haibaoTopFlagImg, @NonNull View haibaoTopLayer, @NonNull TextView haibaoTopTv,
            @NonNull TextView haibaoTopTv2, @NonNull ImageView headerIv,
            @NonNull MyRouterChartView heartRateChartView, @NonNull Group hrmGroup,
            @NonNull RecyclerView hrmZonesRv, @NonNull TextView hrmZonesTitle,
            @NonNull Guideline leftGuideLine, @NonNull View line1, @NonNull View line2, @NonNull View line3,
            @NonNull View line4, @NonNull View line5, @NonNull ImageView mapImgMarkView,
            @NonNull ImageView mapImgView, @NonNull XMapView mapView, @NonNull Group qrCodeGroup,
            @NonNull Guideline rightGuideLine, @NonNull MyRouterChartView speedChartView,
            @NonNull TextView speedTv, @NonNull NestedScrollView switchRoot, @NonNull SuperToolBar toolbar) {
        this.rootView = rootView;
        this.cadenceChartView = cadenceChartView;
        this.contentView = contentView;
        this.dateRecyclerView = dateRecyclerView;
        this.elevationChartView = elevationChartView;
        this.footTipTv = footTipTv;
        this.haibaoBikeImg = haibaoBikeImg;
        this.haibaoFootImg = haibaoFootImg;
        this.haibaoFootQrImg = haibaoFootQrImg;
        this.haibaoFootQrTv = haibaoFootQrTv;
        this.haibaoGroup = haibaoGroup;
        this.haibaoTopFlagImg = haibaoTopFlagImg;
        this.haibaoTopLayer = haibaoTopLayer;
        this.haibaoTopTv = haibaoTopTv;
        this.haibaoTopTv2 = haibaoTopTv2;
        this.headerIv = headerIv;
        this.heartRateChartView = heartRateChartView;
        this.hrmGroup = hrmGroup;
        this.hrmZonesRv = hrmZonesRv;
        this.hrmZonesTitle = hrmZonesTitle;
        this.leftGuideLine = leftGuideLine;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.mapImgMarkView = mapImgMarkView;
        this.mapImgView = mapImgView;
        this.mapView = mapView;
        this.qrCodeGroup = qrCodeGroup;
        this.rightGuideLine = rightGuideLine;
        this.speedChartView = speedChartView;
        this.speedTv = speedTv;
        this.switchRoot = switchRoot;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the layout's top element that bind cast to LinearLayout, which is neither
        // contentView nor switchRoot.
        return rootView;
    }

    @NonNull
    public static MainActivityMyRoutesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no container layout params and is not attached; the
        // caller must add getRoot() where it belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityMyRoutesDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching: the parent only supplies layout params, and
        // addView below attaches the view. This keeps the value passed to bind equal to the layout
        // root, not the parent that inflate would return when attaching.
        View root = inflater.inflate(R.layout.main_activity_my_routes_details, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, in which case parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityMyRoutesDetailsBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so after a break it identifies the first missing view.
        int id;
        // Each null result breaks out of this labeled block, skipping the constructor and reaching
        // the throw. Lookups run in this order, so if both hrmGroup and mapView were absent,
        // hrmGroup would be reported because it is checked first.
        missingId: {
            id = R.id.cadenceChartView;
            // findChildViewById searches the views below rootView and yields null when no match
            // exists; the root's own id is never matched.
            MyRouterChartView cadenceChartView = ViewBindings.findChildViewById(rootView, id);
            if (cadenceChartView == null) {
                break missingId;
            }

            id = R.id.contentView;
            ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.dateRecyclerView;
            RecyclerView dateRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (dateRecyclerView == null) {
                break missingId;
            }

            id = R.id.elevationChartView;
            MyRouterChartView elevationChartView = ViewBindings.findChildViewById(rootView, id);
            if (elevationChartView == null) {
                break missingId;
            }

            id = R.id.footTipTv;
            TextView footTipTv = ViewBindings.findChildViewById(rootView, id);
            if (footTipTv == null) {
                break missingId;
            }

            id = R.id.haibaoBikeImg;
            ImageView haibaoBikeImg = ViewBindings.findChildViewById(rootView, id);
            if (haibaoBikeImg == null) {
                break missingId;
            }

            id = R.id.haibaoFootImg;
            ImageView haibaoFootImg = ViewBindings.findChildViewById(rootView, id);
            if (haibaoFootImg == null) {
                break missingId;
            }

            id = R.id.haibaoFootQrImg;
            ImageView haibaoFootQrImg = ViewBindings.findChildViewById(rootView, id);
            if (haibaoFootQrImg == null) {
                break missingId;
            }

            id = R.id.haibaoFootQrTv;
            TextView haibaoFootQrTv = ViewBindings.findChildViewById(rootView, id);
            if (haibaoFootQrTv == null) {
                break missingId;
            }

            id = R.id.haibaoGroup;
            // A Group is itself a View in the hierarchy, so it is found like any other child.
            Group haibaoGroup = ViewBindings.findChildViewById(rootView, id);
            if (haibaoGroup == null) {
                break missingId;
            }

            id = R.id.haibaoTopFlagImg;
            ImageView haibaoTopFlagImg = ViewBindings.findChildViewById(rootView, id);
            if (haibaoTopFlagImg == null) {
                break missingId;
            }

            id = R.id.haibaoTopLayer;
            View haibaoTopLayer = ViewBindings.findChildViewById(rootView, id);
            if (haibaoTopLayer == null) {
                break missingId;
            }

            id = R.id.haibaoTopTv;
            TextView haibaoTopTv = ViewBindings.findChildViewById(rootView, id);
            if (haibaoTopTv == null) {
                break missingId;
            }

            id = R.id.haibaoTopTv2;
            TextView haibaoTopTv2 = ViewBindings.findChildViewById(rootView, id);
            if (haibaoTopTv2 == null) {
                break missingId;
            }

            id = R.id.headerIv;
            ImageView headerIv = ViewBindings.findChildViewById(rootView, id);
            if (headerIv == null) {
                break missingId;
            }

            id = R.id.heartRateChartView;
            MyRouterChartView heartRateChartView = ViewBindings.findChildViewById(rootView, id);
            if (heartRateChartView == null) {
                break missingId;
            }

            id = R.id.hrmGroup;
            Group hrmGroup = ViewBindings.findChildViewById(rootView, id);
            if (hrmGroup == null) {
                break missingId;
            }

            id = R.id.hrmZonesRv;
            RecyclerView hrmZonesRv = ViewBindings.findChildViewById(rootView, id);
            if (hrmZonesRv == null) {
                break missingId;
            }

            id = R.id.hrmZonesTitle;
            TextView hrmZonesTitle = ViewBindings.findChildViewById(rootView, id);
            if (hrmZonesTitle == null) {
                break missingId;
            }

            id = R.id.leftGuideLine;
            // A Guideline is also a View in the hierarchy, so the same lookup finds it.
            Guideline leftGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (leftGuideLine == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.line4;
            View line4 = ViewBindings.findChildViewById(rootView, id);
            if (line4 == null) {
                break missingId;
            }

            id = R.id.line5;
            View line5 = ViewBindings.findChildViewById(rootView, id);
            if (line5 == null) {
                break missingId;
            }

            id = R.id.mapImgMarkView;
            ImageView mapImgMarkView = ViewBindings.findChildViewById(rootView, id);
            if (mapImgMarkView == null) {
                break missingId;
            }

            id = R.id.mapImgView;
            ImageView mapImgView = ViewBindings.findChildViewById(rootView, id);
            if (mapImgView == null) {
                break missingId;
            }

            id = R.id.mapView;
            XMapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.qrCodeGroup;
            Group qrCodeGroup = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeGroup == null) {
                break missingId;
            }

            id = R.id.rightGuideLine;
            Guideline rightGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (rightGuideLine == null) {
                break missingId;
            }

            id = R.id.speedChartView;
            MyRouterChartView speedChartView = ViewBindings.findChildViewById(rootView, id);
            if (speedChartView == null) {
                break missingId;
            }

            id = R.id.speedTv;
            TextView speedTv = ViewBindings.findChildViewById(rootView, id);
            if (speedTv == null) {
                break missingId;
            }

            id = R.id.switchRoot;
            // switchRoot can only be a descendant here, since this lookup never returns rootView
            // itself.
            NestedScrollView switchRoot = ViewBindings.findChildViewById(rootView, id);
            if (switchRoot == null) {
                break missingId;
            }

            id = R.id.toolbar;
            SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // All thirty-four lookups succeeded by this point. The cast throws ClassCastException
            // if the layout's top element is not a LinearLayout.
            return new MainActivityMyRoutesDetailsBinding((LinearLayout) rootView, cadenceChartView,
                    contentView, dateRecyclerView, elevationChartView, footTipTv, haibaoBikeImg,
                    haibaoFootImg, haibaoFootQrImg, haibaoFootQrTv, haibaoGroup, haibaoTopFlagImg,
                    haibaoTopLayer, haibaoTopTv, haibaoTopTv2, headerIv, heartRateChartView, hrmGroup,
                    hrmZonesRv, hrmZonesTitle, leftGuideLine, line1, line2, line3, line4, line5,
                    mapImgMarkView, mapImgView, mapView, qrCodeGroup, rightGuideLine, speedChartView,
                    speedTv, switchRoot, toolbar);
        }
        // id is the lookup that came back null; its resource name makes the exception message
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
