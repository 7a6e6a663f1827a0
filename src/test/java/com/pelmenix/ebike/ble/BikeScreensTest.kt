/*
 * Robolectric tests that drive the bike's settings, battery, box, firmware update, command-delay
 * and diagnosis screens through the app, each against a bike bound on the cloud server with preset
 * measurements. Most tests seed the bike's values with measure, call connectedTab to sign in, bind
 * and connect, then click through screens and read back what they show or what the bike and cloud
 * hold. Screens open asynchronously, so each click is followed by driver.run, which hands back the
 * screen it opened, and by await polls until the values arrive. DeviceType.BIKE.delay is a global
 * that one test changes, so tearDown restores it before closing the app.
 */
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
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.module.main.dialog.SpeedLimitDialog
import com.pelmenix.ebike.module.main.dialog.UnitTypeDialog
import com.pelmenix.ebike.module.main.view.activity.BikeSettingActivity
import com.pelmenix.ebike.module.main.view.activity.BikeSettingInfoActivity
import com.pelmenix.ebike.stubs.bike.StandInBike
import org.robolectric.shadows.ShadowDialog
import androidx.core.view.isVisible
import com.google.gson.Gson
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.main.view.activity.BikeBatteryInfoActivity
import com.pelmenix.ebike.module.main.view.activity.BikeVBoxInfoActivity
import com.pelmenix.ebike.module.main.view.activity.BikeVBoxInfoVersionActivity
import com.pelmenix.ebike.module.main.view.activity.OtaActivity
import com.pelmenix.ebike.module.main.view.activity.OtaTypeActivity
import com.pelmenix.ebike.module.main.view.fragment.BikeInfoFragment
import com.pelmenix.ebike.stubs.cloud.CloudServer
import com.pelmenix.ebike.common.dialog.InputDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.pelmenix.ebike.module.main.utils.EBikeManage
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/** The bike screens, from the program's start. */
@RunWith(RobolectricTestRunner::class)
class BikeScreensTest {
    /**
     * The counter lives in the companion, so it keeps counting across the new instance JUnit makes
     * for each test and gives every test a different bike address.
     */
    companion object {
        private var bikes = 0
    }

    /**
     * Read when the instance is built, before any test body runs, so tearDown and the delay test
     * can compare against the untouched value.
     */
    private val bikeDelay = DeviceType.BIKE.delay

    // a bike of its own for each test: the cloud keeps a bike bound while the JVM runs
    private val bike = StandInBike(address = "60:6E:41:00:0C:0" + ++bikes)
    private var driver: AppDriver? = null

    /**
     * Runs after every test, failed or not, so a changed command delay or a bound bike does not
     * carry into the next test.
     */
    @After
    fun tearDown() {
        DeviceType.BIKE.delay = bikeDelay
        closeApp(driver, bike.address)
    }

    /** The bike tab with the stand-in bike bound and connected. */
    private fun connectedTab(extra: Map<String, Any> = emptyMap()): View {
        // The bike must be installed before the tab opens, so that the app finds it when it starts
        // connecting.
        bike.install()
        val (driver, tab) = openBikeTab(bike.address to "Screens bike", extra = extra)
        this.driver = driver
        // Binding returns before the Bluetooth link is up, so callers only get the tab once the
        // connection holds.
        await { BleManager.get().isConnected(bike.address) }
        return tab
    }

    /**
     * Matches only rows the RecyclerView has laid out as children; first throws when no row
     * carries the title, and !! fails on a row without titleTv.
     */
    private fun rowTitled(list: RecyclerView, title: String) = list.children.first { it.findViewById<TextView>(MainR.id.titleTv)!!.text == title }

    /**
     * Pairs each laid-out row's title with its value, in screen order, for whole-list comparisons.
     */
    private fun rows(list: RecyclerView) = list.children.map {
        it.findViewById<TextView>(MainR.id.titleTv)!!.text.toString() to it.findViewById<TextView>(MainR.id.valueTv)!!.text.toString()
    }.toList()

