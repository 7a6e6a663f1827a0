/*
 * Keeps every machine-vision setting as a private field, seeded from DefaultValues and then
 * overwritten from the app's default SharedPreferences by load during construction. get packs the
 * 25 fields into a new MachineVisionSettingsValues; update copies only the non-null entries of a
 * given MachineVisionSettingsValues into the fields; save writes all fields back in one
 * synchronous commit. update changes memory only, so its effects are lost unless save runs before
 * the next load or before the process ends, and load likewise discards unsaved changes. load and
 * save must use the same key and type for each field.
 */
package com.dranerel.ridesafetysdk.data.sources.machinevision

import android.annotation.SuppressLint
import android.content.Context
import androidx.preference.PreferenceManager
import com.dranerel.ridesafetysdk.data.models.machinevision.DefaultValues
import com.dranerel.ridesafetysdk.data.models.machinevision.MachineVisionSettingsValues

/**
 * Lint warns when commit is used instead of apply; save calls commit, which writes to disk on the
 * calling thread and blocks until done, so the warning is silenced for the whole class.
 */
@SuppressLint("ApplySharedPref")
class RideSafetyMachineVisionSettingsCache(context: Context) :
    MachineVisionSettingsCache {
    companion object

    /**
     * The default SharedPreferences file of the application, shared with any other code that calls
     * getDefaultSharedPreferences; every key this class uses starts with machine_vision_.
     */
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    // General

    private var operatingMode: Int = DefaultValues.getOperatingMode()
    private var viewMode: Int = DefaultValues.getViewMode()
    private var metadata: Int = DefaultValues.getMetadata()
    /**
     * The type comes from DefaultValues.cameraHeight; load assigns a getInt result to it, so it
     * must be Int, like the other general and BarView fields.
     */
    private var cameraHeight = DefaultValues.cameraHeight

    // BarView

    private var minimumHeight = DefaultValues.BarView.minimumHeight
    private var minimumWidth = DefaultValues.BarView.minimumWidth
    private var maximumWidth = DefaultValues.BarView.maximumWidth
    private var lowColour = DefaultValues.BarView.getLowColour()
    private var mediumColour = DefaultValues.BarView.getMediumColour()
    private var highColour = DefaultValues.BarView.getHighColour()

    // Alerts Low

    private var alertLowEnabled = DefaultValues.AlertThresholds.Low.enabled
    /**
     * This and the other time, distance and speed thresholds are Float because load reads them
     * with getFloat; the enabled flags are Boolean because load reads them with getBoolean.
     */
    private var alertLowTime = DefaultValues.AlertThresholds.Low.time
    private var alertLowDistance = DefaultValues.AlertThresholds.Low.distance
    private var alertLowSpeed = DefaultValues.AlertThresholds.Low.speed

    // Alerts Medium

    private var alertMediumEnabled = DefaultValues.AlertThresholds.Medium.enabled
    private var alertMediumTime = DefaultValues.AlertThresholds.Medium.time
    private var alertMediumDistance = DefaultValues.AlertThresholds.Medium.distance
    private var alertMediumSpeed = DefaultValues.AlertThresholds.Medium.speed

    // Alerts High

    private var alertHighEnabled = DefaultValues.AlertThresholds.High.enabled
    private var alertHighTime = DefaultValues.AlertThresholds.High.time
    private var alertHighDistance = DefaultValues.AlertThresholds.High.distance
    private var alertHighSpeed = DefaultValues.AlertThresholds.High.speed

    // SituationalLogic

    private var risingRisk = DefaultValues.AlertThresholds.SituationalLogic.risingRisk
    private var fallingRisk = DefaultValues.AlertThresholds.SituationalLogic.fallingRisk
    private var offset = DefaultValues.AlertThresholds.SituationalLogic.offset

    /**
     * Initializes a new instance of the [RideSafetyMachineVisionSettingsCache] class and loads the stored values.
     */
    init {
        // Kotlin runs property initializers and init blocks in textual order, so this block must
        // stay after the field declarations; placed above them, the initializers would run after
        // load and reset every value to its default.
        load()
    }

    // Cache
    override fun get(): MachineVisionSettingsValues =
        MachineVisionSettingsValues(
            operatingMode, viewMode, metadata, cameraHeight,

            minimumHeight, minimumWidth, maximumWidth, lowColour, mediumColour, highColour,

            alertLowEnabled, alertLowTime, alertLowDistance, alertLowSpeed,
            alertMediumEnabled, alertMediumTime, alertMediumDistance, alertMediumSpeed,
            alertHighEnabled, alertHighTime, alertHighDistance, alertHighSpeed,

            risingRisk, fallingRisk, offset
        )

    /**
     * Each read falls back to the same DefaultValues entry used to seed the field, so a key absent
     * from storage, as on first run, yields the default. A key already stored under a different
     * type makes the typed getter throw ClassCastException, so changing a field's stored type
     * without changing its key breaks reads for existing users. Any change made by update and not
     * yet saved is overwritten here.
     */
    override fun load() {
        operatingMode = preferences.getInt("machine_vision_operating_mode", DefaultValues.getOperatingMode())
        viewMode = preferences.getInt("machine_vision_view_mode", DefaultValues.getViewMode())
        metadata = preferences.getInt("machine_vision_metadata", DefaultValues.getMetadata())
        cameraHeight = preferences.getInt("machine_vision_camera_height", DefaultValues.cameraHeight)

        minimumHeight = preferences.getInt("machine_vision_barview_minimum_height", DefaultValues.BarView.minimumHeight)
        minimumWidth = preferences.getInt("machine_vision_barview_minimum_width", DefaultValues.BarView.minimumWidth)
        maximumWidth = preferences.getInt("machine_vision_barview_maximum_width", DefaultValues.BarView.maximumWidth)

        lowColour = preferences.getInt("machine_vision_barview_low_colour", DefaultValues.BarView.getLowColour())
        mediumColour = preferences.getInt("machine_vision_barview_medium_colour", DefaultValues.BarView.getMediumColour())
        highColour = preferences.getInt("machine_vision_barview_high_colour", DefaultValues.BarView.getHighColour())

        alertLowEnabled = preferences.getBoolean("machine_vision_alert_low_enabled", DefaultValues.AlertThresholds.Low.enabled)
        alertLowTime = preferences.getFloat("machine_vision_alert_low_time", DefaultValues.AlertThresholds.Low.time)
        alertLowDistance = preferences.getFloat("machine_vision_alert_low_distance", DefaultValues.AlertThresholds.Low.distance)
        alertLowSpeed = preferences.getFloat("machine_vision_alert_low_speed", DefaultValues.AlertThresholds.Low.speed)

        alertMediumEnabled = preferences.getBoolean("machine_vision_alert_medium_enabled", DefaultValues.AlertThresholds.Medium.enabled)
        alertMediumTime = preferences.getFloat("machine_vision_alert_medium_time", DefaultValues.AlertThresholds.Medium.time)
        alertMediumDistance = preferences.getFloat("machine_vision_alert_medium_distance", DefaultValues.AlertThresholds.Medium.distance)
        alertMediumSpeed = preferences.getFloat("machine_vision_alert_medium_speed", DefaultValues.AlertThresholds.Medium.speed)

        alertHighEnabled = preferences.getBoolean("machine_vision_alert_high_enabled", DefaultValues.AlertThresholds.High.enabled)
        alertHighTime = preferences.getFloat("machine_vision_alert_high_time", DefaultValues.AlertThresholds.High.time)
        alertHighDistance = preferences.getFloat("machine_vision_alert_high_distance", DefaultValues.AlertThresholds.High.distance)
        alertHighSpeed = preferences.getFloat("machine_vision_alert_high_speed", DefaultValues.AlertThresholds.High.speed)

        risingRisk = preferences.getFloat("machine_vision_situational_logic_rising_risk", DefaultValues.AlertThresholds.SituationalLogic.risingRisk)
        fallingRisk = preferences.getFloat("machine_vision_situational_logic_falling_risk", DefaultValues.AlertThresholds.SituationalLogic.fallingRisk)
        offset = preferences.getFloat("machine_vision_situational_logic_offset", DefaultValues.AlertThresholds.SituationalLogic.offset)
    }

    /**
     * Chains all 25 puts on one editor so they reach storage together in a single commit; the key
     * strings must stay identical to those in load, or saved values will never be read back and
     * the defaults will reappear. commit blocks until the write finishes.
     */
    override fun save() {
        preferences.edit()
            .putInt("machine_vision_operating_mode", operatingMode)
            .putInt("machine_vision_view_mode", viewMode)
            .putInt("machine_vision_metadata", metadata)
            .putInt("machine_vision_camera_height", cameraHeight)

            .putInt("machine_vision_barview_minimum_height", minimumHeight)
            .putInt("machine_vision_barview_minimum_width", minimumWidth)
            .putInt("machine_vision_barview_maximum_width", maximumWidth)

            .putInt("machine_vision_barview_low_colour", lowColour)
            .putInt("machine_vision_barview_medium_colour", mediumColour)
            .putInt("machine_vision_barview_high_colour", highColour)

            .putBoolean("machine_vision_alert_low_enabled", alertLowEnabled)
            .putFloat("machine_vision_alert_low_time", alertLowTime)
            .putFloat("machine_vision_alert_low_distance", alertLowDistance)
            .putFloat("machine_vision_alert_low_speed", alertLowSpeed)

            .putBoolean("machine_vision_alert_medium_enabled", alertMediumEnabled)
            .putFloat("machine_vision_alert_medium_time", alertMediumTime)
            .putFloat("machine_vision_alert_medium_distance", alertMediumDistance)
            .putFloat("machine_vision_alert_medium_speed", alertMediumSpeed)

            .putBoolean("machine_vision_alert_high_enabled", alertHighEnabled)
            .putFloat("machine_vision_alert_high_time", alertHighTime)
            .putFloat("machine_vision_alert_high_distance", alertHighDistance)
            .putFloat("machine_vision_alert_high_speed", alertHighSpeed)

            .putFloat("machine_vision_situational_logic_rising_risk", risingRisk)
            .putFloat("machine_vision_situational_logic_falling_risk", fallingRisk)
            .putFloat("machine_vision_situational_logic_offset", offset)

            .commit()
    }

    // Update
    override fun update(values: MachineVisionSettingsValues) {
        // Each setting is overwritten only when the matching property of values is non-null, so
        // passing an object with just alertHighTime set changes that one threshold and leaves the
        // other 24 fields as they were. Numeric properties go through toInt or toFloat to match
        // the field types; toInt drops any fraction toward zero, so 2.7 would become 2. Nothing is
        // persisted here; save must follow.
        values.operatingMode?.also { this.operatingMode = it.toInt() }
        values.viewMode?.also { this.viewMode = it.toInt() }
        values.metadata?.also { this.metadata = it.toInt() }
        values.cameraHeight?.also { this.cameraHeight = it.toInt() }
        values.minimumHeight?.also { this.minimumHeight = it.toInt() }
        values.minimumWidth?.also { this.minimumWidth = it.toInt() }
        values.maximumWidth?.also { this.maximumWidth = it.toInt() }

        values.lowColour?.also { this.lowColour = it.toInt() }
        values.mediumColour?.also { this.mediumColour = it.toInt() }
        values.highColour?.also { this.highColour = it.toInt() }

        // The enabled flags are assigned without conversion, so the incoming properties must
        // already be Boolean.
        values.alertLowEnabled?.also { this.alertLowEnabled = it }
        values.alertLowTime?.also { this.alertLowTime = it.toFloat() }
        values.alertLowDistance?.also { this.alertLowDistance = it.toFloat() }
        values.alertLowSpeed?.also { this.alertLowSpeed = it.toFloat() }

        values.alertMediumEnabled?.also { this.alertMediumEnabled = it }
        values.alertMediumTime?.also { this.alertMediumTime = it.toFloat() }
        values.alertMediumDistance?.also { this.alertMediumDistance = it.toFloat() }
        values.alertMediumSpeed?.also { this.alertMediumSpeed = it.toFloat() }

        values.alertHighEnabled?.also { this.alertHighEnabled = it }
        values.alertHighTime?.also { this.alertHighTime = it.toFloat() }
        values.alertHighDistance?.also { this.alertHighDistance = it.toFloat() }
        values.alertHighSpeed?.also { this.alertHighSpeed = it.toFloat() }

        // Situational-logic values are converted to Float like the alert thresholds; load and save
        // keep them under keys prefixed machine_vision_situational_logic_.
        values.risingRisk?.also { this.risingRisk = it.toFloat() }
        values.fallingRisk?.also { this.fallingRisk = it.toFloat() }
        values.offset?.also { this.offset = it.toFloat() }
    }
}
