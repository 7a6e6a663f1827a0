/*
 * Internal Ports implementation in which each accessor returns its matching constructor field, and
 * the data class gives value equality.
 */
package com.dranerel.ridesafetysdk.domain.connection.models

internal data class RideSafetyPorts(
    val nsdPort: Int,
    val rtspPort: Int,
    val rpcPort: Int,
    val httpPort: Int
) : Ports {
    override fun nsd() = nsdPort

    override fun rtsp() = rtspPort

    override fun rpc() = rpcPort

    override fun http() = httpPort
}
