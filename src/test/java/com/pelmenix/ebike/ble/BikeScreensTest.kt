package com.pelmenix.ebike.ble

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.pelmenix.ebike.ble.bluetooth.enumm.BikeErrorCode
import com.pelmenix.ebike.module.main.view.activity.DiagnosisReportActivity
import com.pelmenix.ebike.AppDriver
import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType
import com.pelmenix.ebike.module.other.R
import com.pelmenix.ebike.module.main.R as MainR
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

    @Test
    fun diagnosisReportShowsTheErrorCode() {
        val driver = AppDriver()
        driver.launch()
        driver.run(Duration.ofSeconds(6))
        val code = BikeErrorCode.Error90
        val screen = driver.start(
            Intent(driver.app, DiagnosisReportActivity::class.java).putExtra("FLAG_ID", code.code)
        )
        driver.run(Duration.ofSeconds(1))
        assertEquals(code.codeName, screen.findViewById<TextView>(MainR.id.errorNameValueTv)!!.text.toString())
        assertEquals("0x90", screen.findViewById<TextView>(MainR.id.errorCodeValueTv)!!.text.toString())
        assertEquals(code.status.text, screen.findViewById<TextView>(MainR.id.errorLevelValueTv)!!.text.toString())
    }

    @Test
    fun diagnosisReportClosesWithoutAnError() {
        val driver = AppDriver()
        driver.launch()
        driver.run(Duration.ofSeconds(6))
        val screen = driver.start(
            Intent(driver.app, DiagnosisReportActivity::class.java).putExtra("FLAG_ID", BikeErrorCode.NoError.code)
        )
        driver.run(Duration.ofSeconds(1))
        assertTrue(screen.isFinishing)
    }
}
