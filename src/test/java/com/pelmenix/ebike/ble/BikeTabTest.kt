/*
 * Shared test helpers plus Robolectric tests of the home screen's bike tab. await, openBikeTab and
 * closeApp are also used by BikeScreensTest: open signs a fresh user in and binds bikes on the
 * cloud server, await polls the main looper while Bluetooth and cloud replies arrive on other
 * threads, and close tears it all down. BikeTabTest seeds a motor fault and serial number on one
 * bike and checks what the tab, the motor info page and the bike picker show; BLUE and RED are
 * bound but never answer.
 */
package com.pelmenix.ebike.ble

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.pelmenix.ebike.AppDriver
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.BleRepatConnect
import com.pelmenix.ebike.ble.bluetooth.enumm.BikeErrorCode
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.widget.BatteryProgressView
import com.pelmenix.ebike.module.login.Accounts
import com.pelmenix.ebike.module.login.mode.javabean.UserData
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.dialog.BikeSelectDialog
import com.pelmenix.ebike.stubs.bike.StandInBike
import com.pelmenix.ebike.stubs.cloud.CloudServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Runs the main looper until [done] holds, up to a minute of real time (the bike's messages and the cloud's replies come on other threads). */
internal fun await(done: () -> Boolean) {
    // The limit is wall-clock time, not looper time, because the bike and cloud answer on real
    // threads; when it runs out await returns quietly and the caller's asserts report the failure.
    val end = System.currentTimeMillis() + 60_000
    while (!done() && System.currentTimeMillis() < end) {
        // The sleep gives the other threads real time to post, then the looper is advanced 100 ms
        // to run what they posted.
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}

/** The app started, a user signed in with [bikes] bound, the bike tab opened as the home screen's page (its route, in a screen of its own). */
internal fun openBikeTab(vararg bikes: Pair<String, String>, extra: Map<String, Any> = emptyMap()): Pair<AppDriver, View> {
    val driver = Accounts.start()
    // The nanoTime suffix gives each call its own account name, so bikes bound in one test do not
    // show up in another.
    Accounts.signedIn(driver, "biketab" + System.nanoTime() % 1_000_000)
    val token = UserData.getUserData()!!.token
    for ((mac, name) in bikes) {
        // extra is merged last, so its keys override the defaults; a failed bind stops the test at
        // once.
        assertTrue(CloudServer.shared().call("POST", "/bike/bind", token, mapOf("bleMacAddress" to mac, "bikeName" to name) + extra).ok())
    }
    // The bike fragment is opened inside a generic host screen by route, not through the home
    // screen.
    ARouter.getInstance().build("/common/activity/show/fragment").withString("FLAG_TARGET_PATH", "/main/fragment/bike").navigation()
    // The host screen's decor view is returned, so callers can find the tab's views by id.
    return driver to driver.run(Duration.ofSeconds(1))!!.window.decorView
}

/** Closes the screens, lets the bikes go and signs out, as the process ends. */
internal fun closeApp(driver: AppDriver?, vararg bikes: String) {
    // Screens are torn down newest first, skipping any a test already destroyed.
    driver?.started?.reversed()?.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
    // Reconnecting is stopped before disconnecting, so the bikes are not picked up again while
    // closing.
    BleRepatConnect.instance.stop(true)
    bikes.forEach { BleManager.get().disconnect(it) }
    UserData.exit()
    // Four seconds of looper time let the disconnects and sign-out callbacks run before the next
    // test.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
}

/** The home screen's bike tab, with the user's bike (the stand-in) bound on the cloud and in reach. */
@RunWith(RobolectricTestRunner::class)
class BikeTabTest {
    /**
     * The values are set as the instance is built, so every test here sees the fault and the
     * serial number once the bike is installed.
     */
    private val bike = StandInBike(address = "60:6E:41:00:0B:01").apply {
        // the motor reports fault 0x90 and its serial number
        measure(BikeType.MC, 0x1002, byteArrayOf(0x90.toByte()))
        measure(BikeType.MC, 0x0004, byteArrayOf(0x12, 0x34, 0x56, 0x78))
    }
    private var driver: AppDriver? = null

    companion object {
        /** Two more bikes of the account: no device answers at their addresses. */
        const val BLUE = "60:6E:41:00:0B:02"
        const val RED = "60:6E:41:00:0B:03"
    }

    @After
    fun tearDown() = closeApp(driver, bike.address, BLUE, RED)

    /**
     * The driver is kept so tearDown can close the screens this test opened.
     */
    private fun openTab(vararg bikes: Pair<String, String>): View = openBikeTab(*bikes).let { (driver, view) -> this.driver = driver; view }

    @Test
    fun tabShowsWhatTheBikeReports() {
        bike.install()
        val view = openTab(bike.address to "Tab bike")
        // Each condition fills in at its own pace, so the test waits for all of them before
        // asserting anything.
        await {
            BleManager.get().isConnected(bike.address) &&
                view.findViewById<BatteryProgressView>(R.id.batteryProgress)!!.progress == 80 &&
                view.findViewById<TextView>(R.id.remainMileageTv)!!.text.firstOrNull()?.isDigit() == true && // "- KM" until the range is worked out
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
        // A null drawable means the display has no status icon, that is, no fault.
        assertEquals(null, view.findViewById<ImageView>(R.id.displayErrorIv)!!.drawable)
    }

    @Test
    fun infoPageListsTheMotorWithItsFault() {
        bike.install()
        val driver = Accounts.start().also { this.driver = it }
        Accounts.signedIn(driver, "biketab" + System.nanoTime() % 1_000_000)
        // No tab here: the connection is started directly, and the info page is opened once the
        // link holds.
        BleRepatConnect.instance.connect(bike.address)
        await { BleManager.get().isConnected(bike.address) }

        // what the tab's motor button opens
        RouterJump.openBikeInfo(1, 1)
        val screen = driver.run(Duration.ofSeconds(1))!!
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        fun rows() = list.children.map {
            it.findViewById<TextView>(R.id.titleTv)!!.text.toString() to it.findViewById<TextView>(R.id.valueTv)!!.text.toString()
        }.toList()
        // Row 2 shows "N/A" until the serial number arrives, so the wait covers that value too.
        await { rows().size >= 3 && rows()[2].second != "N/A" }

        val fault = BikeErrorCode.Error90
        assertEquals(screen.getString(R.string.ui_page_ebike_motor_status) to fault.status.text, rows()[0])
        // a fault adds its row under the status
        assertEquals(screen.getString(R.string.ui_page_ebike_error_code) to fault.codeName, rows()[1])
        // Bytes 0x12 0x34 0x56 0x78 are shown as their hex digits: "12345678".
        assertEquals(screen.getString(R.string.ui_page_ebike_motor_sn) to "12345678", rows()[2])
    }

    @Test
    fun titleOpensTheBikeListAndSwitchesBikes() {
        // the newest bound bike is the selected one
        val title = openTab(BLUE to "Blue", RED to "Red").findViewById<TextView>(R.id.topTitleTv)!!
        // Red was bound last, so it is the selected bike when the tab opens.
        await { title.text == "Red" }

        title.performClick()
        driver!!.run(Duration.ofSeconds(1))
        val dialog = ShadowDialog.getLatestDialog() as BikeSelectDialog
        val items = dialog.binding.recyclerView.children.toList()
        // both bikes, then the card that adds one
        assertEquals(3, items.size)
        items.first { it.findViewById<TextView>(R.id.titleTv)?.text == "Blue" }.performClick()
        await { title.text == "Blue" }

        assertEquals("Blue", title.text.toString())
        // Reading the bikes back from the cloud shows that the switch changed the selection there,
        // not only on the screen.
        val bikes = CloudServer.shared().call("GET", "/bike", UserData.getUserData()!!.token, null).data.asJsonObject.getAsJsonArray("bikes")
        assertEquals("Blue", bikes.first { it.asJsonObject["selected"].asInt == 1 }.asJsonObject["bikeName"].asString)
    }
}
