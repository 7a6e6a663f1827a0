/*
 * Immutable Device implementation that keeps all fields private and exposes them only through the
 * Device accessors.
 */
package com.dranerel.ridesafetysdk.domain.connection.models

import com.dranerel.ridesafetysdk.domain.camera.status.models.About

data class RideSafetyDevice(
    private val uniqueIdentifier: String,
    private val address: String,
    private val nsdPort: Int,
    private val rtspPort: Int,
    private val rpcPort: Int,
    private val httpPort: Int,
    private val about: About?,
    private val lastPairedTimeMillis: Long
) : Device {
    /**
     * Builds a new RideSafetyPorts from the four stored ports on every call, so callers get
     * objects that are equal by value but not the same instance.
     */
    override fun ports(): Ports = RideSafetyPorts(
        nsdPort = nsdPort,
        rtspPort = rtspPort,
        rpcPort = rpcPort,
        httpPort = httpPort
    )

    override fun about() = about

    override fun address() = address

    override fun lastPairedTimeMillis() = lastPairedTimeMillis

    override fun uniqueIdentifier() = uniqueIdentifier
}
