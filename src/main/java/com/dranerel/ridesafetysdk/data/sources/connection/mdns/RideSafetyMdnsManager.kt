/*
 * Wraps the system NsdManager to run DNS-SD discovery for one service type. An in-progress flag
 * makes start and stop calls alternate, and a repeated call throws. Service resolution passes
 * straight through and does not depend on that flag.
 */
package com.dranerel.ridesafetysdk.data.sources.connection.mdns

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

class RideSafetyMdnsManager(
    context: Context,
    private val serviceType: String
) :
    MdnsManager {


    private var inProgress: Boolean = false
    private val nsdManager: NsdManager =
        context.getSystemService(Context.NSD_SERVICE) as NsdManager
    private lateinit var listener: NsdManager.DiscoveryListener

    override fun resolveService(
        serviceInfo: NsdServiceInfo,
        resolveListener: NsdManager.ResolveListener
    ) {
        nsdManager.resolveService(serviceInfo, resolveListener)
    }

    override fun startDiscovery(listener: NsdManager.DiscoveryListener) {
        if(inProgress) throw RideSafetyDiscoveryStateException("Discovery already started.")
        this.listener = listener
        nsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, listener)
        // Set only after discoverServices returns, so a call that throws leaves the manager
        // startable.
        inProgress = true
    }

    override fun stopDiscovery() {
        if(!inProgress) throw RideSafetyDiscoveryStateException("Discovery already stopped.")
        nsdManager.stopServiceDiscovery(listener)
        inProgress = false
    }
}
