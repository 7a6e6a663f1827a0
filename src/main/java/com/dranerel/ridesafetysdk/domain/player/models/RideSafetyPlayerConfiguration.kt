/*
 * Provides an immutable player configuration whose constructor defaults give a complete setup, so
 * callers pass only the values they change as named arguments or through copy(); each interface
 * method returns its matching property unchanged.
 */
package com.dranerel.ridesafetysdk.domain.player.models

data class RideSafetyPlayerConfiguration (


    /* Debugging */


    val debugLoggingEnabled: Boolean = false,


    /* Buffering */


    val trimOnReset: Boolean = true,

    val individualAllocationSize: Int = 16,
    val minimumBufferedMilliseconds: Int = 50,
    val maximumBufferedMilliseconds: Int = 2500,
    val targetBufferBytes: Int = 12800 * 1024,     // Total of 12800 KiB

    val prioritizeTimeOverSizeThresholds: Boolean = true,


    /* Transport */


    val forceUseRtpTcp: Boolean = false

) : PlayerConfiguration {

    override fun debugLoggingEnabled(): Boolean = debugLoggingEnabled

    override fun trimOnReset(): Boolean = trimOnReset

    override fun individualAllocationSize(): Int = individualAllocationSize

    /**
     * The defaults of 50 and 2500 set the lower and upper buffered-time bounds.
     */
    override fun minimumBufferedMilliseconds(): Int = minimumBufferedMilliseconds

    override fun maximumBufferedMilliseconds(): Int = maximumBufferedMilliseconds

    /**
     * The default 12800 * 1024 works out to 13,107,200 bytes, well within Int range.
     */
    override fun targetBufferBytes(): Int = targetBufferBytes

    override fun prioritizeTimeOverSizeThresholds(): Boolean = prioritizeTimeOverSizeThresholds

    override fun forceUseRtpTcp(): Boolean = forceUseRtpTcp

}
