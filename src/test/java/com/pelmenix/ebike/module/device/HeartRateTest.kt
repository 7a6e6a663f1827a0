package com.pelmenix.ebike.module.device

import android.bluetooth.BluetoothAdapter
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.pelmenix.ebike.AppDriver
import com.pelmenix.ebike.ble.BleConfig
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.module.device.databinding.DeviceItemHrmLiveInfoBinding
import com.pelmenix.ebike.module.device.utils.HeartRateManage
import com.pelmenix.ebike.module.login.Accounts
import com.welranor.livedatabus.EventBus
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.device.view.activity.HrmConnectActivity
import com.pelmenix.ebike.module.device.view.activity.HrmInfoActivity
import com.pelmenix.ebike.module.device.view.activity.HrmSelectTypeActivity
import com.pelmenix.ebike.stubs.hrm.HeartRateSensor
import com.welranor.utils.other.store.StoreUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The heart-rate job from the program's start: the strap saved by the connect screen is
 * reconnected by HeartRateManage, its measurement is the current heart rate, and the chart gets
 * a point every five seconds, which the heart-rate screen charts and counts in its zones.
 */
@RunWith(RobolectricTestRunner::class)
class HeartRateTest {

    @Test
    fun savedStrapIsReconnectedAndItsReadingShownAndCharted() {
        val driver = signedInWithBluetooth("hr")
        val strap = HeartRateSensor()
        // What the connect screen stores for the chosen strap.
        StoreUtils.putString(SpKey.hrmMacInfoKey, strap.address, "default")

        // What the home screen does once signed in: the device service (/device/service) starts the
        // manager; the bike page asks it to reconnect each time it shows.
        RouterManage.getDeviceService()!!.connect()
        EventBus.get<Any?>("EBIKE_PAGET_ONRESUME").post(null)
        val manage = HeartRateManage.instance
        // The manager is made once a process (by the home screen), in this JVM maybe by an earlier test before
        // the strap was saved: the reconnect comes as the bike tab asks for it when it resumes.
        com.welranor.livedatabus.EventBus.get<Any?>("EBIKE_PAGET_ONRESUME").post(null)
        waitFor { BleManager.get().isHrmConnected() }

        var shown: Int? = null
        manage.heartRateLiveData.observeForever { shown = it }
        waitFor {
            strap.measure(132)
            shown == 132
        }
        assertEquals(132, manage.heartRate)
        waitFor { manage.heartRates.value!!.lastOrNull() == 132f }

        // The heart-rate screen charts the samples: average and maximum of 132.
        RouterJump.openHeartRateInfo()
        val info = driver.run(Duration.ofSeconds(1)) as HrmInfoActivity
        waitFor { info.findViewById<TextView>(R.id.valueTv2)?.text?.toString() == "132" }
        // Its zones: all the time in zone 2 (114-132 BPM), the fourth row from the top.
        waitFor { info.binding.zonesRecyclerView.childCount == 5 }
        val zone2 = DeviceItemHrmLiveInfoBinding.bind(info.binding.zonesRecyclerView.getChildAt(3))
        assertTrue(zone2.titleTv.text.startsWith("Zone 2"))
        assertEquals("100%", zone2.value2Tv.text.toString())
        // The sampling loop runs on the main thread for good; stopped here so later tests' loopers are free.
        manage.stop()
        HeartRateManage.release()
    }

    @Test
    fun removingTheConnectedStrapOnItsScreenDropsTheLink() {
        val driver = signedInWithBluetooth("hrd")
        // A strap connects without bonding, as such straps do; no bike is connected.
        val strap = HeartRateSensor("C0:00:00:00:0D:21", "HRM-Strap")
        StoreUtils.putString(SpKey.hrmMacInfoKey, strap.address, "default")
        RouterManage.getDeviceService()!!.connect()
        EventBus.get<Any?>("EBIKE_PAGET_ONRESUME").post(null)
        waitFor { BleManager.get().isConnected(strap.address) }

        RouterJump.openHeartRateInfo()
        val info = driver.run(Duration.ofSeconds(1)) as HrmInfoActivity
        waitFor { info.viewModel.myDevicesLiveData.value?.address == strap.address }
        info.binding.mySensorsView.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        assertTrue(info.isFinishing)
        assertEquals("", StoreUtils.getString(SpKey.hrmMacInfoKey, "", "default"))
        waitFor { !BleManager.get().isConnectedOrConnecting(strap.address) }
        HeartRateManage.release()
    }

    @Test
    fun selectScreenListsTheStrapTypesAndItsAllDevicesButtonConnectsAFoundStrap() {
        val driver = signedInWithBluetooth("hrm")
        val strap = HeartRateSensor()
        RouterJump.openHeartRateSelect()
        val select = driver.run(Duration.ofSeconds(1)) as HrmSelectTypeActivity
        // The cloud's three strap types, then the "all devices" button on a row of its own.
        waitFor { select.binding.recyclerView.adapter?.itemCount == 4 }
        select.allDeviceButton.performClick()
        val connect = driver.run(Duration.ofSeconds(1)) as HrmConnectActivity
        assertEquals("", connect.viewModel.flagType)

        waitFor {
            strap.advertise()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            connect.viewModel.scanResults.value!!.any { it.address == strap.address }
        }
        // The found strap is the last row, under the "available sensors" header: tap it.
        val list = connect.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.performClick()
        waitFor { connect.isFinishing }
        // The strap is kept for the next start, the heart-rate screen opens, the select screen closes.
        assertEquals(strap.address, StoreUtils.getString(SpKey.hrmMacInfoKey, "", "default"))
        assertTrue(driver.run(Duration.ofSeconds(1)) is HrmInfoActivity)
        assertTrue(select.isFinishing)
        HeartRateManage.instance.stop()
        HeartRateManage.release()
    }

    @Test
    fun aStrapTypeChosenFindsEveryStrapOfThatTypeAndNoOther() {
        val driver = signedInWithBluetooth("hrt")
        val polar = listOf(HeartRateSensor("C0:00:00:00:0D:11", "Polar H10 8A1B"), HeartRateSensor("C0:00:00:00:0D:12", "Polar Verity 22C4"))
        (polar + HeartRateSensor("C0:00:00:00:0D:13", "Garmin HRM-Pro")).forEach { it.advertise() }
        RouterJump.openHeartRateSelect()
        val select = driver.run(Duration.ofSeconds(1)) as HrmSelectTypeActivity
        waitFor { select.binding.recyclerView.adapter?.itemCount == 4 }
        val list = select.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 480, 1600)
        list.findViewHolderForAdapterPosition(select.adapter.datas.indexOfFirst { it.name.startsWith("Polar") })!!.itemView.performClick()
        val connect = driver.run(Duration.ofSeconds(1)) as HrmConnectActivity
        waitFor { connect.viewModel.scanResults.value!!.map { it.address }.toSet() == polar.map { it.address }.toSet() }
        HeartRateManage.release()
    }

    /** A user signed in under a fresh name from [prefix], with Bluetooth on and its permissions granted. */
    private fun signedInWithBluetooth(prefix: String): AppDriver {
        val driver = Accounts.start()
        Accounts.signedIn(driver, prefix + System.nanoTime() % 1_000_000)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(driver.app).grantPermissions(*BleConfig.scanPermissions(), *BleConfig.connectPermissions())
        return driver
    }
}
