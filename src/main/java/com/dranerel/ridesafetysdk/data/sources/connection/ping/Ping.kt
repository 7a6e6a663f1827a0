package com.dranerel.ridesafetysdk.data.sources.connection.ping

import com.dranerel.ridesafetysdk.data.models.mdns.GatewayConfiguration

/**
 * Periodically checks whether each added gateway answers and reports the result; configurations
 * are keyed by their unique identifier.
 */
interface Ping {

    /**
     * Adds a new [configuration] which will be used for the bind process.
     */
    fun add(configuration: GatewayConfiguration)

    /**
     * Removes the [configuration] from the bind process.
     */
    fun remove(configuration: GatewayConfiguration)

    /**
     * Starts the ping process which will periodically run with a static interval.
     */
    fun start()

    /**
     * Stops the ping process, which will end the periodic calls but will keep the current added configurations.
     */
    fun stop()

    /**
     * Sets the listener for discovered, lost gateways.
     */
    fun setListener(listener: PingListener?)
}
