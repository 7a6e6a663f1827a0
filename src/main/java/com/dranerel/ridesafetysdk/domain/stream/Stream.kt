package com.dranerel.ridesafetysdk.domain.stream

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.domain.files.models.FileDescriptor
import com.dranerel.ridesafetysdk.domain.stream.machinevision.MachineVision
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

/**
 * Stream export
 */
interface Stream {
    /**
     * Access to orientation value
     */
    fun orientation(): Call<Orientation>

    /**
     * Sets orientation value
     */
    fun orientation(orientation: Orientation): Call<Orientation>

    /**
     * Access to auto orientation time value
     */
    fun autoOrientationTime(): Call<Int>

    /**
     * Sets auto orientation value
     */
    fun setAutoOrientationTime(timeInSeconds: Int): Call<Int>

    /**
     * Access to continuous video recording value
     */
    fun continuousVideoRecording(): Call<RecordingMode>

    /**
     * Access to EIS mode
     */
    fun eisMode(): Call<EisMode>

    /**
     * Turn EIS off
     */
    fun eisModeOff(): Call<EisMode>

    /**
     * Turn EIS on
     */
    fun eisModeOn(): Call<EisMode>

    /**
     * Access to fixed duration video recording value
     */
    fun fixedDurationVideoRecording(): Call<RecordingMode>

    /**
     * Access to image stabilization value
     */
    fun imageStabilization(): Call<ImageStabilization>

    /**
     * Sets image stabilization
     */
    fun setImageStabilization(imageStabilization: ImageStabilization)
            : Call<ImageStabilization>

    /**
     * Access to Machine Vision interface
     */
    fun machineVision(): MachineVision

    /**
     * Access to microphone state
     */
    fun microphoneState(): Call<MicrophoneState>

    /**
     * Access mirror state
     */
    fun mirror(): Call<Mirror>

    /**
     * Force mirror state to off
     */
    fun mirrorOff(): Call<Mirror>

    /**
     * Force mirror state to on
     */
    fun mirrorOn(): Call<Mirror>

    /**
     * Forces microphone state to muted
     */
    fun muteMicrophone(): Call<MicrophoneState>

    /**
     * Access to normal duration
     */
    fun normalDuration(): Call<RecordingTime>

    /**
     * Sets normal duration
     */
    fun setNormalDuration(time: RecordingTime): Call<RecordingTime>

    /**
     * Access to prepended video recording duration
     */
    fun prependedVideoRecordingDuration(): Call<RecordingDuration>

    /**
     * Sets values for prepended video recording
     */
    fun setPrependedVideoRecordingDuration(duration: RecordingDuration)
            : Call<RecordingDuration>

    /**
     * Access to recording parameters
     */
    fun recordingParameters(): Call<VideoParameter>

    /**
     * Sets values for recording parameters
     */
    fun setRecordingParameters(videoParameter: VideoParameter): Call<VideoParameter>

    /**
     * Takes a snapshot
     */
    fun snapshot(): Call<FileDescriptor>

    /**
     * Forces video recording state to start recording
     */
    fun startVideoRecording(): Call<RecordingState>

    /**
     * Forces video recording state to stop recording
     */
    fun stopVideoRecording(): Call<RecordingState>

    /**
     * Access to stream parameters
     */
    fun streamParameters(): Call<VideoParameter>

    /**
     * Sets value for stream parameters
     */
    fun setStreamParameters(videoParameter: VideoParameter): Call<VideoParameter>

    /**
     * Forces microphone state to unmuted
     */
    fun unmuteMicrophone(): Call<MicrophoneState>

    /**
     * Access to video recording mode
     */
    fun videoRecordingMode(): Call<RecordingMode>

    /**
     * Access to video recording state
     */
    fun videoRecordingState(): Call<RecordingState>
}
