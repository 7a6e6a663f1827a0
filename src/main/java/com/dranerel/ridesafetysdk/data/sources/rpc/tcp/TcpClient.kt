/*
 * Contract for an RPC connection over TCP. Connect and disconnect report through listeners. queue
 * registers a listener under a request id, which should happen before write sends that request,
 * and read and cancel act on the open channel.
 */
package com.dranerel.ridesafetysdk.data.sources.rpc.tcp

import com.dranerel.ridesafetysdk.data.models.rpc.request.shared.RpcRequest
import io.netty.channel.ChannelFuture

interface TcpClient
{
    fun connect(listener: ConnectListener)
    fun disconnect(listener: DisconnectListener)

    fun queue(requestId: String, responseListener: ResponseListener)
    fun write(request: RpcRequest): ChannelFuture?
    @Throws(InterruptedException::class)
    fun read(): ChannelFuture?
    fun cancel()
}
