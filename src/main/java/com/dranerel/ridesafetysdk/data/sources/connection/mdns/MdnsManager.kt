package com.dranerel.ridesafetysdk.data.sources.connection.mdns

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

/**
 * Wraps Android network service discovery so starting and stopping is state-checked; only one
 * discovery listener is active at a time.
 */
interface MdnsManager {

    /**
     * Starts the mDNS discover process.
     *
     * If already running this will throw an exception.
     *
     * @param listener that will receive the events.
     * @throws RideSafetyDiscoveryStateException if the discovery was already running.
     */
    fun startDiscovery(listener: NsdManager.DiscoveryListener)

    /**
     * Stops the running discovery.
     *
     * If already stopped, this will throw an exception.
     *
     * @throws RideSafetyDiscoveryStateException if the discovery was already stopped.
     */
    fun stopDiscovery()

    /**
     * Resolves the [serviceInfo].
     */
    fun resolveService(serviceInfo: NsdServiceInfo, resolveListener: NsdManager.ResolveListener)

}
