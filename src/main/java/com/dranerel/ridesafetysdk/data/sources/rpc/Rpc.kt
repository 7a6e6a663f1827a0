/*
 * Declares the operations the SDK exposes to a camera device over its RPC connection, from LED,
 * watermark and recording control to file listing, storage, firmware and machine vision tuning.
 * Connection is driven through connect and disconnect with listener objects, and incoming
 * notifications are delivered to the callback given to listen. Every other operation returns a
 * Call typed by the result it reports. Many features come as on, off and query methods that all
 * report the same state type, so callers read the resulting state the same way whichever method
 * they used.
 */
package com.dranerel.ridesafetysdk.data.sources.rpc

import android.location.Location
import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.Callback
import com.dranerel.ridesafetysdk.data.sources.rpc.tcp.ConnectListener
import com.dranerel.ridesafetysdk.data.sources.rpc.tcp.DisconnectListener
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
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.InitiateUpdateResult
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.InstallAppStatus
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.InstallState
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.PrepareState
import com.dranerel.ridesafetysdk.domain.camera.led.models.LedLightType
import com.dranerel.ridesafetysdk.domain.camera.led.models.LedState
import com.dranerel.ridesafetysdk.domain.camera.led.models.SosLedState
import com.dranerel.ridesafetysdk.domain.camera.led.models.SosTimerState
import com.dranerel.ridesafetysdk.domain.camera.status.models.About
import com.dranerel.ridesafetysdk.domain.camera.status.models.BatteryStatus
import com.dranerel.ridesafetysdk.domain.camera.status.models.SensorData
import com.dranerel.ridesafetysdk.domain.camera.status.models.ServerState
import com.dranerel.ridesafetysdk.domain.camera.status.models.StorageInfo
import com.dranerel.ridesafetysdk.domain.camera.watermark.models.WatermarkState
import com.dranerel.ridesafetysdk.domain.connection.models.Notification
import com.dranerel.ridesafetysdk.domain.files.models.FileDescriptor
import com.dranerel.ridesafetysdk.domain.files.models.FileType
import com.dranerel.ridesafetysdk.domain.files.models.MonthDescriptor
import com.dranerel.ridesafetysdk.domain.files.models.PageDescriptor
import com.dranerel.ridesafetysdk.domain.files.models.PeriodDescriptor
import com.dranerel.ridesafetysdk.domain.stream.machinevision.models.MachineVisionMetadata
import com.dranerel.ridesafetysdk.domain.stream.machinevision.models.MachineVisionSettings
import com.dranerel.ridesafetysdk.domain.stream.machinevision.models.MachineVisionVersion
import com.dranerel.ridesafetysdk.domain.stream.machinevision.models.MetadataEnvironment
import com.dranerel.ridesafetysdk.domain.stream.machinevision.models.OperatingMode
import com.dranerel.ridesafetysdk.domain.stream.machinevision.models.ViewMode
import com.dranerel.ridesafetysdk.domain.stream.models.EisMode
import com.dranerel.ridesafetysdk.domain.stream.models.ImageStabilization
import com.dranerel.ridesafetysdk.domain.stream.models.MicrophoneState
import com.dranerel.ridesafetysdk.domain.stream.models.Mirror
import com.dranerel.ridesafetysdk.domain.stream.models.Orientation
import com.dranerel.ridesafetysdk.domain.stream.models.RecordingDuration
import com.dranerel.ridesafetysdk.domain.stream.models.RecordingMode
import com.dranerel.ridesafetysdk.domain.stream.models.RecordingState
import com.dranerel.ridesafetysdk.domain.stream.models.RecordingTime
import com.dranerel.ridesafetysdk.domain.stream.models.VideoParameter
import java.time.LocalDate
import java.time.Month
import java.time.Year
import java.util.TimeZone

/**
 * Only connect, disconnect and listen return nothing, so their outcome reaches the caller solely
 * through the listener or callback passed in; every other method yields a Call.
 */
interface Rpc {
    /**
     * The connection result is reported to the ConnectListener, not returned.
     */
    fun connect(listener: ConnectListener)
    fun disconnect(listener: DisconnectListener)

