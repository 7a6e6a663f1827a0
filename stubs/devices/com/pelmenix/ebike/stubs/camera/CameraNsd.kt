// Stand-in for the camera's mDNS announcement: answers the SDK's discovery and resolve requests
// through Robolectric's NsdManager shadow with the local CameraPeer's address and ports.
package com.pelmenix.ebike.stubs.camera

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNsdManager
import java.net.InetAddress

object CameraNsd {
    const val SERVICE_TYPE = "_askey._tcp."

    /**
     * Announces [peer] to every discovery of the camera's service type that has started, then
     * resolves it when the SDK asks. Returns false when no discovery is running.
     */
    fun announce(context: Context, peer: CameraPeer, timeoutMillis: Long = 5000): Boolean {
        val manager = context.getSystemService(Context.NSD_SERVICE) as NsdManager
        val shadow = Shadow.extract<ShadowNsdManager>(manager)
        val listeners = shadow.getDiscoveryListeners(SERVICE_TYPE) ?: return false
        if (listeners.isEmpty()) return false
        val found = NsdServiceInfo().apply {
            serviceName = "Askey-${peer.mac.replace(":", "")}"
            serviceType = SERVICE_TYPE
        }
        listeners.forEach {
            it.onDiscoveryStarted(SERVICE_TYPE)
            it.onServiceFound(found)
        }
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < deadline) {
            val resolvers = shadow.getResolveListeners(found) ?: emptyList()
            if (resolvers.isNotEmpty()) {
                val resolved = NsdServiceInfo().apply {
                    serviceName = found.serviceName
                    serviceType = SERVICE_TYPE
                    host = InetAddress.getLoopbackAddress()
                    port = peer.rpcPort
                    setAttribute("MAC", peer.mac)
                    setAttribute("SOCKET", peer.rpcPort.toString())
                    setAttribute("HTTP", peer.httpPort.toString())
                    setAttribute("RTSP", "554")
                }
                resolvers.forEach { it.onServiceResolved(resolved) }
                return true
            }
            Thread.sleep(20)
        }
        return false
    }
}
