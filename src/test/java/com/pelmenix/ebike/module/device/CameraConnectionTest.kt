/*
 * Drives the camera features end to end: each test signs in a new account, pairs a CameraPeer
 * through the third add-camera screen, then works the main, info, photo or home screens through
 * RouterJump and driver.run, which returns the activity on top. The peer and the process-wide
 * RideSafetyUtils connection are shared between the screens and outlive each test. That is why
 * setUp builds a new driver and account, and tearDown destroys every started screen, stops the
 * connection check, disconnects and closes the peer, in that order. The last test never pairs; it
 * only decodes the QR code the pairing screen draws.
 */
package com.pelmenix.ebike.module.device

import com.dranerel.ridesafetysdk.ui.Presentation
import com.pelmenix.ebike.AppDriver
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.device.utils.RideSafetyUtils
import android.os.Environment
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import com.pelmenix.ebike.common.dialog.CommonSelectListDialog
import com.pelmenix.ebike.module.device.view.activity.CameraInfoActivity
import com.pelmenix.ebike.module.device.view.activity.CameraReConnectActivity
import com.pelmenix.ebike.module.main.view.activity.HomeActivity
import com.pelmenix.ebike.module.main.view.fragment.RidingFragment
import com.pelmenix.ebike.module.main.view.fragment.RidingStatusFragment
import com.pelmenix.ebike.module.other.view.ImageLockActivity
import org.junit.Assert.assertArrayEquals
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.pelmenix.ebike.module.device.view.activity.AddCamera2Activity
import com.pelmenix.ebike.module.device.view.activity.AddCamera3Activity
import com.pelmenix.ebike.module.device.view.activity.CameraMainActivity
import com.pelmenix.ebike.module.device.view.activity.CameraPhotoActivity
import com.pelmenix.ebike.module.login.Accounts
import com.pelmenix.ebike.stubs.camera.CameraNsd
import com.pelmenix.ebike.stubs.camera.CameraPeer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/**
 * The camera jobs from the program's start: the pairing screen finds the camera stand-in over
 * mDNS, connects and pairs it and closes; the main screen shows the live view; the video direction
 * is set on the camera and read back; the photo screen lists the pictures the camera holds.
 */
