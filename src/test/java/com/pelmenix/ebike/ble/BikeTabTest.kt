package com.pelmenix.ebike.ble

import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.pelmenix.ebike.AppDriver
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.BleRepatConnect
import com.pelmenix.ebike.ble.bluetooth.enumm.BikeErrorCode
import com.pelmenix.ebike.ble.bluetooth.message.BleHandle
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.common.widget.BatteryProgressView
import com.pelmenix.ebike.module.login.Accounts
import com.pelmenix.ebike.module.login.mode.javabean.UserData
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.dialog.BikeSelectDialog
import com.pelmenix.ebike.module.main.view.fragment.BikeInfoFragment
import com.pelmenix.ebike.module.main.view.fragment.EBikeFragment
import com.pelmenix.ebike.stubs.bike.StandInBike
import com.pelmenix.ebike.stubs.cloud.CloudServer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The home screen's bike tab, with the user's bike (the stand-in) bound on the cloud and in reach. The
 * screens sit in a plain activity: the home screen opens them through route group main, not yet in the build.
 */
@RunWith(RobolectricTestRunner::class)
class BikeTabTest {
    private val bike = StandInBike(address = "60:6E:41:00:0B:01").apply {
        // the motor reports fault 0x90 and its serial number
        measure(BikeType.MC, 0x1002, byteArrayOf(0x90.toByte()))
        measure(BikeType.MC, 0x0004, byteArrayOf(0x12, 0x34, 0x56, 0x78))
    }
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java)

    companion object {
        /** Two more bikes of the account: no device answers at their addresses. */
        const val BLUE = "60:6E:41:00:0B:02"
        const val RED = "60:6E:41:00:0B:03"
    }

    /** Runs the main looper until [done] holds, up to 20 s of real time (the bike's messages and the cloud's replies come on other threads). */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Before
    fun setUp() {
        // a firmware-update screen left open by an earlier test holds the bike's status polling paused
        BleHandle.instanceLazy.initDefaultMsgRepet()
    }

    @After
    fun tearDown() {
        runCatching { host.destroy() }
        BleRepatConnect.instance.stop(true)
        listOf(bike.address, BLUE, RED).forEach { BleManager.get().disconnect(it) }
        UserData.exit()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
    }

    @Test
    fun tabShowsWhatTheBikeReports() {
        bike.install()
        val driver = AppDriver()
        Accounts.signedIn(driver, "biketab" + System.nanoTime() % 1_000_000)
        val token = UserData.getUserData()!!.token
        val bind = mapOf("bleMacAddress" to bike.address, "bikeName" to "Tab bike")
        assertTrue(CloudServer.shared().call("POST", "/bike/bind", token, bind).ok())

        val screen = host.setup().get()
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, EBikeFragment()).commitNow()
        val view = screen.findViewById<android.view.View>(R.id.switchRoot)!!.rootView
        await {
            BleManager.get().isConnected(bike.address) &&
                view.findViewById<BatteryProgressView>(R.id.batteryProgress)!!.progress == 80 &&
                view.findViewById<TextView>(R.id.remainMileageTv)!!.text.isNotEmpty() &&
                view.findViewById<ImageView>(R.id.motorErrorIv)!!.drawable?.let { shadowOf(it).createdFromResId } == R.drawable.ic_flag_error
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

    @Test
    fun infoPageListsTheMotorWithItsFault() {
        bike.install()
        AppDriver()
        BleRepatConnect.instance.connect(bike.address)
        await { BleManager.get().isConnected(bike.address) }

        // the tab's motor button opens this page with FLAG_TYPE 1
        val screen = host.setup().get()
        val page = BikeInfoFragment().apply { arguments = bundleOf("FLAG_TYPE" to 1) }
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        fun rows() = list.children.map {
            it.findViewById<TextView>(R.id.titleTv)!!.text.toString() to it.findViewById<TextView>(R.id.valueTv)!!.text.toString()
        }.toList()
        await { rows().size >= 3 && rows()[2].second != "N/A" }

        val fault = BikeErrorCode.Error90
        assertEquals(screen.getString(R.string.ui_page_ebike_motor_status) to fault.status.text, rows()[0])
        // a fault adds its row under the status
        assertEquals(screen.getString(R.string.ui_page_ebike_error_code) to fault.codeName, rows()[1])
        assertEquals(screen.getString(R.string.ui_page_ebike_motor_sn) to "12345678", rows()[2])
    }

    @Test
    fun titleOpensTheBikeListAndSwitchesBikes() {
        val driver = AppDriver()
        Accounts.signedIn(driver, "biketab" + System.nanoTime() % 1_000_000)
        val token = UserData.getUserData()!!.token
        val cloud = CloudServer.shared()
        assertTrue(cloud.call("POST", "/bike/bind", token, mapOf("bleMacAddress" to BLUE, "bikeName" to "Blue")).ok())
        // the newest bound bike is the selected one
        assertTrue(cloud.call("POST", "/bike/bind", token, mapOf("bleMacAddress" to RED, "bikeName" to "Red")).ok())
        val screen = host.setup().get()
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, EBikeFragment()).commitNow()
        val title = screen.findViewById<TextView>(R.id.topTitleTv)!!
        await { title.text == "Red" }

        title.performClick()
        driver.run(Duration.ofSeconds(1))
        val dialog = ShadowDialog.getLatestDialog() as BikeSelectDialog
        val items = dialog.binding.recyclerView.children.toList()
        // both bikes, then the card that adds one
        assertEquals(3, items.size)
        items.first { it.findViewById<TextView>(R.id.titleTv)?.text == "Blue" }.performClick()
        await { title.text == "Blue" }

        assertEquals("Blue", title.text.toString())
        val bikes = cloud.call("GET", "/bike", token, null).data.asJsonObject.getAsJsonArray("bikes")
        assertEquals("Blue", bikes.first { it.asJsonObject["selected"].asInt == 1 }.asJsonObject["bikeName"].asString)
    }
}
