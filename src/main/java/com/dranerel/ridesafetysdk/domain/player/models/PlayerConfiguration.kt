/*
 * Declares the settings a video player backend reads for debug logging, buffer sizing and timing,
 * and forcing RTP over TCP.
 */
package com.dranerel.ridesafetysdk.domain.player.models

/**
 * Configuration of the video player backend.
 */
interface PlayerConfiguration {

    // Debugging
    fun debugLoggingEnabled(): Boolean

    // Buffering
    fun trimOnReset(): Boolean
    fun individualAllocationSize(): Int
    /**
     * Buffer time bounds, both given in milliseconds.
     */
    fun minimumBufferedMilliseconds(): Int
    fun maximumBufferedMilliseconds(): Int
    fun targetBufferBytes(): Int
    fun prioritizeTimeOverSizeThresholds(): Boolean

    // Transport
    fun forceUseRtpTcp(): Boolean

}
