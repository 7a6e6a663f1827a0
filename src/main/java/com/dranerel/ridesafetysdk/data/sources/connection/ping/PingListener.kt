package com.dranerel.ridesafetysdk.data.sources.connection.ping

import com.dranerel.ridesafetysdk.data.models.mdns.GatewayConfiguration

/**
 * In RideSafetyPing both callbacks run on a worker thread, once per gateway in every round.
 */
interface PingListener {

    /**
     * Called for every configuration whose gateway answered the ping.
     */
    fun onFound(configuration: GatewayConfiguration)

    /**
     * Called for every configuration whose gateway did not answer the ping.
     */
    fun onLost(configuration: GatewayConfiguration)
}