@RunWith(RobolectricTestRunner::class)
class CameraConnectionTest {
    /**
     * JUnit makes one instance per test method, so each test pairs with its own peer, which
     * tearDown closes.
     */
    private val peer = CameraPeer()
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = Accounts.start()
        // The nanoTime suffix modulo 1,000,000 keeps at most six digits, for example 123456789012
        // gives "cam789012", so accounts made by different tests on the shared cloud server rarely
        // share a name.
        Accounts.signedIn(driver, "cam" + System.nanoTime() % 1_000_000)
        // Robolectric starts no manifest content provider; the SDK reads its context from this one.
        Robolectric.setupContentProvider(Presentation::class.java)
    }

    @After
    fun tearDown() {
        // The screens the test opened end, as with the process: their observers of the SDK's
        // connection state do not act on the next test's camera.
        driver.started.asReversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        // What the camera's main screen does as it closes: its connection check stops (the screen
        // stays open at a test's end; its check would go on against the next test's camera).
        RideSafetyUtils.release()
        // Any exception from the disconnect is swallowed so tearDown always reaches peer.close(),
        // and runBlocking waits for the suspend call to end before the peer goes.
        runCatching { runBlocking { RideSafetyUtils.disconnect() } }
        peer.close()
    }

    /**
     * Opens the third add-camera screen, announces the peer until that works, and returns the
     * screen once it is finishing, which means pairing succeeded.
     */
    private fun pairThroughTheScreen(): AddCamera3Activity {
        RouterJump.openCameraAdd3("RideCam", "", false)
        val screen = driver.run(Duration.ofSeconds(1)) as AddCamera3Activity
        // Announcing is retried every 50 ms because the screen's discovery may not be listening on
        // the first try; waitFor stops asking once the announce returns true, so the peer is not
        // announced again after that.
        waitFor(stepMillis = 50) { CameraNsd.announce(driver.app, peer) }
        // A successful pairing closes the screen.
        waitFor(stepMillis = 50) { screen.isFinishing }
        return screen
    }

    @Test
    fun pairingScreenConnectsTheCameraAndItsDirectionIsSet() {
        pairThroughTheScreen()
        // Checked from both ends: the app's state value and connection flag, and the id the peer
        // recorded when it was paired.
        assertEquals(0, RideSafetyUtils.cameraStateLiveData().value)
        assertTrue(RideSafetyUtils.isCameraConnected())
        assertTrue(peer.pairedId != null)
        // The machine vision app on the camera is started once paired.
        waitFor(stepMillis = 50) { "startApp" in peer.received }

        // No route is opened here: after the pairing screen finishes, the screen on top is the
        // camera main screen the app opened by itself.
        assertTrue(driver.run(Duration.ofSeconds(1)) is CameraMainActivity)
        // The info screen's video-direction row offers the three directions, the camera's marked.
        RouterJump.openCameraInfo()
        val info = driver.run(Duration.ofSeconds(1)) as CameraInfoActivity
        info.binding.videoDirectionLiv.performClick()
        waitFor(stepMillis = 50) { ShadowDialog.getLatestDialog() is CommonSelectListDialog<*> }
        val rows = (ShadowDialog.getLatestDialog() as CommonSelectListDialog<*>).getBinding().recycleView
        // The dialog's list is measured at exactly 480 px wide and at most 800 px high, then laid
        // out by hand, so that its rows exist as children before getChildAt reads them.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        rows.layout(0, 0, 480, 800)
        assertEquals(3, rows.adapter!!.itemCount)
        // Vertical chosen: the camera's portrait mode, read back as 1.
        rows.getChildAt(1).performClick()
        // The peer stores the setting as the string "2" while getVideoDirection reads the same
        // choice back as 1. The wait is on the peer because the write happens asynchronously after
        // the click.
        waitFor(stepMillis = 50) { peer.settings["orientationMode"] == "2" }
        assertEquals(1, runBlocking { RideSafetyUtils.getVideoDirection() })
    }

    @Test
    fun mainScreenShowsTheLiveViewUnderItsToolbar() {
        pairThroughTheScreen()
        // driver.run returns the same main screen that pairing left on top.
        val main = driver.run(Duration.ofSeconds(1)) as CameraMainActivity
        // The live view goes under the toolbar once the camera is found connected; its controls lie
        // over the video.
        waitFor(stepMillis = 50) { main.liveMediaPlay != null }
        val live = main.liveMediaPlay!!
        // Child 0 of the root is drawn first, beneath every later sibling. The live view's own
        // binding root, as its last child, is drawn last and so sits on top of the video surface.
        assertSame(live, main.binding.root.getChildAt(0))
        assertSame(live.binding.root, live.getChildAt(live.childCount - 1))
        // The speed limit alert button turns the alert on and says so over the video.
        live.binding.lightIv.performClick()
        assertTrue(live.binding.rsMessageView.speedLimitAlert)
        // The single child of the message view is the alert message that the tap added.
        assertEquals(1, live.binding.rsMessageView.childCount)
    }

    @Test
    fun photoScreenListsThePicturesOnTheCamera() {
        // Two pictures 60,000 ms apart, so both fall on the same day and share one date header;
        // the third file lies in another folder and has a different second argument, and it must
        // not be listed.
        peer.addFile("/PICTURE/IMG_0001.jpg", 200, byteArrayOf(1, 2, 3), time = 1_700_000_000_000)
        peer.addFile("/PICTURE/IMG_0002.jpg", 200, byteArrayOf(4, 5, 6), time = 1_700_000_060_000)
        peer.addFile("/continuous_rec/VID_0001.mp4", 101, ByteArray(10))
        pairThroughTheScreen()
        // Paired, the app shows the camera's main screen, whose photo action opens the pictures.
        assertTrue(driver.run(Duration.ofSeconds(1)) is CameraMainActivity)
        RouterJump.openCameraPhoto()
        val photos = driver.run(Duration.ofSeconds(1)) as CameraPhotoActivity
        // The list comes from the camera asynchronously; waiting for a size of exactly 2 also
        // shows that the video was filtered out.
        waitFor(stepMillis = 50) { photos.viewModel.photosLiveData.value?.size == 2 }
        // One date header and the two pictures of that day; the video is not listed.
        assertEquals(3, photos.recyclerView.adapter!!.itemCount)
        // Every picture URL names the peer's HTTP port, so the pictures are fetched from the
        // camera itself.
        assertTrue(photos.viewModel.photosLiveData.value!!.all { it.url.contains(":${peer.httpPort}/") })

        // A picture tapped opens the viewer, whose download puts it in the phone's gallery.
        val list = photos.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 480, 800)
        // Adapter position 1 is the first picture, just under the header at position 0; its view
        // holder exists only after the manual layout above.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.imageView)!!.performClick()
        val viewer = driver.run(Duration.ofSeconds(1)) as ImageLockActivity
        viewer.binding.actionDownLoad.performClick()
        // The download ends on another thread, and the toast with the saved-image text is the sign
        // checked that it finished.
        waitFor(stepMillis = 50) { ShadowToast.getTextOfLatestToast() == viewer.getString(com.pelmenix.ebike.module.other.R.string.other_image_saved) }
        assertEquals(viewer.getString(com.pelmenix.ebike.module.other.R.string.other_image_saved), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theRidingPanelsCameraButtonOpensTheReconnectScreenWhenThePairedCameraIsAway() {
        pairThroughTheScreen()
        assertTrue(driver.run(Duration.ofSeconds(1)) is CameraMainActivity)
        // Closing the peer leaves the camera paired but unreachable, and the wait below confirms
        // that the app has noticed.
        peer.close()
        waitFor { !RideSafetyUtils.isCameraConnected() }
        RouterJump.openHome()
        val home = driver.run(Duration.ofSeconds(2)) as HomeActivity
        (home.binding.bottomNavigationBar as ViewGroup).getChildAt(1).performClick()
        driver.run(Duration.ofSeconds(1))
        val riding = home.adapter.getFragment(1) as RidingFragment
        // Page 1 of the riding pager holds the status panel with the camera button; the run after
        // it lets the pager create that fragment before it is read.
        riding.binding.viewPage.currentItem = 1
        driver.run(Duration.ofSeconds(1))
        val panel = (riding.adapter.getFragment(1) as RidingStatusFragment).binding.actionStatus.binding
        assertEquals(View.VISIBLE, panel.actionCamera.visibility)
        panel.actionCamera.performClick()
        assertTrue(driver.run(Duration.ofSeconds(1)) is CameraReConnectActivity)
    }

    @Test
    fun wifiNameAndPasswordTypedOnTheSecondStepAreShownAndInThePairingCode() {
        // Two networks, one name with a space and one with an underscore, check that the typed
        // values reach the code unchanged.
        for ((ssid, password) in listOf("Home Net" to "secret-123", "Garage_5G" to "another-pass")) {
            RouterJump.openCameraAdd2()
            val typing = driver.run(Duration.ofSeconds(1)) as AddCamera2Activity
            typing.binding.ssidEt.setText(ssid)
            typing.binding.passwordEt.setText(password)
            typing.binding.actionQr.performClick()
            val code = driver.run(Duration.ofSeconds(1)) as AddCamera3Activity
            assertEquals(ssid, code.binding.wifiNameTv.text.toString())
            // The QR bitmap is drawn after the screen opens, so the test waits for the drawable
            // before reading it.
            waitFor(stepMillis = 50) { code.binding.imageView.drawable != null }
            val bitmap = (code.binding.imageView.drawable as BitmapDrawable).bitmap
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            // The shown bitmap's ARGB pixels become a luminance source, HybridBinarizer turns it
            // into black and white, and MultiFormatReader finds the code and returns its text;
            // decode throws if no code is found, which fails the test.
            val text = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
            // The decoded text doubles as the failure message, so a mismatch shows what the code
            // held.
            assertTrue(text, text.contains("S:$ssid;P:$password;H:false"))
            // Both screens are finished so the next pass starts again from a new second-step
            // screen.
            code.finish()
            typing.finish()
        }
    }
}
