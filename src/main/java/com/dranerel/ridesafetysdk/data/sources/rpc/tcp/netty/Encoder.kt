/*
 * Serializes each outgoing RpcRequest with the supplied Json and writes the frame into Netty's
 * output buffer.
 */
package com.dranerel.ridesafetysdk.data.sources.rpc.tcp.netty

import com.dranerel.ridesafetysdk.data.models.rpc.request.shared.RpcRequest
import io.netty.buffer.ByteBuf
import io.netty.channel.ChannelHandlerContext
import io.netty.handler.codec.MessageToByteEncoder
import kotlinx.serialization.json.Json

/**
 * Writes a request in the frame the [Decoder] reads: a 4-byte big-endian length, then the UTF-8
 * JSON payload.
 */
class Encoder(private val json: Json) : MessageToByteEncoder<RpcRequest>() {
    override fun encode(ctx: ChannelHandlerContext, msg: RpcRequest, out: ByteBuf) {
        val payload = json.encodeToString(RpcRequest.serializer(), msg).toByteArray(Charsets.UTF_8)
        // The prefix counts UTF-8 bytes, not characters, so a 50-byte body goes out as 54 bytes.
        out.writeInt(payload.size)
        out.writeBytes(payload)
    }
}
