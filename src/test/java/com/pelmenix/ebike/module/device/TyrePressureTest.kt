/*
 * Tests the tyre-pressure screens with two TyrePressureSensor peripherals, one per wheel.
 * openAirmax brings a signed-in app, with Bluetooth on and permissions granted, to the main tyre
 * screen. pair makes a sensor advertise, opens that wheel's scan dialog and taps its first row.
 * DeviceTpmsManage is the shared record of the address paired to each wheel and of the latest
 * readings, and the tests poll it to learn when the asynchronous pairing and readings have
 * arrived.
 */
package com.pelmenix.ebike.module.device

import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.view.View
import com.pelmenix.ebike.AppDriver
import com.pelmenix.ebike.ble.BleConfig
import com.pelmenix.ebike.ble.bluetooth.scan.toBleDevice
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.device.dialog.TpmsConnectDialog
import com.pelmenix.ebike.module.device.utils.DeviceTpmsManage
import com.pelmenix.ebike.module.device.view.activity.TpmsMainActivity
import com.pelmenix.ebike.module.device.view.activity.TpmsSettingActivity
import com.pelmenix.ebike.module.login.Accounts
import com.pelmenix.ebike.stubs.tpms.TyrePressureSensor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothLeScanner
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The tyre-pressure jobs from the program's start: the Airmax screen pairs both sensor stand-ins
 * found by scans and shows their readings and battery levels, each tyre's card opens its settings, whose limits are
 * written to that tyre's sensor and shown again, and a reading below the front's lower limit
 * raises the front tyre's alert (a notification and the warning flag), once.
 */
@RunWith(RobolectricTestRunner::class)
class TyrePressureTest {

    /** Signed in, Bluetooth on and allowed, on the Airmax screen (bike settings' Airmax entry). */
    private fun openAirmax(): Pair<AppDriver, TpmsMainActivity> {
        val driver = Accounts.start()
        Accounts.signedIn(driver, "tp" + System.nanoTime() % 1_000_000)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(driver.app).grantPermissions(*BleConfig.scanPermissions(), *BleConfig.connectPermissions())
        RouterJump.openAirMaxMain()
        // The cast binds tighter than the infix to, so the pair is the driver and the top screen
        // cast to the main tyre screen.
        return driver to driver.run(Duration.ofSeconds(1)) as TpmsMainActivity
    }

    /** Taps a tyre's pairing button and, in the scan dialog, the sensor found. */
    private fun pair(button: View, sensor: TyrePressureSensor) {
        // Advertising starts before the click so that the dialog's scan can find the sensor on its
        // first pass.
        sensor.advertise()
        button.performClick()
        // The latest dialog is read straight after the click, so the click must have shown the
        // scan dialog synchronously, or the cast fails.
        val list = (ShadowDialog.getLatestDialog() as TpmsConnectDialog).binding.recyclerView
        waitFor {
            list.adapter!!.itemCount > 0
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 480, 800)
        // Child 0 is the first row, and it exists only after the manual layout above.
        list.getChildAt(0).performClick()
    }

