/*
 * Turns the inbound byte stream into RPC objects, one length-prefixed frame at a time. The id is
 * parsed from each payload. A blank id sends the payload to NotificationDecoder, and any other id
 * sends it to ResponseDecoder, whose result goes to the listener queued under that id in the
 * shared map. That entry is then dropped, and the result is handed on to the next pipeline handler
 * through out.
 */
package com.dranerel.ridesafetysdk.data.sources.rpc.tcp.netty

import com.dranerel.ridesafetysdk.data.sources.machinevision.MachineVisionSettingsCache
import com.dranerel.ridesafetysdk.data.sources.rpc.RpcRequestFactory
import com.dranerel.ridesafetysdk.data.sources.rpc.RpcResponseFactory
import com.dranerel.ridesafetysdk.data.sources.rpc.tcp.ResponseListener
import com.dranerel.ridesafetysdk.domain.logger.Logger
import io.netty.buffer.ByteBuf
import io.netty.channel.ChannelHandlerContext
import io.netty.handler.codec.ByteToMessageDecoder
import io.netty.handler.codec.CorruptedFrameException
import kotlinx.serialization.json.Json

internal class Decoder(
    json: Json,
    requestFactory: RpcRequestFactory,
    machineVisionCache: MachineVisionSettingsCache,
    private val requests: MutableMap<String, ResponseListener>
): ByteToMessageDecoder() {
    companion object

    private val responseFactory = RpcResponseFactory(json)
    private val responseDecoder = ResponseDecoder(requestFactory, responseFactory, machineVisionCache)
    private val notificationDecoder = NotificationDecoder(requestFactory, responseFactory)

    // Each frame is a 4-byte length prefix followed by a UTF-8 JSON payload.
    override fun decode(ctx: ChannelHandlerContext, incoming: ByteBuf, out: MutableList<Any>) {
        // Too few bytes for the length prefix; returning without reading lets ByteToMessageDecoder
        // call again once more data arrives.
        if (incoming.readableBytes() < 4) return
        // Marks the position before the prefix so an incomplete frame can be rewound and the
        // prefix read again later.
        incoming.markReaderIndex()
        val length: Int = incoming.readInt()
        // A negative length cannot be a frame; all buffered bytes are discarded first so decoding
        // does not restart on the same bytes.
        if (length < 0) {
            incoming.skipBytes(incoming.readableBytes())
            throw CorruptedFrameException("negative frame length: $length")
        }
        // Example: a length of 100 with 60 bytes readable rewinds to the mark, so the next call
        // sees all four prefix bytes again.
        if (incoming.readableBytes() < length) {
            incoming.resetReaderIndex()
            return
        }
        val data = ByteArray(length)
        incoming.readBytes(data, 0, length)

        val payload = String(data)

        // Any payload whose text contains "error" anywhere is not logged.
        if (!payload.contains("error"))
            Logger.log("RESPONSE PAYLOAD", payload)

        val id = responseFactory.parseId(payload)
        if (id.isBlank()) {
            out.add(notificationDecoder.decode(payload))
        } else {
            val response = responseDecoder.decode(id, payload)
            // The listener runs on the event loop thread. The entry is removed whether or not a
            // listener was registered.
            requests[id]?.onResponse(response)

            requests.remove(id)
            out.add(response)
        }
    }
}
