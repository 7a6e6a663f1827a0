/*
 * Binds a layout with a LinearLayout root that holds three RangeSeekBar controls, a
 * RidingModeChartLineView, a SuperToolBar and a TextView. Either inflate overload produces the
 * view tree and hands it to bind, which looks up the six children in field order. It stops at the
 * first missing one with a NullPointerException naming its id, and otherwise returns a binding
 * whose fields never change. The binding only gathers the views: it attaches no listeners and sets
 * no values.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.jaygoo.widget.RangeSeekBar;
import com.pelmenix.ebike.common.widget.chart.RidingModeChartLineView;
import com.pelmenix.ebike.module.main.R;

public final class MainActivityCustRidingModeDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * The three seek bars share one type, so only their ids tell them apart; swapping ids in the
     * layout would bind the wrong bar without any error.
     */
    @NonNull
    public final RangeSeekBar assistSeekBar;
    @NonNull
    public final RidingModeChartLineView chartView;
    @NonNull
    public final RangeSeekBar maxPowerSeekBar;
    @NonNull
    public final RangeSeekBar maxTorqueSeekBar;
    @NonNull
    public final SuperToolBar toolbar;
    @NonNull
    public final TextView yTitleTv;

    /**
     * Private; bind is the only caller and passes six views it has already checked for null.
     */
    private MainActivityCustRidingModeDetailsBinding(@NonNull LinearLayout rootView,
                                                     @NonNull RangeSeekBar assistSeekBar,
                                                     @NonNull RidingModeChartLineView chartView,
                                                     @NonNull RangeSeekBar maxPowerSeekBar,
                                                     @NonNull RangeSeekBar maxTorqueSeekBar, @NonNull SuperToolBar toolbar,
                                                     @NonNull TextView yTitleTv) {
        this.rootView = rootView;
        this.assistSeekBar = assistSeekBar;
        this.chartView = chartView;
        this.maxPowerSeekBar = maxPowerSeekBar;
        this.maxTorqueSeekBar = maxTorqueSeekBar;
        this.toolbar = toolbar;
        this.yTitleTv = yTitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityCustRidingModeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, giving a root with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityCustRidingModeDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false so that the inflater returns the layout root, which bind
        // then casts; with true it would return the parent instead.
        View root = inflater.inflate(R.layout.main_activity_cust_riding_mode_details, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityCustRidingModeDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // Checks run in field order, so a tree lacking both maxPowerSeekBar and yTitleTv is
            // reported as missing maxPowerSeekBar.
            id = R.id.assistSeekBar;
            RangeSeekBar assistSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (assistSeekBar == null) {
                break missingId;
            }

            id = R.id.chartView;
            // The lookup's generic result is assigned to RidingModeChartLineView, so a view of
            // another class under this id throws ClassCastException here rather than being
            // reported as missing.
            RidingModeChartLineView chartView = ViewBindings.findChildViewById(rootView, id);
            if (chartView == null) {
                break missingId;
            }

            id = R.id.maxPowerSeekBar;
            RangeSeekBar maxPowerSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (maxPowerSeekBar == null) {
                break missingId;
            }

            id = R.id.maxTorqueSeekBar;
            RangeSeekBar maxTorqueSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (maxTorqueSeekBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.yTitleTv;
            TextView yTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (yTitleTv == null) {
                break missingId;
            }

            return new MainActivityCustRidingModeDetailsBinding((LinearLayout) rootView, assistSeekBar, chartView,
                    maxPowerSeekBar, maxTorqueSeekBar, toolbar, yTitleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