    /**
     * The callback parameter is nullable, and the star-projected Notification type lets one
     * callback receive notifications with any payload type, so the receiver has to check the
     * payload type itself.
     */
    fun listen(callback: Callback<Notification<*>>?)
    /**
     * Pairing reports a String, unlike most commands, which report a Boolean or a state type.
     */
    fun pair(): Call<String>
    /**
     * The on, off and query LED methods all take the light type and report an LedState, so one
     * handler can process any of them.
     */
    fun ledOn(type: LedLightType): Call<LedState>
    fun ledOff(type: LedLightType): Call<LedState>
    fun ledState(type: LedLightType): Call<LedState>
    /**
     * The bounds are plain Ints; the signature imposes no range or ordering between minimum and
     * maximum, and the outcome is only a Boolean.
     */
    fun ledBrightness(minimum: Int, maximum: Int): Call<Boolean>
    fun sysAbout(): Call<About>
    fun eventInfo(): Call<EventInfo>
    /**
     * The setter reports an EventInfo rather than a Boolean, matching the type returned by
     * eventInfo.
     */
    fun setEventInfo(info: EventInfo): Call<EventInfo>
    /**
     * Reboot, shutdown and factory reset report only a Boolean result.
     */
    fun reboot(): Call<Boolean>
    fun shutdown(): Call<Boolean>
    fun factoryReset(): Call<Boolean>
    fun dateTime(): Call<DateTime>
    /**
     * Takes a millisecond timestamp and a java.util.TimeZone as separate arguments and reports the
     * resulting DateTime.
     */
    fun syncDateTime(currentTimeMillis: Long, zone: TimeZone): Call<DateTime>
    fun mirrorOn(): Call<Mirror>
    fun mirrorOff(): Call<Mirror>
    fun mirror(): Call<Mirror>
    fun sensorData(): Call<SensorData>
    fun batteryStatus(): Call<BatteryStatus>
    /**
     * The subscription methods report only Booleans, including the subscribed query.
     */
    fun unsubscribe(): Call<Boolean>
    fun subscribe(): Call<Boolean>
    fun subscribed(): Call<Boolean>
    fun unpair(): Call<Boolean>
    fun forceThreshold(): Call<ForceThreshold>
    fun setForceThreshold(threshold: ForceThreshold): Call<ForceThreshold>
    fun startVideoRecording(): Call<RecordingState>
    fun stopVideoRecording(): Call<RecordingState>
    fun videoRecordingState(): Call<RecordingState>
    /**
     * Stream and recording parameters are separate VideoParameter values; the stream setter is
     * setStreamParameters.
     */
    fun streamParameters(): Call<VideoParameter>
    fun recordingParameters(): Call<VideoParameter>
    fun setRecordingParameters(videoParameter: VideoParameter): Call<VideoParameter>
    /**
     * Files are listed one page per call, filtered by FileType; the page index is a plain Int and
     * each call yields one PageDescriptor.
     */
    fun files(type: FileType, page: Int): Call<PageDescriptor>
    /**
     * Deletes every listed path in one call and reports a single Boolean for the whole list, not
     * one result per path.
     */
    fun deleteFiles(paths: List<String>): Call<Boolean>
    /**
     * Watermark control comes in show, hide and state triples for the overall watermark and for
     * sensor data, logo, location and timestamp; each of these methods reports a WatermarkState.
     */
    fun showWatermark(): Call<WatermarkState>
    fun hideWatermark(): Call<WatermarkState>
    fun watermarkState(): Call<WatermarkState>
    fun showWatermarkSensorData(): Call<WatermarkState>
    fun hideWatermarkSensorData(): Call<WatermarkState>
    fun watermarkSensorDataState(): Call<WatermarkState>
    fun showWatermarkLogo(): Call<WatermarkState>
    fun hideWatermarkLogo(): Call<WatermarkState>
    fun watermarkLogoState(): Call<WatermarkState>
    fun showWatermarkLocation(): Call<WatermarkState>
    fun hideWatermarkLocation(): Call<WatermarkState>
    fun watermarkLocationState(): Call<WatermarkState>
    fun showWatermarkTimestamp(): Call<WatermarkState>
    fun hideWatermarkTimestamp(): Call<WatermarkState>
    fun watermarkTimestampState(): Call<WatermarkState>
    /**
     * The SOS LED reports a SosLedState while its timer methods report a separate SosTimerState.
     */
    fun sosLedOn(): Call<SosLedState>
    fun sosLedOff(): Call<SosLedState>
    fun sosLedState(): Call<SosLedState>
    fun sosLedTimer(): Call<SosTimerState>
    fun sosLedTimerOff(): Call<SosTimerState>
    fun storageInfo(): Call<StorageInfo>
    /**
     * The orientation name is overloaded: the no-argument form reads the value and the
     * one-argument form supplies a new Orientation; both report an Orientation.
     */
    fun orientation(): Call<Orientation>
    fun orientation(orientation: Orientation): Call<Orientation>
    /**
     * EIS mode and image stabilization use distinct types, EisMode and ImageStabilization, each
     * with its own getter and setter.
     */
    fun eisMode(): Call<EisMode>
    fun imageStabilization(): Call<ImageStabilization>
    fun setImageStabilization(imageStabilization: ImageStabilization): Call<ImageStabilization>
    fun setEisMode(mode: EisMode): Call<EisMode>
    fun checkResource(path: String): Call<Boolean>
    fun microphoneState(): Call<MicrophoneState>
    fun muteMicrophone(): Call<MicrophoneState>
    fun unmuteMicrophone(): Call<MicrophoneState>
    /**
     * A snapshot reports a FileDescriptor for the captured file.
     */
    fun snapshot(): Call<FileDescriptor>
    /**
     * Both recording mode switches and the query report a RecordingMode.
     */
    fun continuousVideoRecording(): Call<RecordingMode>
    fun fixedDurationVideoRecording(): Call<RecordingMode>
    fun videoRecordingMode(): Call<RecordingMode>
    /**
     * The auto-orientation time is exchanged as a bare Int, in seconds according to the setter's
     * parameter name.
     */
    fun autoOrientationTime(): Call<Int>
    fun setAutoOrientationTime(timeInSeconds: Int): Call<Int>
    fun standbyTime(): Call<StandbyState>
    fun setStandbyTime(state: StandbyState): Call<StandbyState>
    /**
     * The automatic SOS LED methods share SosLedState with the manual SOS LED methods.
     */
    fun autoSosLedOn(): Call<SosLedState>
    fun autoSosLedOff(): Call<SosLedState>
    fun autoSosLedState(): Call<SosLedState>
    fun updatePatternConfiguration(): Call<Boolean>
    fun machineVisionVersion(): Call<MachineVisionVersion>
    fun setStreamParameters(videoParameter: VideoParameter): Call<VideoParameter>
    /**
     * Reports only a Boolean, unlike most setters, which report back a state type.
     */
    fun autoTime(state: AutoTimeState): Call<Boolean>
    /**
     * Every machine vision tuning call, from view and operating mode through filters, colors and
     * alert levels, reports a MachineVisionMetadata.
     */
    fun machineVisionViewMode(mode: ViewMode): Call<MachineVisionMetadata>
    /**
     * Apps are addressed by a package name string; RpcConstants holds one such identifier.
     */
    fun startApp(packageName: String): Call<Boolean>
    fun stopApp(packageName: String): Call<Boolean>
    /**
     * java.time types select the period: a single LocalDate for files, and a Year plus Month for
     * the dates that hold videos.
     */
    fun filesByDate(date: LocalDate): Call<PeriodDescriptor>
    fun datesWithVideos(year: Year, month: Month): Call<MonthDescriptor>
    fun machineVisionOperatingMode(mode: OperatingMode): Call<MachineVisionMetadata>
    fun machineVisionCameraHeight(height: Int): Call<MachineVisionMetadata>
    fun machineVisionMetadataEnvironment(environment: MetadataEnvironment): Call<MachineVisionMetadata>
    fun machineVisionFilterOffset(coefficient: Float): Call<MachineVisionMetadata>
    fun machineVisionRisingFilter(coefficient: Float): Call<MachineVisionMetadata>
    fun machineVisionFallingFilter(coefficient: Float): Call<MachineVisionMetadata>
    fun machineVisionBarWidth(minimum: Int, maximum: Int): Call<MachineVisionMetadata>
    fun machineVisionBarMinimumHeight(height: Int): Call<MachineVisionMetadata>
    /**
     * Colors are passed as plain Ints; this signature fixes no color encoding.
     */
    fun machineVisionHighRiskColor(color: Int): Call<MachineVisionMetadata>
    fun machineVisionMediumRiskColor(color: Int): Call<MachineVisionMetadata>
    fun machineVisionLowRiskColor(color: Int): Call<MachineVisionMetadata>
    fun machineVisionHighAlertOn(): Call<MachineVisionMetadata>
    fun machineVisionHighAlertOff(): Call<MachineVisionMetadata>
    /**
     * Each alert level takes time, distance and speed thresholds as Floats in that order, and the
     * medium and low variants share this shape.
     */
    fun machineVisionHighAlertThresholds(
        time: Float, distance: Float, speed: Float
    ): Call<MachineVisionMetadata>
    fun machineVisionMediumAlertOn(): Call<MachineVisionMetadata>
    fun machineVisionMediumAlertOff(): Call<MachineVisionMetadata>
    fun machineVisionMediumAlertThresholds(
        time: Float, distance: Float, speed: Float
    ): Call<MachineVisionMetadata>
    fun machineVisionLowAlertOn(): Call<MachineVisionMetadata>
    fun machineVisionLowAlertOff(): Call<MachineVisionMetadata>
    fun machineVisionLowAlertThresholds(
        time: Float, distance: Float, speed: Float
    ): Call<MachineVisionMetadata>
    /**
     * The settings argument is nullable.
     */
    fun machineVisionSyncSettings(settings: MachineVisionSettings?): Call<MachineVisionMetadata>
    fun region(): Call<DeviceRegion>
    fun setRegion(region: DeviceRegion): Call<DeviceRegion>
    /**
     * Turning the region off reports a Boolean rather than a DeviceRegion.
     */
    fun setRegionOff(): Call<Boolean>
    fun autoStartStream(): Call<AutoStartStream>
    fun setAutoStartStream(autoStart: AutoStartStream): Call<AutoStartStream>
    fun powerKeyControl(): Call<PowerKeyControl>
    fun setPowerKeyControl(control: PowerKeyControl): Call<PowerKeyControl>
    fun checkFirmware(): Call<InstallState>
    /**
     * Takes a checksum string and a nullable final filename; mergeFirmwareSlices takes the same
     * pair.
     */
    fun updateFirmware(checksum: String, finalFilename: String?): Call<InitiateUpdateResult>
    fun cardStatus(): Call<CardStatus>
    fun formatCard(): Call<FormatCardState>
    fun timeFormat(): Call<TimeFormatState>
    fun setTimeFormat(format: TimeFormatState): Call<TimeFormatState>
    /**
     * Passes an android.location.Location and reports only a Boolean.
     */
    fun syncGpsInfo(location: Location): Call<Boolean>
    fun setNormalDuration(time: RecordingTime): Call<RecordingTime>
    fun normalDuration(): Call<RecordingTime>