    @Test
    fun settingsWrittenOnTheScreenStayOnTheBike() {
        bike.measure(BikeType.MC, 258, byteArrayOf(250.toByte(), 0))         // speed limit 25.0 km/h
        bike.measure(BikeType.MC, 256, byteArrayOf(0xC8.toByte(), 0x08))     // wheel perimeter 2248 mm
        bike.measure(BikeType.MC, 276, byteArrayOf(0x12, 0x34, 0xAB.toByte()))   // frame number
        bike.measure(BikeType.MC, 287, byteArrayOf(0x40, 0x01))              // max speed 32.0 km/h
        bike.measure(BikeType.MC, 259, byteArrayOf(60, 0))                   // walk assist 6.0 km/h
        bike.measure(BikeType.MC, 257, byteArrayOf(0x50, 0xC3.toByte(), 0, 0)) // next service in 5 km
        val tab = connectedTab()
        tab.findViewById<View>(MainR.id.settingIv)!!.performClick()
        var screen = driver!!.run(Duration.ofSeconds(1)) as BikeSettingActivity
        // The subtitles stay empty until the bike's replies arrive, so the assert waits for both.
        await { screen.binding.limitSpeedLiv.subTitle.isNotEmpty() && screen.binding.unitTypeLiv.subTitle.isNotEmpty() }
        assertEquals("25 KM/H", screen.binding.limitSpeedLiv.subTitle.toString())

        // renamed: the cloud keeps the name
        screen.binding.nameLiv.performClick()
        // The click shows the name dialog synchronously, so the latest dialog is taken without
        // waiting.
        val input = ShadowDialog.getLatestDialog() as InputDialog
        input.getBinding().nameEt.setText("Renamed")
        input.getBinding().okView.performClick()
        // The subtitle changes only after the rename comes back, so waiting on it shows the cloud
        // took the name.
        await { screen.binding.nameLiv.subTitle == "Renamed" }

        // metric to imperial
        screen.binding.unitTypeLiv.performClick()
        await { ShadowDialog.getLatestDialog() is UnitTypeDialog }
        val units = ShadowDialog.getLatestDialog() as UnitTypeDialog
        units.getBinding().animCheckBoxMiles.performClick()
        units.getBinding().okAction.performClick()
        // Byte 0 of value 292 turning to 1 shows the miles choice was written to the bike, not
        // just to the screen.
        await { bike.valueOf(BikeType.MC, 292)!![0].toInt() == 1 }
        // the limit, from 5 km/h to the cloud's 25 km/h: 20 km/h
        screen.binding.limitSpeedLiv.performClick()
        await { ShadowDialog.getLatestDialog() is SpeedLimitDialog }
        val limit = ShadowDialog.getLatestDialog() as SpeedLimitDialog
        // Progress 15 on a scale starting at 5 km/h gives 20 km/h, which the bike stores in
        // tenths: 200, as the next wait checks.
        limit.getBinding().seekBar.progress = 15
        limit.getBinding().okAction.performClick()
        await { (bike.valueOf(BikeType.MC, 258)!![0].toInt() and 0xFF) == 200 }
        // Finishing and running the looper lets the screen be destroyed, so the reopened screen
        // reloads from the bike rather than reusing old state.
        screen.finish()
        driver!!.run(Duration.ofSeconds(1))

        // opened again: what the bike holds now
        tab.findViewById<View>(MainR.id.settingIv)!!.performClick()
        screen = driver!!.run(Duration.ofSeconds(1)) as BikeSettingActivity
        await { screen.binding.limitSpeedLiv.subTitle.isNotEmpty() }
        assertEquals("Renamed", screen.binding.nameLiv.subTitle.toString())
        assertEquals(screen.getString(MainR.string.ui_page_ebike_settings_unit_type_imperial), screen.binding.unitTypeLiv.subTitle.toString())
        // The 20 km/h now on the bike, shown in the imperial units chosen above: 20 / 1.609 ≈ 12.4
        // MPH.
        assertEquals("12.4 MPH", screen.binding.limitSpeedLiv.subTitle.toString())

        // the bike's basic settings
        screen.binding.bikeInfoLiv.performClick()
        val info = driver!!.run(Duration.ofSeconds(1)) as BikeSettingInfoActivity
        // Waits for five rows to be loaded; the list is then read from the laid-out rows in order.
        await { info.infoAdapter.datas.size >= 5 }
        // Traced from the seeded values: frame bytes 12 34 AB as hex digits; 2248 mm as 28 inch;
        // 320 tenths (32 km/h) ≈ 19.9 MPH; 60 tenths (6 km/h) ≈ 3.7 MPH; 5 km ≈ 3.1 miles.
        assertEquals(listOf("1234AB", "28 inch", "19.9 MPH", "3.7 MPH", "3.1 Miles"), rows(info.binding.recyclerView).map { it.second })
    }

