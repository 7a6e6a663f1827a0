/*
 * Implements MachineVision by passing each request straight to the RPC object from services.rpc()
 * and mapping the public method names onto machineVision-prefixed RPC calls. Every method except
 * version() returns the RPC's Call<MachineVisionMetadata>, so callers receive metadata after each
 * change. The class keeps no state and does no range checking. The @ColorInt, @FloatRange and
 * @IntRange annotations on the interface parameters are not repeated here, and nothing checks them
 * at run time, so out-of-range values reach the RPC unchanged.
 */
package com.dranerel.ridesafetysdk.domain.stream.machinevision

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.domain.connection.Services
import com.dranerel.ridesafetysdk.domain.stream.machinevision.models.MachineVisionMetadata
import com.dranerel.ridesafetysdk.domain.stream.machinevision.models.MachineVisionSettings
import com.dranerel.ridesafetysdk.domain.stream.machinevision.models.MachineVisionVersion
import com.dranerel.ridesafetysdk.domain.stream.machinevision.models.MetadataEnvironment
import com.dranerel.ridesafetysdk.domain.stream.machinevision.models.OperatingMode
import com.dranerel.ridesafetysdk.domain.stream.machinevision.models.ViewMode

internal class RideSafetyMachineVision(
    private val services: Services
) : MachineVision {
    override fun setMetadataEnvironment(environment: MetadataEnvironment): Call<MachineVisionMetadata> =
        services.rpc().machineVisionMetadataEnvironment(environment)

    override fun setViewMode(mode: ViewMode): Call<MachineVisionMetadata> =
        services.rpc().machineVisionViewMode(mode)

    /**
     * The no-settings overload uses the same RPC as the overload below, passing null in place of a
     * MachineVisionSettings.
     */
    override fun sync(): Call<MachineVisionMetadata> =
        services.rpc().machineVisionSyncSettings(null)

    override fun sync(settings: MachineVisionSettings): Call<MachineVisionMetadata> =
        services.rpc().machineVisionSyncSettings(settings)

    /**
     * The public names say Alert while the color RPCs say Risk. High, low and medium alert colors
     * go to machineVisionHighRiskColor, machineVisionLowRiskColor and machineVisionMediumRiskColor
     * respectively.
     */
    override fun configureHighAlertColor(color: Int): Call<MachineVisionMetadata> =
        services.rpc().machineVisionHighRiskColor(color)

    /**
     * Arguments are forwarded positionally as time, distance, speed. All three are Float, so
     * swapping them at a call site compiles and silently sends the wrong values.
     */
    override fun configureHighAlertThresholds(time: Float, distance: Float, speed: Float)
            : Call<MachineVisionMetadata> =
        services.rpc().machineVisionHighAlertThresholds(time, distance, speed)

    override fun configureLowAlertColor(color: Int): Call<MachineVisionMetadata> =
        services.rpc().machineVisionLowRiskColor(color)

    override fun configureLowAlertThresholds(time: Float, distance: Float, speed: Float)
            : Call<MachineVisionMetadata> =
        services.rpc().machineVisionLowAlertThresholds(time, distance, speed)

    override fun configureMediumAlertColor(color: Int): Call<MachineVisionMetadata> =
        services.rpc().machineVisionMediumRiskColor(color)

    override fun configureMediumAlertThresholds(time: Float, distance: Float, speed: Float)
            : Call<MachineVisionMetadata> =
        services.rpc().machineVisionMediumAlertThresholds(time, distance, speed)

    /**
     * The interface documents each coefficient as 0.0 to 1.0, but a value such as 1.5 is still
     * forwarded unchanged.
     */
    override fun configureSituationalFilterOffset(
            coefficient: Float): Call<MachineVisionMetadata> =
        services.rpc().machineVisionFilterOffset(coefficient)

    override fun configureSituationalLogicFallingFilter(
            coefficient: Float): Call<MachineVisionMetadata> =
        services.rpc().machineVisionFallingFilter(coefficient)

    override fun configureSituationalLogicRisingFilter(
            coefficient: Float): Call<MachineVisionMetadata> =
        services.rpc().machineVisionRisingFilter(coefficient)

    /**
     * Each alert level has its own separate off and on RPC, unlike the overall on/off, which
     * shares one RPC.
     */
    override fun highAlertOff(): Call<MachineVisionMetadata> =
        services.rpc().machineVisionHighAlertOff()

    override fun highAlertOn(): Call<MachineVisionMetadata> =
        services.rpc().machineVisionHighAlertOn()

    override fun lowAlertOff(): Call<MachineVisionMetadata> =
        services.rpc().machineVisionLowAlertOff()

    override fun lowAlertOn(): Call<MachineVisionMetadata> =
        services.rpc().machineVisionLowAlertOn()

    override fun mediumAlertOff(): Call<MachineVisionMetadata> =
        services.rpc().machineVisionMediumAlertOff()

    override fun mediumAlertOn(): Call<MachineVisionMetadata> =
        services.rpc().machineVisionMediumAlertOn()

    /**
     * Overall off and on use a single RPC with an OperatingMode flag: OperatingMode.OFF here and
     * OperatingMode.ON below.
     */
    override fun off(): Call<MachineVisionMetadata> =
        services.rpc().machineVisionOperatingMode(OperatingMode.OFF)

    override fun on(): Call<MachineVisionMetadata> =
        services.rpc().machineVisionOperatingMode(OperatingMode.ON)

    override fun setBarMinimumHeight(
        height: Int): Call<MachineVisionMetadata> =
            services.rpc().machineVisionBarMinimumHeight(height)

    /**
     * minimum and maximum are passed in that order, with no check that minimum does not exceed
     * maximum.
     */
    override fun setBarWidth(
        minimum: Int,
        maximum: Int): Call<MachineVisionMetadata> =
            services.rpc().machineVisionBarWidth(minimum, maximum)

    /**
     * The interface documents 20 to 120 for height, but the value is forwarded without a check.
     */
    override fun setCameraHeight(
        height: Int
    ): Call<MachineVisionMetadata> =
            services.rpc().machineVisionCameraHeight(height)

    /**
     * This is the only method here whose Call yields MachineVisionVersion rather than metadata.
     */
    override fun version(): Call<MachineVisionVersion> =
        services.rpc().machineVisionVersion()
}
