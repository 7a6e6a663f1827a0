/*
 * Gives typed access to the fourteen widgets of one settings screen layout so callers avoid
 * repeated view lookups. Both inflate overloads build the view tree and end in bind, and bind can
 * also be called directly on a tree that is already inflated. bind looks up every required child
 * by id and throws at the first one that is absent, so a binding it returns never holds a null
 * field. Instances never change after construction.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.common.widget.LineItenView;
import com.pelmenix.ebike.module.main.R;

public final class MainActivityBikeSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LineItenView addAeyeCameraLiv;
    @NonNull
    public final LineItenView addAirmaxLiv;
    @NonNull
    public final LineItenView alarmInfoLiv;
    @NonNull
    public final SwitchCompat alarmInfoSwitch;
    @NonNull
    public final LineItenView bikeInfoLiv;
    @NonNull
    public final LineItenView customRidingModesLiv;
    @NonNull
    public final LineItenView genfenceLiv;
    @NonNull
    public final LineItenView gsgiLiv;
    @NonNull
    public final LineItenView limitSpeedLiv;
    @NonNull
    public final LineItenView modelLiv;
    @NonNull
    public final LineItenView nameLiv;
    @NonNull
    public final SuperToolBar toolbar;
    @NonNull
    public final LineItenView unitTypeLiv;
    @NonNull
    public final LineItenView updateFirmwareLiv;

    /**
     * Private so the only way to get an instance is through bind, which calls this only after all
     * fourteen lookups returned non-null views.
     */
    private MainActivityBikeSettingBinding(@NonNull LinearLayout rootView,
                                          @NonNull LineItenView addAeyeCameraLiv, @NonNull LineItenView addAirmaxLiv,
                                          @NonNull LineItenView alarmInfoLiv, @NonNull SwitchCompat alarmInfoSwitch, @NonNull LineItenView bikeInfoLiv,
                                          @NonNull LineItenView customRidingModesLiv, @NonNull LineItenView genfenceLiv,
                                          @NonNull LineItenView gsgiLiv, @NonNull LineItenView limitSpeedLiv,
                                          @NonNull LineItenView modelLiv, @NonNull LineItenView nameLiv, @NonNull SuperToolBar toolbar,
                                          @NonNull LineItenView unitTypeLiv, @NonNull LineItenView updateFirmwareLiv) {
        this.rootView = rootView;
        this.addAeyeCameraLiv = addAeyeCameraLiv;
        this.addAirmaxLiv = addAirmaxLiv;
        this.alarmInfoLiv = alarmInfoLiv;
        this.alarmInfoSwitch = alarmInfoSwitch;
        this.bikeInfoLiv = bikeInfoLiv;
        this.customRidingModesLiv = customRidingModesLiv;
        this.genfenceLiv = genfenceLiv;
        this.gsgiLiv = gsgiLiv;
        this.limitSpeedLiv = limitSpeedLiv;
        this.modelLiv = modelLiv;
        this.nameLiv = nameLiv;
        this.toolbar = toolbar;
        this.unitTypeLiv = unitTypeLiv;
        this.updateFirmwareLiv = updateFirmwareLiv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityBikeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the result is detached and the inflater has no parent
        // from which to build layout parameters for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityBikeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Always inflates with attachToRoot false: the parent, when given, only supplies layout
        // parameters, and with true the inflater would return the parent instead of the layout
        // root that bind needs.
        View root = inflater.inflate(R.layout.main_activity_bike_setting, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; with a null parent this
            // call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityBikeSettingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // Lookups run in a fixed order and stop at the first failure, so if both nameLiv and
            // toolbar are absent, only nameLiv's id is reported.
            id = R.id.addAeyeCameraLiv;
            // findChildViewById searches only the views beneath rootView, so an id carried by the
            // root itself satisfies no lookup; a rootView that is not a ViewGroup has no children,
            // and this first lookup then returns null.
            LineItenView addAeyeCameraLiv = ViewBindings.findChildViewById(rootView, id);
            if (addAeyeCameraLiv == null) {
                break missingId;
            }

            id = R.id.addAirmaxLiv;
            LineItenView addAirmaxLiv = ViewBindings.findChildViewById(rootView, id);
            if (addAirmaxLiv == null) {
                break missingId;
            }

            id = R.id.alarmInfoLiv;
            LineItenView alarmInfoLiv = ViewBindings.findChildViewById(rootView, id);
            if (alarmInfoLiv == null) {
                break missingId;
            }

            id = R.id.alarmInfoSwitch;
            SwitchCompat alarmInfoSwitch = ViewBindings.findChildViewById(rootView, id);
            if (alarmInfoSwitch == null) {
                break missingId;
            }

            id = R.id.bikeInfoLiv;
            LineItenView bikeInfoLiv = ViewBindings.findChildViewById(rootView, id);
            if (bikeInfoLiv == null) {
                break missingId;
            }

            id = R.id.customRidingModesLiv;
            LineItenView customRidingModesLiv = ViewBindings.findChildViewById(rootView, id);
            if (customRidingModesLiv == null) {
                break missingId;
            }

            id = R.id.genfenceLiv;
            LineItenView genfenceLiv = ViewBindings.findChildViewById(rootView, id);
            if (genfenceLiv == null) {
                break missingId;
            }

            id = R.id.gsgiLiv;
            LineItenView gsgiLiv = ViewBindings.findChildViewById(rootView, id);
            if (gsgiLiv == null) {
                break missingId;
            }

            id = R.id.limitSpeedLiv;
            LineItenView limitSpeedLiv = ViewBindings.findChildViewById(rootView, id);
            if (limitSpeedLiv == null) {
                break missingId;
            }

            id = R.id.modelLiv;
            LineItenView modelLiv = ViewBindings.findChildViewById(rootView, id);
            if (modelLiv == null) {
                break missingId;
            }

            id = R.id.nameLiv;
            LineItenView nameLiv = ViewBindings.findChildViewById(rootView, id);
            if (nameLiv == null) {
                break missingId;
            }

            id = R.id.toolbar;
            SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.unitTypeLiv;
            LineItenView unitTypeLiv = ViewBindings.findChildViewById(rootView, id);
            if (unitTypeLiv == null) {
                break missingId;
            }

            id = R.id.updateFirmwareLiv;
            LineItenView updateFirmwareLiv = ViewBindings.findChildViewById(rootView, id);
            if (updateFirmwareLiv == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a LinearLayout, for example
            // when bind receives the root of a different layout whose children happen to share
            // these ids.
            return new MainActivityBikeSettingBinding((LinearLayout) rootView, addAeyeCameraLiv, addAirmaxLiv,
                    alarmInfoLiv, alarmInfoSwitch, bikeInfoLiv, customRidingModesLiv, genfenceLiv, gsgiLiv,
                    limitSpeedLiv, modelLiv, nameLiv, toolbar, unitTypeLiv, updateFirmwareLiv);
        }
        // Turns the numeric id that was current at the break into its full resource name, in the
        // form package:id/entry, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
