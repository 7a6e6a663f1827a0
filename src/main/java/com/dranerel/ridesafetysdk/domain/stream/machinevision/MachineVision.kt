package com.dranerel.ridesafetysdk.domain.stream.machinevision

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.IntRange

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.domain.stream.machinevision.models.MachineVisionMetadata
import com.dranerel.ridesafetysdk.domain.stream.machinevision.models.MachineVisionSettings
import com.dranerel.ridesafetysdk.domain.stream.machinevision.models.MachineVisionVersion
import com.dranerel.ridesafetysdk.domain.stream.machinevision.models.MetadataEnvironment
import com.dranerel.ridesafetysdk.domain.stream.machinevision.models.ViewMode

/**
 * Machine Vision export
 */
interface MachineVision {
    /**
     * Set Metadata Environment setting
     */
    fun setMetadataEnvironment(environment: MetadataEnvironment): Call<MachineVisionMetadata>

    /**
     * Set View Mode setting
     */
    fun setViewMode(mode: ViewMode): Call<MachineVisionMetadata>

    /**
     * Sync app business logic with Machine Vision settings
     */
    fun sync(settings: MachineVisionSettings): Call<MachineVisionMetadata>

    /**
     * Sync app business logic with Machine Vision without supplying settings
     */
    fun sync(): Call<MachineVisionMetadata>

    /**
     * Configure the High Alert color setting
     */
    fun configureHighAlertColor(@ColorInt color: Int): Call<MachineVisionMetadata>

    /**
     * Configure the High Alert threshold setting
     * @param time time to collision in seconds
     * @param distance lateral proximity range, adjusted for operating speed
     * @param speed closing speed, in meters per second, that the system will begin to track
     */
    fun configureHighAlertThresholds(time: Float, distance: Float, speed: Float)
            : Call<MachineVisionMetadata>

    /**
     * Configure the Low Alert color setting
     */
    fun configureLowAlertColor(@ColorInt color: Int): Call<MachineVisionMetadata>

    /**
     * Configure the Low Alert threshold setting
     * @param time time to collision in seconds
     * @param distance lateral proximity range, adjusted for operating speed
     * @param speed closing speed, in meters per second, that the system will begin to track
     */
    fun configureLowAlertThresholds(time: Float, distance: Float, speed: Float)
            : Call<MachineVisionMetadata>

    /**
     * Configure the Medium Alert color setting
     */
    fun configureMediumAlertColor(@ColorInt color: Int): Call<MachineVisionMetadata>

    /**
     * Configure the Medium Alert threshold setting
     * @param time time to collision in seconds
     * @param distance lateral proximity range, adjusted for operating speed
     * @param speed closing speed, in meters per second, that the system will begin to track
     */
    fun configureMediumAlertThresholds(time: Float, distance: Float, speed: Float)
            : Call<MachineVisionMetadata>

    /**
     * Configures Machine Vision to adjust for vehicle swaying
     * @param coefficient value between 0.0 and 1.0
     */
    fun configureSituationalFilterOffset(@FloatRange(from = 0.0, to = 1.0) coefficient: Float)
            : Call<MachineVisionMetadata>

    /**
     * Configures Machine Vision to adjust for vehicle swaying
     * @param coefficient value between 0.0 and 1.0
     */
    fun configureSituationalLogicFallingFilter(
        @FloatRange(from = 0.0, to = 1.0) coefficient: Float): Call<MachineVisionMetadata>

    /**
     * Configures Machine Vision to adjust for vehicle swaying
     * @param coefficient value between 0.0 and 1.0
     */
    fun configureSituationalLogicRisingFilter(
        @FloatRange(from = 0.0, to = 1.0) coefficient: Float): Call<MachineVisionMetadata>

    /**
     * Turn High Alert operating mode OFF
     */
    fun highAlertOff(): Call<MachineVisionMetadata>

    /**
     * Turn High Alert operating mode ON
     */
    fun highAlertOn(): Call<MachineVisionMetadata>

    /**
     * Turn Low Alert operating mode OFF
     */
    fun lowAlertOff(): Call<MachineVisionMetadata>

    /**
     * Turn Low Alert operating mode ON
     */
    fun lowAlertOn(): Call<MachineVisionMetadata>

    /**
     * Turn Medium Alert operating mode OFF
     */
    fun mediumAlertOff(): Call<MachineVisionMetadata>

    /**
     * Turn Medium Alert operating mode ON
     */
    fun mediumAlertOn(): Call<MachineVisionMetadata>

    /**
     * Turn Machine Vision off
     */
    fun off(): Call<MachineVisionMetadata>

    /**
     * Turn Machine Vision on
     */
    fun on(): Call<MachineVisionMetadata>

    /**
     * Set Machine Vision Bar Minimum Height setting
     * @param height minimum value between 0 and 100
     */
    fun setBarMinimumHeight(
        @IntRange(from = 0L, to = 100L)
        height: Int): Call<MachineVisionMetadata>

    /**
     * Set Machine Vision Bar Width setting
     * @param minimum minimum value between 0 and 100
     * @param maximum maximum value between 0 and 100
     */
    fun setBarWidth(
        @IntRange(from = 0L, to = 100L)
        minimum: Int,
        @IntRange(from = 0L, to = 100L)
        maximum: Int): Call<MachineVisionMetadata>

    /**
     * Set Machine Vision Camera Height setting
     * @param height value between 20 and 120
     */
    fun setCameraHeight(
        @IntRange(from = 20L,
                to = 120L) height: Int)
            : Call<MachineVisionMetadata>

    /**
     * Queries the SDK to determine Machine Vision's version of software
     */
    fun version(): Call<MachineVisionVersion>
}
