/*
 * Implements TcpClient with Netty NIO. connect builds a fresh bootstrap on one shared event loop
 * group and gives every channel its own decoder, encoder and exception handler. It stores the
 * channel once the connection succeeds. Callers queue a listener by request id, then write the
 * request. The decoder, which shares the concurrent requests map, invokes and removes that
 * listener when the matching response arrives. disconnect shuts down the whole group, so this
 * instance's group cannot serve another connection afterwards. write, read and cancel act only
 * once a channel is stored.
 */
package com.dranerel.ridesafetysdk.data.sources.rpc.tcp.netty

import android.util.Log
import com.dranerel.ridesafetysdk.data.models.rpc.request.shared.RpcRequest
import com.dranerel.ridesafetysdk.data.sources.machinevision.MachineVisionSettingsCache
import com.dranerel.ridesafetysdk.data.sources.rpc.RpcRequestFactory
import com.dranerel.ridesafetysdk.data.sources.rpc.tcp.ConnectListener
import com.dranerel.ridesafetysdk.data.sources.rpc.tcp.DisconnectListener
import com.dranerel.ridesafetysdk.data.sources.rpc.tcp.ResponseListener
import com.dranerel.ridesafetysdk.data.sources.rpc.tcp.TcpClient
import com.dranerel.ridesafetysdk.domain.logger.Logger
import io.netty.bootstrap.Bootstrap
import io.netty.channel.Channel
import io.netty.channel.ChannelFuture
import io.netty.channel.ChannelInitializer
import io.netty.channel.ChannelOption
import io.netty.channel.EventLoopGroup
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioSocketChannel
import io.netty.util.internal.logging.InternalLoggerFactory
import io.netty.util.internal.logging.JdkLoggerFactory
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json

internal class NettyTcpClient(
    private val address: String,
    private val port: Int,
    private val requestFactory: RpcRequestFactory,
    private val machineVisionCache: MachineVisionSettingsCache,
    private val json: Json
): TcpClient {

    companion object

    /**
     * Null until the first successful connect. It is set from a Netty listener thread and read on
     * caller threads.
     */
    private var gatewayChannel: Channel? = null
    /**
     * Created with the client and shared by every connect; its threads live until disconnect shuts
     * the group down.
     */
    private val group: EventLoopGroup = NioEventLoopGroup()
    /**
     * A new bootstrap for each connect, as a bootstrap takes its group only once.
     */
    private val clientBootstrap: Bootstrap get() = Bootstrap()
    /**
     * Shared with the decoder, which removes entries on the event loop thread as responses arrive
     * while callers add them on their own threads, so it is a concurrent map.
     */
    private var requests: MutableMap<String, ResponseListener> = ConcurrentHashMap()

    /**
     * Each access builds a new instance; all decoders share the same requests map.
     */
    internal val decoder get() = Decoder(json, requestFactory, machineVisionCache, requests)

    internal val encoder get() = Encoder(json)

    internal val exceptionHandler get() = ExceptionHandler()

    init {
        // Routes Netty's internal logging to java.util.logging; the setting is global and is
        // reapplied for every client constructed.
        InternalLoggerFactory.setDefaultFactory(JdkLoggerFactory.INSTANCE)
    }

    override fun connect(listener: ConnectListener) {
        // Runs on a new single-thread executor because the thread blocks below until the channel
        // closes. Outcomes reach the caller only through the listener.
        Executors.newSingleThreadExecutor().execute(Runnable {
            try {
                val future = clientBootstrap
                        .apply {
                            // Every channel gets its own decoder, encoder and exception handler, as
                            // Netty adds a handler that is not sharable to one pipeline only.
                            group(group)
                                    .channel(NioSocketChannel::class.java)
                                    .remoteAddress(InetSocketAddress(address, port))
                                    .handler(object : ChannelInitializer<SocketChannel>() {
                                        override fun initChannel(socketChannel: SocketChannel) {
                                            socketChannel.pipeline()
                                                    .addLast(decoder)
                                                    .addLast(encoder)
                                                    .addLast(exceptionHandler)
                                        }
                                    })
                            // With AUTO_READ on, Netty reads incoming data without explicit read
                            // calls. A connection attempt fails after 2000 ms.
                            option(ChannelOption.AUTO_READ, true)
                            option(ChannelOption.SO_KEEPALIVE, true)
                            option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 2000)
                        }
                        .connect(address, port)
                        .addListener { future ->
                            if (future.isSuccess) {
                                // The listener receives a plain Future, so it is cast to reach the
                                // channel.
                                gatewayChannel = (future as ChannelFuture).channel()
                                listener.onConnected()
                            } else {
                                listener.onError(future.cause())
                            }
                        }
                // Blocks this worker thread until the channel closes; after a failed connect the
                // channel is already closed, so it returns at once.
                future.channel().closeFuture().sync()
            } catch (interruptedException: InterruptedException) {
                // An interrupt while waiting is reported through onError, even when onConnected
                // was already called.
                Log.e("RideSafety", interruptedException.message, interruptedException)
                listener.onError(interruptedException)
            }
        })
    }

    override fun disconnect(listener: DisconnectListener) {
        Executors.newSingleThreadExecutor().execute(Runnable {
            try {
                // Zero quiet period and zero timeout start the shutdown at once; sync waits for
                // the group to terminate.
                val future = group
                        .shutdownGracefully(0, 0, TimeUnit.MILLISECONDS)
                        .sync()
                if (future.isSuccess) {
                    listener.onDisconnected()
                }
            } catch (interruptedException: InterruptedException) {
                Log.e("RideSafety", interruptedException.message, interruptedException)
                listener.onError(interruptedException)
            }
        })
    }

    override fun queue(requestId: String, responseListener: ResponseListener) {
        // Must come before write for the same id, since the response may be decoded on the event
        // loop before a later registration.
        requests[requestId] = responseListener
    }

    override fun write(request: RpcRequest) : ChannelFuture? {
        Logger.log("METHOD", request.method)
        // await blocks the caller until the write completes, so this must not be called on the
        // channel's event loop thread, where Netty refuses to block. It returns null while no
        // channel is stored.
        return gatewayChannel?.writeAndFlush(request)?.await()
    }

    override fun cancel() {
        // Does nothing when no channel is stored.
        gatewayChannel
            ?.closeFuture()
            ?.cancel(true)
    }

    /**
     * Asks the channel for a read and returns an already succeeded future, so await returns
     * immediately; data still reaches callers only through the decoder.
     */
    @Throws(InterruptedException::class)
    override fun read(): ChannelFuture? {
        return gatewayChannel?.read()?.newSucceededFuture()?.await()
    }
}
