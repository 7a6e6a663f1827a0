package com.pelmenix.ebike.ble

import android.content.Intent
import android.widget.EditText
import com.pelmenix.ebike.AppDriver
import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType
import com.pelmenix.ebike.module.other.R
import com.pelmenix.ebike.module.other.view.TestCmdDelayActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/** The bike screens, from the program's start. */
@RunWith(RobolectricTestRunner::class)
class BikeScreensTest {
    private val bikeDelay = DeviceType.BIKE.delay

    @After
    fun tearDown() {
        DeviceType.BIKE.delay = bikeDelay
    }

    @Test
    fun commandDelayScreenSetsTheGapBetweenBikeCommands() {
        val driver = AppDriver()
        driver.launch()
        driver.run(Duration.ofSeconds(6))
        val screen = driver.start(Intent(driver.app, TestCmdDelayActivity::class.java))
        driver.run(Duration.ofSeconds(1))
        val input = screen.findViewById<EditText>(R.id.editText)!!
        val ok = screen.findViewById<android.view.View>(R.id.actionOk)!!

        // Under 10 ms is refused and the screen stays
        input.setText("5")
        ok.performClick()
        driver.run(Duration.ofSeconds(1))
        assertEquals(bikeDelay, DeviceType.BIKE.delay)
        assertFalse(screen.isFinishing)

        input.setText("200")
        ok.performClick()
        driver.run(Duration.ofSeconds(1))
        assertEquals(200L, DeviceType.BIKE.delay)
        assertTrue(screen.isFinishing)
    }
}
