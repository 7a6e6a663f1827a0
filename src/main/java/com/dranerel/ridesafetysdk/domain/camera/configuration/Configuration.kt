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

import java.util.TimeZone

/**
 * This interface defines the different user configurable settings of the RideSafety CAM.
 */
interface Configuration {

    /**
     * Set or get auto start recording function of the RideSafety CAM.
     */
    fun autoStartRecording(): Call<AutoStartRecording>

    /**
     * Sends the new value and yields the state the camera returns, which may differ from the
     * argument.
     */
    fun setAutoStartRecording(autoStart: AutoStartRecording): Call<AutoStartRecording>

    /**
     * Set or get auto start streaming function of the RideSafety CAM.
     */
    fun autoStartStream(): Call<AutoStartStream>

    /**
     * Like setAutoStartRecording, the result is the value reported back by the camera.
     */
    fun setAutoStartStream(autoStart: AutoStartStream): Call<AutoStartStream>

    /**
     * The current video storage card information of the RideSafety CAM.
     */
    fun cardStatus(): Call<CardStatus>

    /**
     * The system date time of the RideSafety CAM.
     */
    fun dateTime(): Call<DateTime>

    /**
     * Set the RideSafety CAM to standby state from active state.
     */
    fun enterStandby(): Call<StandbyState>

    /**
     * The current user defined event information applied to the RideSafety CAM.
     */
    fun eventInfo(): Call<EventInfo>

    /**
     * Set user defined event information of the RideSafety CAM.
     */
    fun setEventInfo(info: EventInfo): Call<EventInfo>

    /**
     * Set the RideSafety CAM to active state from standby state.
     */
    fun exitStandby(): Call<StandbyState>

    /**
     * Reset all configuration settings of the RideSafety CAM.
     */
    fun factoryReset(): Call<Boolean>

    /**
     * The force threshold of the RideSafety CAM.
     */
    fun forceThreshold(): Call<ForceThreshold>

    /**
     * Set force threshold of the RideSafety CAM.
     */
    fun setForceThreshold(threshold: ForceThreshold): Call<ForceThreshold>

    /**
     * Format the SD card
     */
    fun formatCard(): Call<FormatCardState>

    /**
     * Format the eMMC card
     */
    fun formatEmmc(): Call<FormatCardState>

    /**
     * Set or get function of the RideSafety CAM's Power Key.
     */
    fun powerKeyControl(): Call<PowerKeyControl>

    /**
     * Returns the power key setting the camera reports after the change.
     */
    fun setPowerKeyControl(control: PowerKeyControl): Call<PowerKeyControl>

    /**
     * Standby state of the RideSafety CAM.
     */
    fun standbyState(): Call<StandbyState>

    /**
     * The video storage device of the RideSafety CAM is EMMC or SDCARD.
     */
    fun storageMode(): Call<StorageMode>

    /**
     * Set or get timestamp format of the RideSafety CAM.
     */
    fun timeFormat(): Call<TimeFormatState>

    /**
     * The returned format is the camera's reply, not an echo of the argument.
     */
    fun setTimeFormat(format: TimeFormatState): Call<TimeFormatState>

    /**
     * Set the video storage device of the RideSafety CAM to EMMC.
     */
    fun useEmmc(): Call<StorageMode>

    /**
     * Set the video storage device of the RideSafety CAM to SDCARD.
     */
    fun useSdcard(): Call<StorageMode>

    /**
     * Storage health status of the RideSafety CAM for the given storage type.
     */
    fun storageHealth(type: StorageType): Call<StorageHealth>

    /**
     * Region of RideSafety CAM
     */
    fun region(): Call<DeviceRegion>

    /**
     * Overload with an argument sets the region; the one without reads it.
     */
    fun region(region: DeviceRegion): Call<DeviceRegion>

    /**
     * Update date time of RideSafety CAM
     */
    fun syncDateTime(currentTimeMillis: Long, zone: TimeZone): Call<DateTime>

    /**
     * Set automatic date time sync state
     */
    fun syncDateTimeAutomatically(state: AutoTimeState): Call<Boolean>

    /**
     * Update GPS information
     */
    fun syncGpsInfo(location: Location): Call<Boolean>
}