    /**
     * Formatting eMMC reports the same FormatCardState type as formatCard.
     */
    fun formatEmmc(): Call<FormatCardState>
    fun autoStartRecording(): Call<AutoStartRecording>
    fun setAutoStartRecording(autoStart: AutoStartRecording): Call<AutoStartRecording>
    fun setPrependedVideoRecordingDuration(duration: RecordingDuration): Call<RecordingDuration>
    fun prependedVideoRecordingDuration(): Call<RecordingDuration>
    fun setStorageMode(mode: StorageMode): Call<StorageMode>
    /**
     * Reports a List of InstallAppStatus rather than a single result.
     */
    fun installAppsFromCard(): Call<List<InstallAppStatus>>
    /**
     * Health is queried per StorageType.
     */
    fun storageHealth(type: StorageType): Call<StorageHealth>
    /**
     * Besides the checksum and nullable final filename, the merge takes the first and last slice
     * numbers as Longs.
     */
    fun mergeFirmwareSlices(
        checksum: String, firstSlice: Long, lastSlice: Long, finalFilename: String?
    ): Call<Boolean>

    fun serverState(): Call<ServerState>
    fun storageMode(): Call<StorageMode>
    /**
     * Capacity is a bare Int, separate from the BatteryStatus that batteryStatus reports.
     */
    fun batteryCapacity(): Call<Int>
    /**
     * Takes a size as a Long and a version string, and reports a PrepareState.
     */
    fun prepareFirmware(size: Long, version: String): Call<PrepareState>
    fun uninstallApp(packageName: String): Call<Boolean>
}
