/*
 * Immutable data class holding a gateway's identifier, optional address and four optional ports,
 * served through GatewayConfiguration.
 */
package com.dranerel.ridesafetysdk.data.models.mdns

data class RideSafetyGatewayConfiguration(
    private val uniqueIdentifier: String,

    /**
     * Address of the gateway.
     */
    private val address: String?,

    private val nsdPort: Int?,
    private val rtspPort: Int?,
    private val rpcPort: Int?,
    private val httpPort: Int?,
) : GatewayConfiguration {
    /**
     * Builds a new RideSafetyGatewayPorts on every call, so the results compare equal by value but
     * are distinct objects.
     */
    override fun ports(): GatewayPorts {
        return RideSafetyGatewayPorts(
            nsdPort = nsdPort,
            rtspPort = rtspPort,
            rpcPort = rpcPort,
            httpPort = httpPort
        )
    }

    override fun address(): String? {
        return address
    }

    override fun uniqueIdentifier(): String {
        return this.uniqueIdentifier
    }
}
