/*
 * Holds discovered gateway configurations and one separately chosen configuration. Changes to the
 * collection reach a single registered listener.
 */
package com.dranerel.ridesafetysdk.data.sources.connection.cache.configuration

import com.dranerel.ridesafetysdk.data.models.mdns.GatewayConfiguration

internal interface ConfigurationCache {

    fun add(configuration: GatewayConfiguration)
    fun remove(configuration: GatewayConfiguration)
    fun clear()

    fun select(device: GatewayConfiguration?)
    fun selected(): GatewayConfiguration?

    fun configurations(listener: RideSafetyConfigurationCache.OnChangedListener)
}
