package com.pelmenix.ebike.ble

import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pelmenix.ebike.AppDriver
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.BleRepatConnect
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.common.widget.BatteryProgressView
import com.pelmenix.ebike.module.login.Accounts
import com.pelmenix.ebike.module.login.mode.javabean.UserData
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.view.fragment.EBikeFragment
import com.pelmenix.ebike.stubs.bike.StandInBike
import com.pelmenix.ebike.stubs.cloud.CloudServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home screen's bike tab, with the user's bike (the stand-in) bound on the cloud and in reach. */
@RunWith(RobolectricTestRunner::class)
class BikeTabTest {
    private val bike = StandInBike(address = "60:6E:41:00:01:01")

    @After
    fun tearDown() {
        BleRepatConnect.instance.stop(true)
        BleManager.get().disconnect(bike.address)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
    }

    @Test
    fun tabShowsWhatTheBikeReports() {
        // the motor reports fault 0x90
        bike.measure(BikeType.MC, 0x1002, byteArrayOf(0x90.toByte()))
        bike.install()
        val driver = AppDriver()
        Accounts.signedIn(driver, "biketab" + System.nanoTime() % 1_000_000)
        val token = UserData.getUserData()!!.token
        val bind = mapOf("bleMacAddress" to bike.address, "bikeName" to "Tab bike")
        assertTrue(CloudServer.shared().call("POST", "/bike/bind", token, bind).ok())

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, EBikeFragment()).commitNow()
        val view = host.findViewById<android.view.View>(R.id.switchRoot)!!.rootView
        Accounts.await(driver) {
            BleManager.get().isConnected(bike.address) &&
                view.findViewById<BatteryProgressView>(R.id.batteryProgress)!!.progress == 80 &&
                view.findViewById<TextView>(R.id.remainMileageTv)!!.text.isNotEmpty() &&
                shadowOf(view.findViewById<ImageView>(R.id.motorErrorIv)!!.drawable)?.createdFromResId == R.drawable.ic_flag_error
        }

        assertEquals("Tab bike", view.findViewById<TextView>(R.id.topTitleTv)!!.text.toString())
        assertTrue(view.findViewById<ImageView>(R.id.bluetoothIv)!!.isSelected)
        // the bike's charge, 80 %
        assertEquals(80, view.findViewById<BatteryProgressView>(R.id.batteryProgress)!!.progress)
        // range left from the charge (80 % of 14000 mAh) at the bike's assist level ECO+ (138 mAh/km)
        assertEquals("81 KM", view.findViewById<TextView>(R.id.remainMileageTv)!!.text.toString())
        // the motor's fault shows as an error; display and battery report none
        assertEquals(R.drawable.ic_flag_error, shadowOf(view.findViewById<ImageView>(R.id.motorErrorIv)!!.drawable).createdFromResId)
        assertEquals(null, view.findViewById<ImageView>(R.id.displayErrorIv)!!.drawable)
    }
}
