/*
 * Implements Stream by forwarding each request to the RPC object returned by services.rpc() and
 * handing back that RPC's Call unchanged. machineVision() is the one exception: it returns the
 * injected MachineVision directly. The class holds no state beyond its two constructor
 * dependencies. rpc() is fetched on every call rather than cached, so a change in what services
 * returns takes effect on the next method call.
 */
package com.dranerel.ridesafetysdk.domain.stream

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.domain.connection.Services
import com.dranerel.ridesafetysdk.domain.stream.machinevision.MachineVision
import com.dranerel.ridesafetysdk.domain.stream.models.EisMode
import com.dranerel.ridesafetysdk.domain.stream.models.ImageStabilization
import com.dranerel.ridesafetysdk.domain.stream.models.Orientation
import com.dranerel.ridesafetysdk.domain.stream.models.RecordingDuration
import com.dranerel.ridesafetysdk.domain.stream.models.RecordingTime
import com.dranerel.ridesafetysdk.domain.stream.models.VideoParameter

internal class RideSafetyStream(
    private val services: Services,
    private val machineVision: MachineVision
) : Stream {
    /**
     * This setter shares the name orientation with the no-argument getter below. Kotlin picks the
     * overload by whether an Orientation argument is passed.
     */
    override fun orientation(orientation: Orientation): Call<Orientation> =
        services.rpc().orientation(orientation)

    override fun setImageStabilization(imageStabilization: ImageStabilization): Call<ImageStabilization> =
        services.rpc().setImageStabilization(imageStabilization)

    override fun setNormalDuration(time: RecordingTime): Call<RecordingTime> =
        services.rpc().setNormalDuration(time)

    override fun setPrependedVideoRecordingDuration(duration: RecordingDuration)
            : Call<RecordingDuration> =
        services.rpc().setPrependedVideoRecordingDuration(duration)

    override fun setRecordingParameters(videoParameter: VideoParameter): Call<VideoParameter> =
        services.rpc().setRecordingParameters(videoParameter)

    override fun setStreamParameters(videoParameter: VideoParameter): Call<VideoParameter> =
        services.rpc().setStreamParameters(videoParameter)

    /**
     * The getters from here on use inferred return types. Their Call types therefore come from the
     * rpc() methods and must match the Stream signatures for these overrides to compile.
     */
    override fun orientation() = services.rpc().orientation()
    override fun autoOrientationTime() = services.rpc().autoOrientationTime()
    override fun continuousVideoRecording() = services.rpc().continuousVideoRecording()
    override fun eisMode() = services.rpc().eisMode()

    /**
     * EIS on and off have no RPC methods of their own. Both go through setEisMode with a fixed
     * value, so eisModeOff sends EisMode.OFF and eisModeOn sends EisMode.ON.
     */
    override fun eisModeOff() = services.rpc().setEisMode(EisMode.OFF)
    override fun eisModeOn() = services.rpc().setEisMode(EisMode.ON)
    override fun fixedDurationVideoRecording() = services.rpc().fixedDurationVideoRecording()
    override fun imageStabilization() = services.rpc().imageStabilization()
    /**
     * No RPC is made here. The same injected instance is returned each time, not wrapped in a
     * Call, so every caller shares one MachineVision.
     */
    override fun machineVision() = machineVision
    override fun microphoneState() = services.rpc().microphoneState()
    override fun mirror() = services.rpc().mirror()
    /**
     * Unlike EIS, mirror on and off map to dedicated RPC methods rather than a shared setter with
     * a flag.
     */
    override fun mirrorOff() = services.rpc().mirrorOff()
    override fun mirrorOn() = services.rpc().mirrorOn()
    override fun muteMicrophone() = services.rpc().muteMicrophone()
    override fun normalDuration() = services.rpc().normalDuration()
    override fun prependedVideoRecordingDuration() = services.rpc().prependedVideoRecordingDuration()
    override fun recordingParameters() = services.rpc().recordingParameters()
    /**
     * The seconds value is passed to the RPC as-is, with no range check in this class.
     */
    override fun setAutoOrientationTime(timeInSeconds: Int) =
        services.rpc().setAutoOrientationTime(timeInSeconds)

    /**
     * Per the Stream interface, the snapshot Call yields a FileDescriptor rather than a setting
     * value.
     */
    override fun snapshot() = services.rpc().snapshot()
    override fun startVideoRecording() = services.rpc().startVideoRecording()
    override fun stopVideoRecording() = services.rpc().stopVideoRecording()
    override fun streamParameters() = services.rpc().streamParameters()
    override fun unmuteMicrophone() = services.rpc().unmuteMicrophone()
    override fun videoRecordingMode() = services.rpc().videoRecordingMode()
    override fun videoRecordingState() = services.rpc().videoRecordingState()
}
