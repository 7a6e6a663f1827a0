package com.pelmenix.ebike.ble

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelmenix.ebike.AppDriver
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.module.login.Accounts
import com.pelmenix.ebike.module.login.mode.javabean.UserData
import com.pelmenix.ebike.module.main.dialog.BikeBindInputDialog
import com.pelmenix.ebike.module.main.view.activity.DevicesConnectActivity
import com.pelmenix.ebike.stubs.bike.StandInBike
import com.pelmenix.ebike.stubs.cloud.CloudServer
import com.welranor.utils.other.store.StoreUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Finding, connecting and binding the bike, and the bike screens that write to it, from the program's start. */
@RunWith(RobolectricTestRunner::class)
class BikeConnectTest {
    private val bike = StandInBike(address = "60:6E:41:00:01:%02X".format(++count), name = "EBIKE-C$count")

    companion object {
        private var count = 0
    }

    @After
    fun tearDown() {
        BleManager.get().disconnect(bike.address)
        UserData.exit()
    }

    private fun signedInWithBike(name: String): AppDriver {
        val driver = Accounts.start()
        Accounts.signedIn(driver, name + System.nanoTime() % 1_000_000)
        bike.install()
        return driver
    }

    /** Lays the list out and taps the row showing [text]. */
    private fun tapRow(list: RecyclerView, text: String) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single {
            val found = ArrayList<View>()
            it.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
            found.isNotEmpty()
        }
        row.performClick()
    }

    @Test
    fun bikeFoundByTheScanIsConnectedAndBound() {
        val driver = signedInWithBike("conn")
        val screen = driver.start(Intent(driver.app, DevicesConnectActivity::class.java)) as DevicesConnectActivity
        Accounts.await(driver) { screen.viewModel.deviceHistory.value!!.any { it.address == bike.address } }
        tapRow(screen.getRecyclerView(), bike.address)

        // connected, the bike is read and checked on the cloud: a new bike asks for its name and model
        Accounts.await(driver) { (ShadowDialog.getLatestDialog() as? BikeBindInputDialog)?.selectedModel != null }
        val dialog = ShadowDialog.getLatestDialog() as BikeBindInputDialog
        dialog.getBinding().nameEdit.setText("Commuter")
        dialog.getBinding().okAction.performClick()

        val user = CloudServer.shared().state.userByToken(UserData.getUserData()!!.token)
        Accounts.await(driver) { screen.isFinishing }
        val bound = user.bikes.single()
        assertEquals(bike.address, bound.get("bleMacAddress").asString)
        assertEquals("Commuter", bound.get("bikeName").asString)
        assertEquals(bound.get("bikeId").asString, StoreUtils.getString("BIKE_SELECT_ID", "", "default"))
        assertTrue(BleManager.get().isConnected(bike.address))
    }
}