    @Test
    fun batteryPagesShowWhatEachBatteryReports() {
        // a second battery at 55 %, in the riding frame (byte 8: charge << 1 | present)
        bike.measure(BikeType.Display, 0xF104, byteArrayOf(0, 0, 0x80.toByte(), 0x3E, 80, 60, 0, 0, 111))
        // Bytes 0x94 0x8E are little-endian 0x8E94 = 36500 mV, shown as 36.5 V.
        bike.measure(BikeType.Battery, 0xF505, byteArrayOf(0x94.toByte(), 0x8E.toByte()))   // 36.5 V
        bike.measure(BikeType.Battery, 0xF50A, byteArrayOf(12, 0))                           // 12 cycles
        // 0x8CA0 = 36000 mV, which the page shows as "36 V" with no decimal.
        bike.measure(BikeType.Battery2, 0xF505, byteArrayOf(0xA0.toByte(), 0x8C.toByte()))  // 36.0 V
        bike.measure(BikeType.Battery2, 0xF507, byteArrayOf(55))
        bike.measure(BikeType.Battery2, 0xF50A, byteArrayOf(0x2C, 0x01))                    // 300 cycles
        val tab = connectedTab()
        // The second battery's bar appears only once the riding frame has reached the tab, so the
        // battery screen is opened after that.
        await { tab.findViewById<View>(MainR.id.batteryProgress2)!!.isVisible }
        tab.findViewById<View>(MainR.id.actionBatteryLL)!!.performClick()
        val screen = driver!!.run(Duration.ofSeconds(1)) as BikeBatteryInfoActivity
        assertTrue(screen.binding.tabLayout.isVisible)
        // Sorting by bikeType puts the first battery's page before the second's, the order the
        // asserts below rely on.
        val pages = screen.supportFragmentManager.fragments.filterIsInstance<BikeInfoFragment>().sortedBy { it.viewModel.bikeType }
        // Rows 2, 15 and 16 hold voltage, charge and cycles; filter keeps the adapter's order.
        fun values(page: BikeInfoFragment) = page.adapter.datas.filter { it.id in listOf(2, 15, 16) }.map { it.value }
        // Both pages must exist and all three values must be filled before comparing, since each
        // page loads on its own.
        await { pages.size == 2 && pages.all { page -> values(page).all { it.isNotEmpty() } } }
        // voltage, charge, cycles of each battery
        assertEquals(listOf("36.5 V", "80 %", "12 Cycle"), values(pages[0]))
        assertEquals(listOf("36 V", "55 %", "300 Cycle"), values(pages[1]))
    }

    @Test
    fun boxPageShowsWhatTheBoxReportsAndItsVersions() {
        // The cloud keys box details by IMEI; the bind below passes the same IMEI in boxInfo,
        // which links the bike to this entry.
        CloudServer.shared().state.boxes["860000000000001"] = Gson().toJsonTree(mapOf(
            "status" to 1, "model" to "VB-4G", "iccid" to "89860000000000000001", "protocol" to "V1.2",
            "versions" to mapOf("openCpuVersion" to mapOf("currentVersion" to "OC1.0"), "bleVersion" to mapOf("currentVersion" to "B2.1"),
                "gdVersion" to mapOf("currentVersion" to "GD3"), "hardwareVersion" to "H1")
        )).asJsonObject
        val tab = connectedTab(mapOf("boxInfo" to mapOf("imei" to "860000000000001")))
        tab.findViewById<View>(MainR.id.actionVboxLL)!!.performClick()
        val screen = driver!!.run(Duration.ofSeconds(1)) as BikeVBoxInfoActivity
        await { screen.adapter.datas.isNotEmpty() }
        // Rows 1 to 3 are model, IMEI and ICCID; row 0 is left unchecked.
        assertEquals(listOf("VB-4G", "860000000000001", "89860000000000000001"), screen.adapter.datas.subList(1, 4).map { it.value })
        // Lets the list finish laying out, so rowTitled can find the versions row among the
        // children.
        driver!!.run(Duration.ofSeconds(1))

        // the versions row opens the box's versions
        rowTitled(screen.binding.recyclerView, screen.getString(MainR.string.ui_page_ebike_vbox_versions)).performClick()
        val versions = driver!!.run(Duration.ofSeconds(1)) as BikeVBoxInfoVersionActivity
        // Versions come in the order openCpu, ble, gd, hardware, as seeded on the cloud.
        assertEquals(listOf("OC1.0", "B2.1", "GD3", "H1"), versions.versionList.map { it.value })
    }

