/*
 * Manages the link to a gateway: mDNS discovery plus a ping monitor fill a shared configuration
 * cache, connect builds an RPC client for one chosen configuration, and pairing over that RPC
 * creates an HTTP client and records the paired device. Most operations return a Call or
 * FlowableCall whose enqueue does the work and reports through the callback, so nothing runs until
 * enqueue is called. The rpc and http fields are the state these operations share: connect sets
 * rpc, pair sets http, disconnect clears both, and rpc(), http(), pair and unpair throw while the
 * field they need is null. The expected order is startDiscovery, connect with a found
 * configuration, pair, then rpc() or http(), and finally disconnect.
 */
package com.dranerel.ridesafetysdk.domain.connection

import android.content.Context
import android.graphics.Bitmap
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.util.Size
import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.Callback
import com.dranerel.ridesafetysdk.FlowableCall
import com.dranerel.ridesafetysdk.data.models.mdns.GatewayConfiguration
import com.dranerel.ridesafetysdk.data.sources.connection.cache.GatewayCache
import com.dranerel.ridesafetysdk.data.sources.connection.cache.configuration.RideSafetyConfigurationCache
import com.dranerel.ridesafetysdk.data.sources.connection.cache.device.RideSafetyDeviceCache
import com.dranerel.ridesafetysdk.data.sources.connection.mdns.MdnsManager
import com.dranerel.ridesafetysdk.data.sources.connection.mdns.RideSafetyMdnsManager
import com.dranerel.ridesafetysdk.data.sources.connection.ping.Ping
import com.dranerel.ridesafetysdk.data.sources.connection.ping.PingListener
import com.dranerel.ridesafetysdk.data.sources.connection.ping.RideSafetyPing
import com.dranerel.ridesafetysdk.data.sources.http.Http
import com.dranerel.ridesafetysdk.data.sources.http.RideSafetyHttp
import com.dranerel.ridesafetysdk.data.sources.qr.QrCodeGenerator
import com.dranerel.ridesafetysdk.data.sources.qr.RideSafetyQrCodeGenerator
import com.dranerel.ridesafetysdk.data.sources.rpc.RideSafetyRpc
import com.dranerel.ridesafetysdk.data.sources.rpc.Rpc
import com.dranerel.ridesafetysdk.data.sources.rpc.tcp.ConnectListener
import com.dranerel.ridesafetysdk.data.sources.rpc.tcp.DisconnectListener
import com.dranerel.ridesafetysdk.domain.camera.status.models.About
import com.dranerel.ridesafetysdk.domain.connection.models.ConnectionState
import com.dranerel.ridesafetysdk.domain.connection.models.Device
import com.dranerel.ridesafetysdk.domain.connection.models.DiscoveryState
import com.dranerel.ridesafetysdk.domain.connection.models.WifiParameters
import com.dranerel.ridesafetysdk.domain.connection.models.exceptions.RideSafetyHttpStateException
import com.dranerel.ridesafetysdk.domain.connection.models.exceptions.RideSafetyRpcStateException
import com.dranerel.ridesafetysdk.domain.shared.ImmutableCall
import com.dranerel.ridesafetysdk.domain.shared.ImmutableFlowableCall
import com.dranerel.ridesafetysdk.extensions.asGatewayConfiguration
import com.google.zxing.WriterException
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread

/**
 * Takes the Android context, used for mDNS and RPC construction, and a GatewayCache that holds
 * discovered configurations, the selected one and paired devices; each instance holds at most one
 * RPC client and one HTTP client at a time.
 */
