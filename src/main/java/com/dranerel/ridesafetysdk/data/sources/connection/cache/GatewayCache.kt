/*
 * Exposes two gateway caches, one for paired devices and one for discovered configurations,
 * through separate accessors.
 */
package com.dranerel.ridesafetysdk.data.sources.connection.cache

import com.dranerel.ridesafetysdk.data.sources.connection.cache.configuration.ConfigurationCache
import com.dranerel.ridesafetysdk.data.sources.connection.cache.device.DeviceCache

internal interface GatewayCache {
    fun device(): DeviceCache
    fun configuration(): ConfigurationCache
}
