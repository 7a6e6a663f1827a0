/*
 * Contract for four gateway port numbers, each of which may be null.
 */
package com.dranerel.ridesafetysdk.data.models.mdns

interface GatewayPorts {
    fun nsd(): Int?

    fun rtsp(): Int?

    fun rpc(): Int?

    fun http(): Int?
}
