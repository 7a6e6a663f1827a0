/*
 * Stores paired devices keyed by unique identifier and builds a paired device from a gateway
 * configuration. Changes go to one listener, and persistence is exposed through explicit load and
 * save.
 */
package com.dranerel.ridesafetysdk.data.sources.connection.cache.device

import com.dranerel.ridesafetysdk.data.models.mdns.GatewayConfiguration
import com.dranerel.ridesafetysdk.domain.camera.status.models.About
import com.dranerel.ridesafetysdk.domain.connection.models.Device

internal interface DeviceCache {

    fun add(device: Device)
    fun remove(uniqueIdentifier: String)
    fun clear()

    fun pair(
        uniqueIdentifier: String,
        configuration: GatewayConfiguration,
        about: About?
    )
    fun unpair(uniqueIdentifier: String)

    fun paired(listener: RideSafetyDeviceCache.OnChangedListener)

    fun load()
    fun save()
}
