/*
 * Carries out the Configuration contract by forwarding each call to the RPC object obtained from
 * the shared Services. Every method is a single delegation that returns the Call produced by
 * services.rpc() without inspecting or changing it. A few convenience methods fix the argument for
 * the caller, mapping standby and storage-mode operations onto generic RPC setters. Some methods
 * map onto RPC names that differ from their own, such as standbyState to standbyTime and
 * syncDateTimeAutomatically to autoTime.
 */
package com.dranerel.ridesafetysdk.domain.camera.configuration

import android.location.Location

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.AutoStartRecording
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.AutoStartStream
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.AutoTimeState
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.CardStatus
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.DateTime
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.DeviceRegion
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.EventInfo
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.ForceThreshold
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.FormatCardState
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.PowerKeyControl
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.StandbyState
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.StorageHealth
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.StorageMode
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.StorageType
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.TimeFormatState
import com.dranerel.ridesafetysdk.domain.connection.Services

import java.util.TimeZone

/**
 * Internal, so code outside the module reaches it only through the Configuration type, for example
 * via RideSafetyCamera.configuration().
 */
internal class RideSafetyCameraConfiguration(private val services: Services) : Configuration {

    override fun autoStartRecording(): Call<AutoStartRecording> {
        // services.rpc() is evaluated on each call rather than cached in a field, so every method
        // uses whatever instance services returns at that moment.
        return services.rpc().autoStartRecording()
    }

    override fun autoStartStream(): Call<AutoStartStream> {
        return services.rpc().autoStartStream()
    }

    override fun cardStatus(): Call<CardStatus> {
        return services.rpc().cardStatus()
    }

    override fun dateTime(): Call<DateTime> {
        return services.rpc().dateTime()
    }

    /**
     * Entering and leaving standby share one RPC setter, and only the StandbyState constant
     * differs: ENTER here, EXIT in exitStandby.
     */
    override fun enterStandby(): Call<StandbyState> {
        return services.rpc().setStandbyTime(StandbyState.ENTER)
    }

    override fun eventInfo(): Call<EventInfo> {
        return services.rpc().eventInfo()
    }

    override fun exitStandby(): Call<StandbyState> {
        return services.rpc().setStandbyTime(StandbyState.EXIT)
    }

    /**
     * The class adds no guard or confirmation before delegating the reset.
     */
    override fun factoryReset(): Call<Boolean> {
        return services.rpc().factoryReset()
    }

    override fun forceThreshold(): Call<ForceThreshold> {
        return services.rpc().forceThreshold()
    }

    /**
     * formatCard and formatEmmc call separate RPCs and neither checks which storage storageMode
     * reports as in use.
     */
    override fun formatCard(): Call<FormatCardState> {
        return services.rpc().formatCard()
    }

    override fun formatEmmc(): Call<FormatCardState> {
        return services.rpc().formatEmmc()
    }

    override fun powerKeyControl(): Call<PowerKeyControl> {
        return services.rpc().powerKeyControl()
    }

    /**
     * The standby state is read through the RPC named standbyTime, the counterpart of the
     * setStandbyTime calls above.
     */
    override fun standbyState(): Call<StandbyState> {
        return services.rpc().standbyTime()
    }

    override fun storageMode(): Call<StorageMode> {
        return services.rpc().storageMode()
    }

    override fun timeFormat(): Call<TimeFormatState> {
        return services.rpc().timeFormat()
    }

    /**
     * useEmmc and useSdcard pass a fixed StorageMode to setStorageMode, so no other mode can be
     * chosen through this class.
     */
    override fun useEmmc(): Call<StorageMode> {
        return services.rpc().setStorageMode(StorageMode.EMMC)
    }

    override fun useSdcard(): Call<StorageMode> {
        return services.rpc().setStorageMode(StorageMode.SDCARD)
    }

    /**
     * The type is passed through unchanged, so the result describes the storage the caller names,
     * not necessarily the one storageMode reports.
     */
    override fun storageHealth(type: StorageType): Call<StorageHealth> {
        return services.rpc().storageHealth(type)
    }

    /**
     * Each setter passes its value unchanged and returns a Call typed like its argument; no
     * validation or range check happens in this class.
     */
    override fun setAutoStartRecording(autoStart: AutoStartRecording): Call<AutoStartRecording> {
        return services.rpc().setAutoStartRecording(autoStart)
    }

    override fun setAutoStartStream(autoStart: AutoStartStream): Call<AutoStartStream> {
        return services.rpc().setAutoStartStream(autoStart)
    }

    override fun setEventInfo(info: EventInfo): Call<EventInfo> {
        return services.rpc().setEventInfo(info)
    }

    override fun setForceThreshold(threshold: ForceThreshold): Call<ForceThreshold> {
        return services.rpc().setForceThreshold(threshold)
    }

    override fun setPowerKeyControl(control: PowerKeyControl): Call<PowerKeyControl> {
        return services.rpc().setPowerKeyControl(control)
    }

    override fun setTimeFormat(format: TimeFormatState): Call<TimeFormatState> {
        return services.rpc().setTimeFormat(format)
    }

    /**
     * region is overloaded: without an argument it reads the value, and with one it writes through
     * setRegion.
     */
    override fun region(): Call<DeviceRegion> {
        return services.rpc().region()
    }

    override fun region(region: DeviceRegion): Call<DeviceRegion> {
        return services.rpc().setRegion(region)
    }

    /**
     * Sends the caller's millisecond time and zone as given; this class reads no clock itself.
     */
    override fun syncDateTime(currentTimeMillis: Long, zone: TimeZone): Call<DateTime> {
        return services.rpc().syncDateTime(currentTimeMillis, zone)
    }

    /**
     * Unlike the other setters here, this returns a Boolean Call rather than the state that was
     * set.
     */
    override fun syncDateTimeAutomatically(state: AutoTimeState): Call<Boolean> {
        return services.rpc().autoTime(state)
    }

    /**
     * The whole Location object is handed to the RPC layer, which decides what is sent from it.
     */
    override fun syncGpsInfo(location: Location): Call<Boolean> {
        return services.rpc().syncGpsInfo(location)
    }
}