    @Test
    fun bothTyresShowTheirReadingsEachCardSetsItsLimitsAndAReadingBelowThemRaisesTheAlert() {
        val (driver, screen) = openAirmax()
        val front = TyrePressureSensor()
        // The rear sensor gets its own address, name and a battery level of 60; the front uses the
        // defaults, whose battery its card shows as 80 below.
        val rear = TyrePressureSensor("C0:00:00:00:7F:02", "TPMS-R", battery = 60)
        // Each wait checks both the connection and the stored address, so the right sensor went to
        // the right wheel.
        pair(screen.binding.actionPairingR, rear)
        waitFor { DeviceTpmsManage.isRearConnected() && DeviceTpmsManage.getRearAddress() == rear.address }
        pair(screen.binding.actionPairingF, front)
        waitFor { DeviceTpmsManage.isFrontConnected() && DeviceTpmsManage.getFrontAddress() == front.address }

        front.reading(2.5f, 21f)
        rear.reading(3.2f, 24f)
        // Readings are pressure then temperature: the pressure text starts with the value and a
        // space before its unit, and the temperature reads as whole degrees, such as "21 °C".
        waitFor { screen.binding.taiyaTvF.text.startsWith("2.5 ") && screen.binding.taiyaTvR.text.startsWith("3.2 ") }
        assertEquals("21 °C", screen.binding.tempTvF.text.toString())
        assertEquals("24 °C", screen.binding.tempTvR.text.toString())
        // Each card shows the battery level that its sensor holds, and follows it when it changes.
        waitFor { screen.binding.batteryPvF.progress == 80 && screen.binding.batteryPvR.progress == 60 }
        // A changed battery level on the sensor has to reach the progress views without any new
        // pairing.
        front.battery = 35
        rear.battery = 15
        waitFor { screen.binding.batteryPvF.progress == 35 && screen.binding.batteryPvR.progress == 15 }

        val shown = mutableListOf<Pair<Float, Float>>()
        // Each card opens its tyre's settings, whose OK writes the chosen limits to that tyre's sensor.
        for ((card, sensor, limits) in listOf(Triple(screen.binding.frontRoot, front, 2.0f to 4.0f), Triple(screen.binding.rearRoot, rear, 2.5f to 4.5f))) {
            card.performClick()
            val settings = driver.run(Duration.ofSeconds(1)) as TpmsSettingActivity
            val seekbar = settings.binding.seekbar
            seekbar.setProgress(limits.first, limits.second)
            settings.binding.actionOk.performClick()
            // The sensor's minimum must equal the requested low limit, while its maximum is
            // compared with the right thumb's value as the seekbar holds it rather than with the
            // requested high limit.
            waitFor { sensor.minimum == limits.first && sensor.maximum == seekbar.rightSeekBar.progress }
            // The values the seekbar holds are kept so they can be compared with what the screen
            // shows when it is opened again.
            shown += seekbar.leftSeekBar.progress to seekbar.rightSeekBar.progress
            // The settings screen is finished and the looper run so that the main screen is on top
            // again before the next card is clicked.
            settings.finish()
            driver.run(Duration.ofSeconds(1))
        }
        // Opened again, the rear card's settings show the rear limits.
        screen.binding.rearRoot.performClick()
        val rearSettings = driver.run(Duration.ofSeconds(1)) as TpmsSettingActivity
        assertEquals(shown[1], rearSettings.binding.seekbar.leftSeekBar.progress to rearSettings.binding.seekbar.rightSeekBar.progress)
        // The rear low limit the seekbar held is exactly the requested 2.5.
        assertEquals(2.5f, shown[1].first)
        rearSettings.finish()
        driver.run(Duration.ofSeconds(1))

        // The sensor judges its readings against its limits; one below them raises the front alert, once.
        val notifications = shadowOf(driver.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // 3.0 lies inside the front limits of 2.0 to 4.0, so the status stays 0 and no
        // notification is posted.
        front.reading(3.0f)
        waitFor { DeviceTpmsManage.manager.valueLiveDataF.value?.status == 0 }
        assertNull(notifications.getNotification(565))

        // 1.5 is below the front's lower limit of 2.0.
        front.reading(1.5f)
        waitFor { notifications.getNotification(565) != null }
        // Exactly one notification in all: the alert is not repeated and nothing else was posted.
        assertEquals(1, notifications.allNotifications.size)
        waitFor { screen.binding.warningFlagIvF.visibility == View.VISIBLE }
    }

    @Test
    fun closingThePairingSheetEndsItsScan() {
        val (_, screen) = openAirmax()
        // The shadow of the adapter's LE scanner, whose scanCallbacks are the scans now running.
        val scans = Shadow.extract<ShadowBluetoothLeScanner>(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner)
        // Scans already running are noted so that only the sheet's own scan is followed.
        val before = scans.scanCallbacks.toSet()
        screen.binding.actionPairingF.performClick()
        waitFor { (scans.scanCallbacks - before).isNotEmpty() }
        val sheetScan = scans.scanCallbacks - before
        (ShadowDialog.getLatestDialog() as TpmsConnectDialog).binding.actionClose.performClick()
        // Every scan callback the sheet added must be gone; other scans may carry on.
        waitFor { scans.scanCallbacks.none { it in sheetScan } }
    }
}
