package com.pelmenix.ebike.module.device

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import com.dranerel.ridesafetysdk.RideSafety
import com.dranerel.ridesafetysdk.ui.Presentation
import com.pelmenix.ebike.module.device.utils.RideSafetyUtils
import com.pelmenix.ebike.stubs.camera.CameraNsd
import com.pelmenix.ebike.stubs.camera.CameraPeer
import com.welranor.utils.AppUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Adding a camera: RideSafetyUtils discovers the camera stand-in over mDNS, connects, pairs and
 * reports to the screen that asked; the video direction chosen on the camera info screen is set on
 * the camera and read back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraConnectionTest {
    private val peer = CameraPeer()

    @Before
    fun setUp() {
        // Robolectric starts no manifest content provider; the app's start initialises AppUtils.
        Robolectric.setupContentProvider(Presentation::class.java)
        AppUtils.init(RuntimeEnvironment.getApplication(), "ebike", false)
    }

    @After
    fun tearDown() {
        runCatching { runBlocking { RideSafetyUtils.disconnect() } }
        peer.close()
    }

    private fun waitFor(seconds: Long = 10, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    @Test
    fun cameraFoundByDiscoveryIsConnectedPairedAndItsDirectionSet() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var result: Pair<Boolean, String>? = null
        RideSafetyUtils.checkCameraBind(screen, false) { ok, message -> result = ok to message }

        waitFor { CameraNsd.announce(RuntimeEnvironment.getApplication(), peer, 100) }
        waitFor { result != null }
        assertEquals(true to peer.pairedId, result)
        assertEquals(0, RideSafetyUtils.cameraStateLiveData().value)
        assertTrue(RideSafetyUtils.confirmSafetyRide())
        // The machine vision app on the camera is started once paired.
        waitFor { "startApp" in peer.received }

        runBlocking { RideSafetyUtils.setVideoDirection(1) }
        assertEquals("2", peer.settings["orientationMode"])
        assertEquals(1, runBlocking { RideSafetyUtils.getVideoDirection() })
    }
}
