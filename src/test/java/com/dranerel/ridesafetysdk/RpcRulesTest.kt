/*
 * Tests the JSON-RPC link to the camera by running the real Decoder and Encoder inside a Netty
 * EmbeddedChannel, with no socket. A request goes through the fake TcpClient into the Encoder, is
 * read back from the outbound side, checked for its length prefix and decoded to learn its id. The
 * test then feeds a framed reply with that id into the inbound side. The shared requests map joins
 * the two halves: the client stores a listener under the request id, and the Decoder uses that
 * entry to route the reply. Notifications carry a method instead of an id and go to the callback
 * given to factory.listen.
 */
package com.dranerel.ridesafetysdk

import android.app.Application
import com.dranerel.ridesafetysdk.data.models.rpc.RpcCall
import com.dranerel.ridesafetysdk.data.models.rpc.request.shared.RpcRequest
import com.dranerel.ridesafetysdk.data.sources.machinevision.RideSafetyMachineVisionSettingsCache
import com.dranerel.ridesafetysdk.data.sources.rpc.RpcRequestFactory
import com.dranerel.ridesafetysdk.data.sources.rpc.tcp.ConnectListener
import com.dranerel.ridesafetysdk.data.sources.rpc.tcp.DisconnectListener
import com.dranerel.ridesafetysdk.data.sources.rpc.tcp.ResponseListener
import com.dranerel.ridesafetysdk.data.sources.rpc.tcp.TcpClient
import com.dranerel.ridesafetysdk.data.sources.rpc.tcp.netty.Decoder
import com.dranerel.ridesafetysdk.data.sources.rpc.tcp.netty.Encoder
import com.dranerel.ridesafetysdk.data.sources.rpc.tcp.netty.RideSafetyUnsupportedStateException
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.Event
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.EventState
import com.dranerel.ridesafetysdk.domain.camera.led.models.SosTimerNotification
import com.dranerel.ridesafetysdk.domain.camera.status.models.BatteryCapacity
import com.dranerel.ridesafetysdk.domain.connection.models.Notification
import com.dranerel.ridesafetysdk.domain.files.models.FileType
import com.dranerel.ridesafetysdk.domain.files.models.PageDescriptor
import io.netty.buffer.ByteBuf
import io.netty.buffer.Unpooled
import io.netty.channel.ChannelFuture
import io.netty.channel.embedded.EmbeddedChannel
import io.netty.handler.codec.DecoderException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.IOException

