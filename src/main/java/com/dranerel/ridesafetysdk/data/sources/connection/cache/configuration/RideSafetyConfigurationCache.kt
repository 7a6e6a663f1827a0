/*
 * Keeps gateway configurations in an in-memory set plus one selected configuration. add, remove
 * and clear each replace the set and pass a fresh list copy to the registered listener. select
 * only stores a reference and never notifies.
 */
package com.dranerel.ridesafetysdk.data.sources.connection.cache.configuration

import com.dranerel.ridesafetysdk.data.models.mdns.GatewayConfiguration
import com.dranerel.ridesafetysdk.data.sources.connection.cache.device.RideSafetyConfigurationStateException

internal class RideSafetyConfigurationCache : ConfigurationCache {

    private var onChangedListener: OnChangedListener? = null
    private var currentConfiguration: GatewayConfiguration? = null

    /**
     * Because this is a set, adding a configuration equal to one already held leaves the contents
     * unchanged, though the listener is still called.
     */
    private var configurations: Set<GatewayConfiguration> = emptySet()

    override fun add(
        configuration: GatewayConfiguration
    ) {
        configurations += configuration
        onChangedListener?.onChange(configurations.toList())
    }

    override fun clear() {
        configurations = emptySet()
        onChangedListener?.onChange(configurations.toList())
    }

    override fun configurations(listener: OnChangedListener) {
        // Registering replaces any earlier listener and immediately sends it the current list, so
        // a late subscriber starts from the present state.
        onChangedListener = listener
        onChangedListener?.onChange(configurations.toList())
            ?: throw RideSafetyConfigurationStateException("Change listener is null.")
    }

    override fun remove(
        configuration: GatewayConfiguration
    ) {
        configurations -= configuration
        onChangedListener?.onChange(configurations.toList())
    }

    /**
     * The selection need not be in the set, and neither remove nor clear resets it.
     */
    override fun select(device: GatewayConfiguration?) {
        currentConfiguration = device
    }

    override fun selected(): GatewayConfiguration? {
        return currentConfiguration
    }

    interface OnChangedListener {
        fun onChange(configurations: List<GatewayConfiguration>)
    }
}
