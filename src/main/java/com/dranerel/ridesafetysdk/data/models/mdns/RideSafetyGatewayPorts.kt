/*
 * Value holder for four nullable ports; each GatewayPorts accessor returns its matching property,
 * null included.
 */
package com.dranerel.ridesafetysdk.data.models.mdns

data class RideSafetyGatewayPorts(
    val nsdPort: Int?,
    val rtspPort: Int?,
    val rpcPort: Int?,
    val httpPort: Int?
) : GatewayPorts {
    override fun nsd(): Int? {
        return nsdPort
    }

    override fun rtsp(): Int? {
        return rtspPort
    }

    override fun rpc(): Int? {
        return rpcPort
    }

    override fun http(): Int? {
        return httpPort
    }
}