/** The RPC rules the camera link rests on: framing, replies matched by id, errors, notifications. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RpcRulesTest {
    /**
     * ignoreUnknownKeys lets replies carry fields the models do not declare. The same instance
     * serves the factory, both handlers and the test's own decoding of sent requests, so all sides
     * agree on the format.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val factory = RpcRequestFactory(json)
    /**
     * Shared by reference: the fake client fills it in queue, the Decoder reads it when a reply
     * arrives. JUnit builds a new test instance per test, so each test starts with an empty map
     * and a fresh channel.
     */
    private val requests = hashMapOf<String, ResponseListener>()
    /**
     * Inbound bytes pass through the Decoder; outbound RpcRequest objects pass through the Encoder
     * and wait as bytes in the channel's outbound queue.
     */
    private val channel = EmbeddedChannel(
        Decoder(json, factory, RideSafetyMachineVisionSettingsCache(RuntimeEnvironment.getApplication()), requests),
        Encoder(json)
    )

    /** TcpClient over the embedded channel: what it writes is kept, replies are fed by the test. */
    private val client = object : TcpClient {
        // Only queue and write do anything; the embedded channel needs no connecting, reading or
        // cancelling.
        override fun connect(listener: ConnectListener) {}
        override fun disconnect(listener: DisconnectListener) {}
        override fun queue(requestId: String, responseListener: ResponseListener) { requests[requestId] = responseListener }
        // writeAndFlush runs the Encoder at once on this thread, so the encoded frame is already
        // queued when write returns.
        override fun write(request: RpcRequest): ChannelFuture = channel.writeAndFlush(request)
        override fun read(): ChannelFuture? = null
        override fun cancel() {}
    }

    /**
     * Builds the wire form the Decoder expects: a 4-byte big-endian length, then the payload. The
     * length counts UTF-8 bytes, not characters; for example, the payload {} gives 00 00 00 02
     * followed by two bytes.
     */
    private fun frame(payload: String): ByteBuf {
        val bytes = payload.toByteArray()
        return Unpooled.buffer().writeInt(bytes.size).writeBytes(bytes)
    }

    /**
     * Sends the call, checks the frame the Encoder produced, learns the request id and answers
     * with the reply built for that id. The result is read straight after writeInbound, so the
     * callback has to run on this thread before writeInbound returns; otherwise result!! throws.
     */
    private fun <T> outcome(call: RpcCall<T>, reply: (String) -> String): Result<T> {
        var result: Result<T>? = null
        call.enqueue(object : Callback<T> {
            override fun onFailure(throwable: Throwable) { result = Result.failure(throwable) }
            override fun onSuccess(response: T) { result = Result.success(response) }
        })
        val sent: ByteBuf = channel.readOutbound()
        val length = sent.readInt()
        // readInt moved the reader index past the prefix, so readableBytes is the payload size;
        // equality shows the prefix counts exactly the JSON bytes.
        assertEquals(sent.readableBytes(), length)
        // toString starts at the reader index, so the prefix is not part of the decoded text.
        val request = json.decodeFromString(RpcRequest.serializer(), sent.toString(Charsets.UTF_8))
        channel.writeInbound(frame(reply(request.id)))
        return result!!
    }

    @Test
    fun framesAreLengthPrefixedAndReassembled() {
        // Asks for page 2 of the picture list. The reply's pageNum comes out as pageCount,
        // fileList as files, and type 200 as FileType.PICTURE, as the asserts below check.
        val request = factory.files("cam-1", FileType.PICTURE, 2)
        val call = RpcCall<PageDescriptor>(client, request)
        val page = outcome(call) { id ->
            """{"id":"$id","jsonrpc":"2.0","result":{"currentPage":2,"pageNum":3,"fileList":[
              {"name":"a.jpg","path":"/PICTURE/a.jpg","size":5,"time":7,"type":200}]}}"""
        }.getOrThrow()
        assertEquals(2, page.currentPage)
        assertEquals(3, page.pageCount)
        assertEquals(FileType.PICTURE, page.files.single().type)

        // A frame arriving in pieces is decoded once it is whole.
        var count = 0
        // The request is built but never sent; putting a listener under its id in the map is all
        // the Decoder needs to route a reply.
        val id = factory.batteryCapacity("cam-1").id
        requests[id] = ResponseListener { count++ }
        val whole = frame("""{"id":"$id","jsonrpc":"2.0","result":55}""")
        // The first 6 bytes are the 4-byte length and 2 payload bytes, so the frame is incomplete
        // and nothing may be dispatched. The slice is retained so that the pipeline releasing it
        // does not free the memory whole still needs.
        channel.writeInbound(whole.readRetainedSlice(6))
        assertEquals(0, count)
        // whole's reader index is now 6, so only the rest arrives; it completes the frame and the
        // listener runs exactly once.
        channel.writeInbound(whole)
        assertEquals(1, count)
    }

    @Test
    fun replyArrivingDuringTheWriteReachesItsCall() {
        // A camera on the same host can answer before the write is confirmed.
        val fast = object : TcpClient by client {
            override fun write(request: RpcRequest): ChannelFuture {
                val future = channel.writeAndFlush(request)
                // The encoded request is taken out and released, so it neither lingers in the
                // outbound queue nor leaks.
                channel.readOutbound<ByteBuf>().release()
                channel.writeInbound(frame("""{"id":"${request.id}","jsonrpc":"2.0","result":1}"""))
                return future
            }
        }
        var answer: Boolean? = null
        RpcCall<Boolean>(fast, factory.deleteFiles("cam-1", listOf("/a"))).enqueue(object : Callback<Boolean> {
            override fun onFailure(throwable: Throwable) {}
            override fun onSuccess(response: Boolean) { answer = response }
        })
        // The reply's result 1 reaches the Boolean call as true.
        assertEquals(true, answer)
    }

    @Test
    fun negativeLengthIsACorruptFrame() {
        // A negative length cannot be a frame size. The Decoder's exception reaches the test
        // through writeInbound as a DecoderException.
        val failure = runCatching { channel.writeInbound(Unpooled.buffer().writeInt(-5).writeInt(1)) }
        assertTrue(failure.exceptionOrNull() is DecoderException)
    }

    @Test
    fun errorRepliesAndBadShapesFailTheCall() {
        // An error reply fails the call with an IOException whose message is the code, a colon and
        // the message.
        val error = outcome(RpcCall<Boolean>(client, factory.deleteFiles("cam-1", listOf("/x")))) { id ->
            """{"id":"$id","jsonrpc":"2.0","error":{"code":-32001,"message":"Device not paired."}}"""
        }.exceptionOrNull()
        assertTrue(error is IOException)
        assertEquals("-32001: Device not paired.", error!!.message)

        // A result of the wrong shape becomes the parser's own error (-12768), not a crash.
        val shape = outcome(RpcCall<PageDescriptor>(client, factory.files("cam-1", FileType.PICTURE, 1))) { id ->
            """{"id":"$id","jsonrpc":"2.0","result":{"currentPage":"x"}}"""
        }.exceptionOrNull()
        // The bad field reaches onFailure rather than escaping the pipeline; otherwise
        // writeInbound inside outcome would throw before any result was returned.
        assertTrue(shape!!.message!!.startsWith("-12768: "))
    }

    @Test
    fun notificationsAreDecodedAndDelivered() {
        val received = mutableListOf<Any?>()
        val failures = mutableListOf<String>()
        // One callback receives every notification. The method field picks the body type, since
        // notifications carry no id.
        factory.listen(object : Callback<Notification<*>> {
            override fun onFailure(throwable: Throwable) { failures += throwable.message ?: "" }
            override fun onSuccess(response: Notification<*>) { received += response.body }
        })
        fun push(payload: String) = channel.writeInbound(frame(payload))

        // Status 1 comes out as EventState.STARTED, and the string "1" for sosNotifyControl as
        // SosTimerNotification.FINISHED, as the assert below shows.
        push("""{"method":"eventRequest","jsonrpc":"2.0","result":{"number":3,"type":12,"timestamp":99,"status":1}}""")
        push("""{"method":"batteryCapacity","jsonrpc":"2.0","result":42}""")
        push("""{"method":"sosNotifyControl","jsonrpc":"2.0","result":"1"}""")
        // A notification with an error goes to onFailure as "code: message", the same form a
        // call's error takes, and adds nothing to received.
        push("""{"method":"batteryCapacity","jsonrpc":"2.0","error":{"code":5,"message":"busy"}}""")
        assertEquals(listOf(Event(3, 12, 99, EventState.STARTED), BatteryCapacity(42), SosTimerNotification.FINISHED), received)
        assertEquals(listOf("5: busy"), failures)

        // An unknown method reaches no callback. The Decoder throws
        // RideSafetyUnsupportedStateException, which arrives wrapped in a DecoderException.
        val unknown = runCatching { push("""{"method":"noSuchThing","jsonrpc":"2.0","result":1}""") }
        assertTrue((unknown.exceptionOrNull() as DecoderException).cause is RideSafetyUnsupportedStateException)
    }
}
