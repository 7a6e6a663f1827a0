/*
 * Robolectric tests that drive the RideSafety SDK, and in one test its RideSafetyRpc client
 * directly, against a CameraPeer. The peer announces itself over mDNS and answers RPC over TCP and
 * file requests over HTTP on local ports. Files, settings and notifications are set and read on
 * the peer to check what each SDK call did on the camera's side. JUnit makes a new instance, and
 * so a new peer, for each test; tearDown stops discovery, disconnects and closes the peer after
 * each one.
 */
package com.dranerel.ridesafetysdk

import org.robolectric.RuntimeEnvironment
import com.dranerel.ridesafetysdk.domain.connection.models.ConnectionState
import com.dranerel.ridesafetysdk.data.sources.rpc.RideSafetyRpc
import com.dranerel.ridesafetysdk.data.sources.rpc.tcp.ConnectListener
import com.dranerel.ridesafetysdk.data.sources.rpc.tcp.DisconnectListener
import com.dranerel.ridesafetysdk.domain.connection.models.DiscoveryState
import com.dranerel.ridesafetysdk.domain.camera.led.models.LedLightType
import com.dranerel.ridesafetysdk.domain.files.models.FileType
import com.dranerel.ridesafetysdk.domain.stream.models.Orientation
import com.pelmenix.ebike.stubs.camera.CameraNsd
import com.pelmenix.ebike.stubs.camera.CameraPeer
import org.junit.After
import com.dranerel.ridesafetysdk.data.models.mdns.RideSafetyGatewayConfiguration
import com.dranerel.ridesafetysdk.domain.connection.models.Notification
import com.dranerel.ridesafetysdk.domain.camera.status.models.BatteryCapacity
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Before
import org.robolectric.Robolectric
import com.dranerel.ridesafetysdk.ui.Presentation
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The SDK against the camera stand-in: discovered over mDNS, connected over TCP, paired, a
 * setting written and read back, a photo listed and downloaded over HTTP.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraSdkTest {
    private val peer = CameraPeer()

    @Before
    fun setUp() {
        // Robolectric does not start the manifest's content providers: start the SDK's one.
        Robolectric.setupContentProvider(Presentation::class.java)
    }

    @After
    fun tearDown() {
        // Each step is wrapped on its own, so a test that never started discovery or connected, or
        // that failed midway, still reaches peer.close().
        runCatching { RideSafety.connection().stopDiscovery().get() }
        runCatching { RideSafety.connection().disconnect().get() }
        peer.close()
    }

    @Test
    fun discoverConnectPairChangeSettingDownloadAndDeletePhoto() {
        // A 300-byte repeating pattern, so a truncated or shifted download fails the array
        // comparison.
        val photo = ByteArray(300) { (it * 7).toByte() }
        // Adds a picture and a video; a picture listing that holds exactly one file also shows
        // that the video is filtered out by type.
        peer.addFile("/PICTURE/IMG_0001.jpg", 200, photo, time = 1_700_000_000_000)
        peer.addFile("/continuous_rec/VID_0001.mp4", 101, ByteArray(10))

        // Callbacks fill this list on another thread while the loop below reads it, hence the
        // copy-on-write list.
        val states = CopyOnWriteArrayList<DiscoveryState>()
        RideSafety.connection().startDiscovery().enqueue(object : Callback<DiscoveryState> {
            override fun onFailure(throwable: Throwable) {}
            override fun onSuccess(response: DiscoveryState) { states += response }
        })
        // The peer is announced only after discovery has started, so the Found state comes from
        // the running search.
        assertTrue(CameraNsd.announce(RuntimeEnvironment.getApplication(), peer))
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 20 ms for up to 5 s; if no Found state arrives, first() on the next line
        // throws and fails the test.
        while (states.none { it is DiscoveryState.Found } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val configuration = (states.first { it is DiscoveryState.Found } as DiscoveryState.Found).configuration
        assertEquals(peer.mac, configuration.uniqueIdentifier())
        assertEquals(peer.rpcPort, configuration.ports().rpc())

        // Each get() blocks until the SDK's future completes.
        assertEquals(ConnectionState.Connected, RideSafety.connection().connect(configuration).get())
        val pairedId = RideSafety.connection().pair(configuration).get()
        assertEquals(peer.pairedId, pairedId)

        assertEquals(Orientation.PORTRAIT, RideSafety.stream().orientation(Orientation.PORTRAIT).get())
        // Checks the value written on the peer; the next line reads it back through the SDK.
        assertEquals("2", peer.settings["orientationMode"])
        assertEquals(Orientation.PORTRAIT, RideSafety.stream().orientation().get())

        val page = RideSafety.files().files(FileType.PICTURE, 1).get()
        assertEquals(1, page.files.size)
        val file = page.files[0]
        assertEquals("/PICTURE/IMG_0001.jpg", file.path)
        assertEquals(300L, file.size)
        // use closes the response once its body is read, and the body must match the photo byte
        // for byte.
        RideSafety.files().download(file.type, file.path).get().use {
            assertArrayEquals(photo, it.body!!.bytes())
        }

        // Deleted files are gone from the camera's listing.
        assertEquals(true, RideSafety.files().deleteFiles(listOf(file.path)).get())
        // Listing page 1 again after the deletion must return no files.
        assertTrue(RideSafety.files().files(FileType.PICTURE, 1).get().files.isEmpty())

        // Notifications flow once subscribed.
        val pushed = CopyOnWriteArrayList<Any?>()
        RideSafety.notification().subscribe().enqueue(object : Callback<Notification<*>> {
            override fun onFailure(throwable: Throwable) {}
            override fun onSuccess(response: Notification<*>) { pushed += response.body }
        })
        val until = System.currentTimeMillis() + 5000
        // The push is repeated every 50 ms because the subscription may not yet be registered when
        // the first one goes out; up to 5 s is allowed.
        while (pushed.isEmpty() && System.currentTimeMillis() < until) {
            peer.notify("batteryCapacity", JsonPrimitive(37))
            Thread.sleep(50)
        }
        // The pushed JSON 37 arrives decoded as BatteryCapacity(37).
        assertEquals(BatteryCapacity(37), pushed.first())

        // A file the camera does not hold is an HTTP failure, not an empty download.
        val missing = runCatching { RideSafety.files().download(FileType.PICTURE, "/PICTURE/none.jpg").get() }
        // For this check to pass, get() must throw the IOException itself.
        assertTrue(missing.exceptionOrNull() is IOException)
    }

    @Test
    fun turningTheTailLightOffTurnsItOffOnTheCamera() {
        // Built by hand from the peer's address and ports, so this test skips discovery.
        val camera = RideSafetyGatewayConfiguration(peer.mac, "127.0.0.1", peer.rpcPort, null, peer.rpcPort, peer.httpPort)
        RideSafety.connection().connect(camera).get()
        RideSafety.connection().pair(camera).get()
        // Answered after the reads that pairing starts, so the light request is not taken for one of them.
        RideSafety.camera().status().batteryCapacity().get()
        // The peer's light setting is preset, so the change to 1/2 can only come from the ledOff
        // request.
        peer.settings["ledLightControl"] = "1/1"
        RideSafety.camera().led().ledOff(LedLightType.TAIL).get()
        assertEquals("1/2", peer.settings["ledLightControl"])
    }

    @Test
    fun connectingToACameraThatIsGoneFails() {
        // Binding port 0 takes a free port, and use closes the socket again, so nothing listens
        // there and the connection is refused.
        val port = java.net.ServerSocket(0).use { it.localPort }
        val gone = RideSafetyGatewayConfiguration("00:00:00:00:00:01", "127.0.0.1", port, null, port, null)
        val result = runCatching { RideSafety.connection().connect(gone).get() }
        assertTrue(result.exceptionOrNull() is java.net.ConnectException)
        // Nothing is selected, so a later connect may still be made.
        assertEquals(null, RideSafety.connection().current().get())
    }

    @Test
    fun anRpcConnectedASecondTimeStillCarriesRequests() {
        // The RPC client is used beneath the RideSafety facade and reaches the peer's RPC port
        // directly.
        val rpc = RideSafetyRpc(RuntimeEnvironment.getApplication(), "127.0.0.1", peer.rpcPort)
        fun connect(): Throwable? {
            // The listener hands its result across threads through this one-slot queue; if neither
            // callback fires within 5 s, poll returns null and !! fails the test.
            val outcome = java.util.concurrent.ArrayBlockingQueue<Result<Unit>>(1)
            rpc.connect(object : ConnectListener {
                override fun onConnected() { outcome.add(Result.success(Unit)) }
                override fun onError(throwable: Throwable) { outcome.add(Result.failure(throwable)) }
            })
            return outcome.poll(5, java.util.concurrent.TimeUnit.SECONDS)!!.exceptionOrNull()
        }
        try {
            assertEquals(null, connect())
            // A second connect of the same client opens a new channel, which takes the requests.
            assertEquals(null, connect())
            val pairedId = rpc.pair().get()
            assertEquals(peer.pairedId, pairedId)
        } finally {
            // Disconnects in finally so the channel is closed even when an assertion fails; the
            // outcome of the disconnect is ignored.
            rpc.disconnect(object : DisconnectListener {
                override fun onDisconnected() {}
                override fun onError(throwable: Throwable) {}
            })
        }
    }
}
