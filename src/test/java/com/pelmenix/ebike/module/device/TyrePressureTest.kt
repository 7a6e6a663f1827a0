package com.pelmenix.ebike.module.device

import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.view.View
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The tyre-pressure job from the program's start: the Airmax screen pairs the front sensor
 * stand-in found by a scan, the tyre's settings write both alert limits to it, and a reading below
 * the lower limit raises the front tyre's alert (a notification and the warning flag), once.
 */
@RunWith(RobolectricTestRunner::class)
class TyrePressureTest {

    @Test
    fun frontSensorPairedAndAReadingBelowTheLimitRaisesTheAlert() {
        val driver = Accounts.start()
        Accounts.signedIn(driver, "tp" + System.nanoTime() % 1_000_000)
        val sensor = TyrePressureSensor()
        // Bluetooth is on and the user has allowed the app to use it.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(driver.app).grantPermissions(*BleConfig.scanPermissions(), *BleConfig.connectPermissions())
        // Bike settings' Airmax entry.
        RouterJump.openAirMaxMain()
        val screen = driver.run(Duration.ofSeconds(1)) as TpmsMainActivity

        sensor.advertise()
        screen.binding.actionPairingF.performClick()
        val dialog = ShadowDialog.getLatestDialog() as TpmsConnectDialog
        val list = dialog.binding.recyclerView
        waitFor {
            list.adapter!!.itemCount > 0
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 480, 800)
        list.getChildAt(0).performClick()
        waitFor { DeviceTpmsManage.isFrontConnected() && DeviceTpmsManage.getFrontAddress() == sensor.address }

        // The paired front tyre's card takes the place of its pair button.
        waitFor { screen.binding.frontRoot.isShown && !screen.binding.frontRootNoPair.isShown }

        // The front tyre's settings: the slider's two thumbs set the limits, both go to the sensor,
        // which judges its readings.
        RouterJump.openTpmsSetting(1)
        val settings = driver.run(Duration.ofSeconds(1)) as TpmsSettingActivity
        settings.binding.seekbar.setProgress(2.2f, 3.6f)
        settings.binding.actionOk.performClick()
        waitFor { sensor.minimum == 2.2f && sensor.maximum == 3.6f }

        val notifications = shadowOf(driver.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        sensor.reading(3.0f)
        waitFor { DeviceTpmsManage.manager.valueLiveDataF.value?.status == 0 }
        assertNull(notifications.getNotification(565))

        sensor.reading(2.1f)
        waitFor { notifications.getNotification(565) != null }
        assertEquals(1, notifications.allNotifications.size)
        waitFor { screen.binding.warningFlagIvF.visibility == View.VISIBLE }
    }
}