internal class RideSafetyConnection(
    private val context: Context,
    private val gatewayCache: GatewayCache
) : Connection,
    Services {

    private val qrCodeGenerator: QrCodeGenerator = RideSafetyQrCodeGenerator()
    /**
     * Created with the same service type constant that onServiceFound and onServiceLost compare
     * against.
     */
    private val mdnsManager: MdnsManager = RideSafetyMdnsManager(context, SERVICE_ID)
    /**
     * Monitors resolved configurations and reports them back through the listener installed in
     * startDiscovery.
     */
    private val ping: Ping = RideSafetyPing()
    /**
     * Non-null from a connect that passed its guard until a successful disconnect; a failed
     * connect leaves the failed instance here until the next connect replaces it.
     */
    private var rpc: Rpc? = null
    /**
     * Set by pair once the pairing call yields an identifier; cleared together with rpc on
     * disconnect.
     */
    private var http: Http? = null
    /**
     * True while a connect attempt is waiting for its listener; together with the selected
     * configuration it rejects repeated or concurrent connects.
     */
    private val connecting = AtomicBoolean(false)

    /**
     * The callback is subscribed to the cache, so onSuccess can fire many times, once for each
     * change the cache reports.
     */
    override fun configurations(): FlowableCall<List<GatewayConfiguration>> =
        object : ImmutableFlowableCall<List<GatewayConfiguration>>() {
            override fun enqueue(callback: Callback<List<GatewayConfiguration>>) {
                try {
                    gatewayCache.configuration().configurations(
                        object : RideSafetyConfigurationCache.OnChangedListener {
                            override fun onChange(configurations: List<GatewayConfiguration>) {
                                callback.onSuccess(configurations)
                            }
                        }
                    )
                } catch (exception: NullPointerException) {
                    // Only a NullPointerException from the cache becomes a failure; any other
                    // exception propagates to whoever called enqueue.
                    callback.onFailure(exception)
                }
            }
        }

    override fun current(): Call<GatewayConfiguration?> =
        object : ImmutableCall<GatewayConfiguration?>() {
            override fun enqueue(callback: Callback<GatewayConfiguration?>) {
                // Read once, with no subscription; null here is the same condition connect
                // requires before it will open a connection.
                callback.onSuccess(gatewayCache.configuration().selected())
            }
        }

    /**
     * Same subscription pattern as configurations, over the cache's paired devices.
     */
    override fun devices(): FlowableCall<List<Device>> =
        object : ImmutableFlowableCall<List<Device>>() {
            override fun enqueue(callback: Callback<List<Device>>) {
                try {
                    gatewayCache.device().paired(
                        object : RideSafetyDeviceCache.OnChangedListener {
                            override fun onChange(devices: List<Device>) {
                                callback.onSuccess(devices)
                            }
                        }
                    )
                } catch (exception: NullPointerException) {
                    callback.onFailure(exception)
                }
            }
        }

    /**
     * The semaphore is created per startDiscovery call, so resolutions started by two separate
     * discovery calls are not serialised against each other.
     */
    override fun startDiscovery(): FlowableCall<DiscoveryState> {
        // Lets only one service resolution run at a time.
        val semaphore = Semaphore(1)
        return object : ImmutableFlowableCall<DiscoveryState>() {
            override fun enqueue(callback: Callback<DiscoveryState>) {
                try {
                    // Installed before discovery starts, so configurations ping reports as found
                    // or lost update the cache and reach the same callback as mDNS events.
                    ping.setListener(object : PingListener {
                        override fun onFound(configuration: GatewayConfiguration) {
                            gatewayCache.configuration().add(configuration)
                            callback.onSuccess(DiscoveryState.Found(configuration))
                        }

                        override fun onLost(configuration: GatewayConfiguration) {
                            gatewayCache.configuration().remove(configuration)
                            callback.onSuccess(DiscoveryState.Lost(configuration))
                        }
                    })
                    mdnsManager.startDiscovery(object : NsdManager.DiscoveryListener {
                        override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
                            callback.onFailure(Throwable("Start discovery error code: $errorCode"))
                        }

                        override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
                            callback.onFailure(Throwable("Stop discovery error code: $errorCode"))
                        }

                        override fun onDiscoveryStarted(regType: String) {
                            // Clearing here drops configurations left from an earlier session
                            // before new ones arrive, and ping starts only once mDNS has actually
                            // started.
                            gatewayCache.configuration().clear()
                            ping.start()
                            callback.onSuccess(DiscoveryState.Started)
                        }

                        override fun onDiscoveryStopped(serviceType: String) {
                            callback.onSuccess(DiscoveryState.Stopped)
                        }

                        override fun onServiceFound(serviceInfo: NsdServiceInfo) {
                            // Services of another type, or whose name lacks the fixed prefix, are
                            // ignored without any callback.
                            if (serviceInfo.serviceType == SERVICE_ID
                                && serviceInfo.serviceName.startsWith("Askey")) {
                                // Resolution runs on a new thread because acquire may block until
                                // the previous resolution's listener releases the permit; both
                                // listener branches release it, and a waiting resolution proceeds
                                // only after one of them runs.
                                thread {
                                    semaphore.acquire()
                                    mdnsManager.resolveService(
                                        serviceInfo,
                                        object : NsdManager.ResolveListener {
                                            override fun onResolveFailed(
                                                serviceInfo: NsdServiceInfo,
                                                errorCode: Int
                                            ) {
                                                callback.onFailure(Throwable("Resolve service error code: $errorCode"))
                                                semaphore.release()
                                            }

                                            override fun onServiceResolved(resolved: NsdServiceInfo) {
                                                // The resolved info is converted into a
                                                // configuration, stored, handed to ping for
                                                // monitoring and then reported as Found, in that
                                                // order.
                                                val configuration =
                                                    resolved.asGatewayConfiguration()
                                                gatewayCache.configuration().add(configuration)
                                                ping.add(configuration)
                                                callback.onSuccess(DiscoveryState.Found(configuration))
                                                semaphore.release()
                                            }
                                        })
                                }
                            }
                        }

                        // A lost service is resolved again to build the configuration that
                        // identifies it, which is then removed from both the cache and the ping
                        // set.
                        override fun onServiceLost(serviceInfo: NsdServiceInfo) {
                            if (serviceInfo.serviceType == SERVICE_ID
                                && serviceInfo.serviceName.startsWith("Askey")) {
                                thread {
                                    semaphore.acquire()
                                    mdnsManager.resolveService(
                                        serviceInfo,
                                        object : NsdManager.ResolveListener {
                                            override fun onResolveFailed(
                                                serviceInfo: NsdServiceInfo,
                                                errorCode: Int
                                            ) {
                                                callback.onFailure(Throwable("Resolve service error code: $errorCode"))
                                                semaphore.release()
                                            }

                                            override fun onServiceResolved(resolved: NsdServiceInfo) {
                                                val configuration =
                                                    resolved.asGatewayConfiguration()
                                                gatewayCache.configuration().remove(configuration)
                                                ping.remove(configuration)
                                                callback.onSuccess(DiscoveryState.Lost(configuration))
                                                semaphore.release()
                                            }
                                        })
                                }
                            }
                        }
                    })
                } catch (exception: RuntimeException) {
                    // Covers only exceptions thrown while installing the listeners and starting
                    // discovery; listener methods run later and are outside this try.
                    callback.onFailure(exception)
                }
            }
        }
    }

    override fun stopDiscovery(): Call<Unit> =
        object : ImmutableCall<Unit>() {
            override fun enqueue(callback: Callback<Unit>) {
                try {
                    // Ping monitoring is stopped before mDNS browsing; success here means both
                    // calls returned, while Stopped reaches the startDiscovery callback separately
                    // through onDiscoveryStopped.
                    ping.stop()
                    mdnsManager.stopDiscovery()
                    callback.onSuccess(Unit)
                } catch (exception: RuntimeException) {
                    callback.onFailure(exception)
                }
            }
        }

    override fun connect(configuration: GatewayConfiguration): Call<ConnectionState> =
        object : ImmutableCall<ConnectionState>() {
            override fun enqueue(callback: Callback<ConnectionState>) {
                // A selected configuration or a pending connect means a connection is already in
                // use. A second connect fails instead of replacing the current RPC instance.
                if (gatewayCache.configuration().selected() == null && connecting.compareAndSet(false, true)) {
                    try {
                        // address() must be non-null or this throws; any RuntimeException here
                        // clears the connecting flag before rethrowing, so a later connect can
                        // still pass the guard.
                        rpc = RideSafetyRpc(context, configuration.address()!!, configuration.ports().rpc())
                    } catch (exception: RuntimeException) {
                        connecting.set(false)
                        throw exception
                    }
                    (rpc ?: throw RideSafetyRpcStateException("Cannot call RPC without connection.")).connect(object : ConnectListener {
                        override fun onConnected() {
                            // Selecting before clearing connecting keeps at least one of the two
                            // guard conditions true at every moment, so no other connect slips in
                            // between.
                            gatewayCache.configuration().select(configuration)
                            connecting.set(false)
                            callback.onSuccess(ConnectionState.Connected)
                        }

                        override fun onError(throwable: Throwable) {
                            // Nothing is selected on error, so both guard conditions are false
                            // again and a retry is accepted.
                            connecting.set(false)
                            callback.onFailure(throwable)
                        }
                    })
                } else {
                    callback.onFailure(IllegalStateException("Connection in use already. Call disconnect first."))
                }
            }
        }

    override fun disconnect(): Call<ConnectionState> {
        return object : ImmutableCall<ConnectionState>() {
            override fun enqueue(callback: Callback<ConnectionState>) {
                (rpc ?: throw RideSafetyRpcStateException("Cannot call RPC without connection.")).disconnect(object : DisconnectListener {
                    override fun onDisconnected() {
                        // State is cleared only after the RPC confirms disconnection; on error
                        // rpc, http and the selection stay as they were, so connect stays blocked.
                        rpc = null
                        http = null
                        gatewayCache.configuration().select(null)
                        callback.onSuccess(ConnectionState.Disconnected)
                    }

                    override fun onError(throwable: Throwable) {
                        callback.onFailure(throwable)
                    }
                })
            }
        }
    }

    override fun qrCode(wifiParameters: WifiParameters, size: Size): Call<Bitmap> {
        return object : ImmutableCall<Bitmap>() {
            override fun enqueue(callback: Callback<Bitmap>) {
                try {
                    // The WiFi parameters are encoded through their toString form, so the QR
                    // content depends entirely on that method's output.
                    callback.onSuccess(qrCodeGenerator.encode(wifiParameters.toString(), size))
                } catch (exception: WriterException) {
                    // Only WriterException becomes a failure; other exceptions reach the enqueue
                    // caller.
                    callback.onFailure(exception)
                }
            }
        }
    }

    override fun qrCode(content: String, size: Size): Call<Bitmap> {
        return object : ImmutableCall<Bitmap>() {
            override fun enqueue(callback: Callback<Bitmap>) {
                try {
                    // Same as the WiFi overload, but the caller supplies the exact content string.
                    callback.onSuccess(qrCodeGenerator.encode(content, size))
                } catch (exception: WriterException) {
                    callback.onFailure(exception)
                }
            }
        }
    }

    override fun pair(device: GatewayConfiguration): Call<String> {
        // Returns the RPC pair call itself rather than a wrapper, and throws at once when there is
        // no RPC; the listener added below receives the identifier string the pair call produces.
        return (rpc ?: throw RideSafetyRpcStateException("Cannot call RPC without connection.")).pair().apply {
            addListener {
                // Built from the device's address and HTTP port plus the pairing identifier, so
                // http() works only after a pairing has produced one.
                http = RideSafetyHttp(
                    device.address()!!,
                    device.ports().http(),
                    it
                )
                (rpc ?: throw RideSafetyRpcStateException("Cannot call RPC without connection.")).sysAbout().enqueue(object : Callback<About> {
                    override fun onFailure(throwable: Throwable) {
                        // The device is recorded as paired whether or not the about query
                        // succeeds; on failure it is stored with a null about.
                        gatewayCache.device().pair(
                            uniqueIdentifier = it,
                            configuration = device,
                            about = null
                        )
                    }

                    override fun onSuccess(response: About) {
                        gatewayCache.device().pair(
                            uniqueIdentifier = it,
                            configuration = device,
                            about = response
                        )
                    }
                })
            }
        }
    }

    override fun unpair(uniqueIdentifier: String): Call<Boolean> {
        // Like pair, returns the RPC call directly and throws immediately without a connection.
        return (rpc ?: throw RideSafetyRpcStateException("Cannot call RPC without connection.")).unpair().apply {
            addListener {
                // The cache entry to remove is chosen by the identifier passed in, not by the
                // Boolean the unpair call produces.
                gatewayCache.device().unpair(uniqueIdentifier)
            }
        }
    }

    override fun removeDevice(device: Device): Call<Unit> =
        object : ImmutableCall<Unit>() {
            override fun enqueue(callback: Callback<Unit>) {
                try {
                    // Touches only the cache, so this works without an RPC connection.
                    gatewayCache.device().remove(device.uniqueIdentifier())
                    callback.onSuccess(Unit)
                } catch (exception: NullPointerException) {
                    callback.onFailure(exception)
                }
            }
        }

    /**
     * Accessors for other services: each throws a state exception instead of returning null, so
     * callers need a completed connect, and for http() a completed pair, first.
     */
    override fun rpc(): Rpc = rpc ?: throw RideSafetyRpcStateException("Cannot call RPC without connection.")

    override fun http(): Http = http ?: throw RideSafetyHttpStateException("Cannot call HTTP without connection.")

    companion object {
        private const val SERVICE_ID = "_askey._tcp."
    }
}
