/*
 * Creates both gateway caches once and returns the same instances on every call, so all callers
 * share their state. Only the device cache takes the context, because it reads and writes shared
 * preferences. The configuration cache keeps its state in memory.
 */
package com.dranerel.ridesafetysdk.data.sources.connection.cache

import android.content.Context
import com.dranerel.ridesafetysdk.data.sources.connection.cache.configuration.ConfigurationCache
import com.dranerel.ridesafetysdk.data.sources.connection.cache.configuration.RideSafetyConfigurationCache
import com.dranerel.ridesafetysdk.data.sources.connection.cache.device.DeviceCache
import com.dranerel.ridesafetysdk.data.sources.connection.cache.device.RideSafetyDeviceCache

internal class RideSafetyGatewayCache(
    context: Context
) : GatewayCache {

    private val deviceCache: DeviceCache = RideSafetyDeviceCache(context)
    private val configurationCache: ConfigurationCache = RideSafetyConfigurationCache()

    override fun configuration(): ConfigurationCache {
        return configurationCache
    }

    override fun device(): DeviceCache {
        return deviceCache
    }
}