    @Test
    fun boxFirmwareUpdatesOverItsOwnLink() {
        // the box runs OC1.0; the cloud has OC1.1 for it, and firmware for the display, which goes over Bluetooth
        val box = Gson().toJsonTree(mapOf("versions" to mapOf("openCpuVersion" to mapOf("currentVersion" to "OC1.0")))).asJsonObject
        // The same JsonObject is kept in box, so the last assert can read what the cloud wrote
        // into it after the update.
        CloudServer.shared().state.boxes["860000000000002"] = box
        // Two firmware entries: only the vbox one belongs on the box's card, which is why the card
        // below counts one new firmware.
        for ((module, version) in listOf("vbox" to "OC1.1", "display" to "V9.0")) CloudServer.shared().state.firmware += Gson().toJsonTree(mapOf(
            "module" to module, "title" to module, "icon" to "4", "latestVersion" to version,
            "softwareVersion" to version, "packageVersionId" to "fw-$module", "releaseNote" to "Faster fixes"
        )).asJsonObject
        val tab = connectedTab(mapOf("boxInfo" to mapOf("imei" to "860000000000002")))
        // the tab shows the box's part once the cloud's details name it (the update screen reads them once, as it opens)
        await { tab.findViewById<View>(MainR.id.vBoxGroup)!!.isVisible && EBikeManage.instance.bikeInfo?.isVBox() == true }
        RouterJump.openOtaType()
        val types = driver!!.run(Duration.ofSeconds(1)) as OtaTypeActivity
        await { types.binding.g4gTitleSub.text.isNotEmpty() }
        assertTrue(types.binding.g4gRootView.isVisible)
        assertEquals(String.format(types.getString(MainR.string.ebike_found_new_firmware), 1), types.binding.g4gTitleSub.text.toString())

        types.binding.g4gRootView.performClick()
        val ota = driver!!.run(Duration.ofSeconds(1)) as OtaActivity
        await { ota.viewModel.otaState.value == 0 }
        // single() also checks that the display firmware is not listed here, as it throws when
        // there is any other count.
        assertEquals("OC1.0 - OC1.1", ota.adapter.datas.single().versionUi())
        ota.binding.actionUpdate.performClick()
        // the box reports it is updating, then done: the type screen closes
        await { ota.viewModel.otaState.value == 2 }
        driver!!.run(Duration.ofSeconds(1))
        assertEquals(ota.getString(MainR.string.ui_page_ebike_ota_success), ota.binding.statusTv.text.toString())
        assertTrue(types.isFinishing)
        // The cloud's box record now carries the new version, which shows the update went through
        // end to end.
        assertEquals("OC1.1", box.getAsJsonObject("versions").getAsJsonObject("openCpuVersion").get("currentVersion").asString)
    }

    @Test
    fun commandDelayScreenSetsTheGapBetweenBikeCommands() {
        // No bike is needed here, so the app is launched directly and given six seconds to start
        // before the screen opens.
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
        // 5 is under the 10 ms floor, so the global delay keeps the value saved before the test.
        assertEquals(bikeDelay, DeviceType.BIKE.delay)
        assertFalse(screen.isFinishing)

        input.setText("200")
        ok.performClick()
        driver.run(Duration.ofSeconds(1))
        // An accepted value is stored as milliseconds in the global and closes the screen;
        // tearDown puts the old value back.
        assertEquals(200L, DeviceType.BIKE.delay)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun diagnosisReportShowsTheErrorCode() {
        val driver = AppDriver()
        driver.launch()
        driver.run(Duration.ofSeconds(6))
        val code = BikeErrorCode.Error90
        // FLAG_ID carries the numeric error code the report screen looks up.
        val screen = driver.start(
            Intent(driver.app, DiagnosisReportActivity::class.java).putExtra("FLAG_ID", code.code)
        )
        driver.run(Duration.ofSeconds(1))
        assertEquals(code.codeName, screen.findViewById<TextView>(MainR.id.errorNameValueTv)!!.text.toString())
        // The code is shown in hex with a 0x prefix.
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
        // With NoError there is nothing to report, so the screen finishes itself right after it
        // opens.
        assertTrue(screen.isFinishing)
    }
}
