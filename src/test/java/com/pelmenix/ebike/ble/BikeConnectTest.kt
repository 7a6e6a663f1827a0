package com.pelmenix.ebike.ble

import android.Manifest
import android.view.View
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import com.pelmenix.ebike.AppDriver
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.module.login.Accounts
import com.pelmenix.ebike.module.device.waitFor
import com.pelmenix.ebike.module.login.mode.javabean.UserData
import com.pelmenix.ebike.module.main.dialog.BikeBindInputDialog
import com.pelmenix.ebike.module.main.view.activity.CustRidingModeActivity
import com.pelmenix.ebike.module.main.view.activity.CustRidingModeDetailsActivity
import com.pelmenix.ebike.module.main.view.activity.DevicesConnectActivity
import com.pelmenix.ebike.module.main.view.activity.ConnectBikeActivity
import com.pelmenix.ebike.module.main.view.activity.HomeActivity
import com.pelmenix.ebike.module.main.view.activity.OtaBleActivity
import com.pelmenix.ebike.module.main.view.activity.BikeModelActivity
import com.pelmenix.ebike.common.dialog.CommonSelectListDialog
import com.pelmenix.ebike.module.main.utils.EBikeManage
import com.pelmenix.ebike.module.main.utils.RidingManage
import com.pelmenix.ebike.module.other.view.TestCmdActivity
import android.widget.TextView
import com.pelmenix.ebike.module.main.view.activity.MainScanActivity
import com.pelmenix.ebike.common.utils.other.PelmenixScanUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.welranor.camera.scan.AnalyzeResult
import com.welranor.camera.scan.analyze.Analyzer
import com.welranor.zxing.FrameImageProxy
import org.robolectric.shadows.ShadowToast
import com.google.gson.JsonObject
import com.pelmenix.ebike.ble.bluetooth.BleRepatConnect
import com.pelmenix.ebike.ble.bluetooth.enumm.AssistRatioType
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import android.os.SystemClock
import android.view.MotionEvent
import com.welranor.utils.other.hex.HexUtils
import com.welranor.utils.other.hex.CrcUtils
import org.junit.Assert.assertArrayEquals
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
    /**
     * count lives in the companion, while JUnit builds a new instance for every test, so each
     * test's bike has an address and name that no earlier test bound or left connected. The
     * address ends with count in two hex digits, so count 10 gives 0A.
     */
    private val bike = StandInBike(address = "60:6E:41:00:02:%02X".format(++count), name = "EBIKE-C$count")

    companion object {
        private var count = 0
    }

    /**
     * Set by each test once it has a driver, so tearDown can reach its screens; it stays null if a
     * test fails before that.
     */
    private var driver: AppDriver? = null

    /** The screens close (their observers of the Bluetooth singletons go with them), the bike goes, the user signs out. */
    @After
    fun tearDown() {
        // Screens close newest first, each through pause, stop and destroy as on a device; those
        // already destroyed are skipped.
        driver?.started?.reversed()?.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        // the app's shared scan (one a process, kept from test to test here) stops 10 s after its last screen closes
        if (driver?.started?.any { it.get() is ConnectBikeActivity } == true) driver?.run(Duration.ofSeconds(11))
        // Drops this test's link, so BleManager carries no live connection into the next test.
        BleManager.get().disconnect(bike.address)
        UserData.exit()
    }

    private fun signedInWithBike(name: String): AppDriver {
        // The suffix, nanoTime modulo 1,000,000, gives every test a new account, for example
        // "conn" followed by up to six digits.
        val driver = Accounts.start().also { driver = it }
        Accounts.signedIn(driver, name + System.nanoTime() % 1_000_000)
        bike.install()
        return driver
    }

    /** Lays the list out and taps the first row showing [text]. */
    private fun tapRow(list: RecyclerView, text: String) {
        // Laying out at 480×800 makes the RecyclerView create views for the rows that fit. Without
        // it childCount is 0, and first throws NoSuchElementException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first {
            val found = ArrayList<View>()
            // findViewsWithText matches views whose text contains the given text, ignoring case.
            it.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
            found.isNotEmpty()
        }
        row.performClick()
    }

    @Test
    fun bikeFoundByTheScanIsConnectedAndBound() {
        val driver = signedInWithBike("conn")
        val screen = Accounts.open(driver, "/main/activity/bike/connect") as DevicesConnectActivity
        // Earlier tests' bikes may be listed too, so the row is picked by this bike's address.
        waitFor { screen.viewModel.deviceHistory.value!!.any { it.address == bike.address } }
        tapRow(screen.getRecyclerView(), bike.address)

        // connected, the bike is read and checked on the cloud: a new bike asks for its name and model
        waitFor { (ShadowDialog.getLatestDialog() as? BikeBindInputDialog)?.selectedModel != null }
        // A dialog with its model already picked shows that the cloud check has finished.
        val dialog = ShadowDialog.getLatestDialog() as BikeBindInputDialog
        dialog.getBinding().nameEdit.setText("Commuter")
        dialog.getBinding().okAction.performClick()

        val user = CloudServer.shared().state.userByToken(UserData.getUserData()!!.token)
        waitFor { screen.isFinishing }
        val bound = user.bikes.single()
        assertEquals(bike.address, bound.get("bleMacAddress").asString)
        assertEquals("Commuter", bound.get("bikeName").asString)
        // The bound bike's id becomes the selected bike, stored under BIKE_SELECT_ID in the
        // "default" store.
        assertEquals(bound.get("bikeId").asString, StoreUtils.getString("BIKE_SELECT_ID", "", "default"))
        assertTrue(BleManager.get().isConnected(bike.address))
    }

    /** Names and binds the new bike in the dialog the connect screen shows once the cloud has checked it. */
    private fun nameAndBind(driver: AppDriver, screen: ConnectBikeActivity) {
        waitFor { (ShadowDialog.getLatestDialog() as? BikeBindInputDialog)?.selectedModel != null }
        val dialog = ShadowDialog.getLatestDialog() as BikeBindInputDialog
        dialog.getBinding().nameEdit.setText("Scanned")
        dialog.getBinding().okAction.performClick()
        waitFor { screen.isFinishing }
        val bound = CloudServer.shared().state.userByToken(UserData.getUserData()!!.token).bikes.single()
        assertEquals(bike.address, bound.get("bleMacAddress").asString)
        assertEquals(bound.get("bikeId").asString, StoreUtils.getString("BIKE_SELECT_ID", "", "default"))
        assertTrue(BleManager.get().isConnected(bike.address))
    }

    /** Runs the app for the given seconds as the clock goes (the bike answers on its own threads). */
    private fun inRealTime(driver: AppDriver, seconds: Int) = repeat(seconds * 10) {
        driver.run(Duration.ofMillis(100))
        Thread.sleep(100)
    }

    @Test
    fun twoBikesBoundOneAfterTheOtherEachJoinTheListWithTheirOwnData() {
        val second = StandInBike(address = "60:6E:41:00:02:%02X".format(++count), name = "EBIKE-C$count")
        // Each bike reports a different motor serial, so the test can tell which bike's data
        // reached which record.
        bike.measure(BikeType.MC, 0x0004, byteArrayOf(0x11, 0x11, 0x11, 0x11))   // each motor's serial number
        second.measure(BikeType.MC, 0x0004, byteArrayOf(0x22, 0x22, 0x22, 0x22))
        var odometer = 123450 // 12.345 km, in the bike's 0.0001 km
        second.measure(BikeType.Display, 269, HexUtils.intToBytes(odometer, 4, true))
        bike.install()
        second.install()
        val driver = openBikeTab().first
        // Kept for tearDown, which closes this test's screens.
        this.driver = driver
        val user = CloudServer.shared().state.userByToken(UserData.getUserData()!!.token)
        // The expected serial is the four bytes 0x11 written as hex, "11111111".
        for ((each, sn) in listOf(bike to "11111111", second to "22222222")) {
            // the QR connect screen, opened once for each bike; the first bike stays connected
            val screen = Accounts.open(driver, "/main/activity/connect/bike") as ConnectBikeActivity
            waitFor { screen.viewModel.scanResults.value!!.any { it.address == each.address } }
            assertTrue(!screen.isFinishing)
            tapRow(screen.binding.recyclerView, each.address)
            // The first bike's dialog, once dismissed, is still the latest dialog when the second
            // round starts, so only a showing one counts.
            waitFor { (ShadowDialog.getLatestDialog() as? BikeBindInputDialog)?.takeIf { it.isShowing }?.selectedModel != null }
            (ShadowDialog.getLatestDialog() as BikeBindInputDialog).getBinding().okAction.performClick()
            waitFor { screen.isFinishing }
            // what the app read from the bike after the bind reaches the bike's record
            val bound = user.bikes.single { it.get("bleMacAddress").asString == each.address }
            // The serial is read from the bike after the bind, so the field appears later and is
            // waited for.
            waitFor { bound.has("motorSn") }
            assertEquals(sn, bound.get("motorSn").asString)
        }
        // the tab and the account's list take the new bike at once
        waitFor { EBikeManage.instance.bikeListLiveData.value?.size == 2 }
        // The list keeps the bind order, and the bike bound last becomes the selected one.
        assertEquals(listOf(bike.address, second.address), EBikeManage.instance.bikeListLiveData.value!!.map { it.bleMacAddress })
        assertEquals(second.address, EBikeManage.instance.selectedBike!!.bleMacAddress)

        // two rides on the second bike: each files the growth of its odometer during the ride, not the
        // growth since the bike connected or since the last ride
        val ride = RidingManage.getInstance()
        // Ride 1: 123450 + 5000 = 128450 at the start, then + 3150 = 131600, a growth of 3150, or
        // 0.315 km. Ride 2: + 5000 = 136600 at the start, then + 6300 = 142900, or 0.630 km. The
        // 5000 added before each start must not count. The second round's check shows that
        // routes[0] holds the newest ride.
        for (n in 1..2) {
            waitFor { BleManager.get().isConnected(second.address) }
            odometer += 5000
            second.measure(BikeType.Display, 269, HexUtils.intToBytes(odometer, 4, true))
            ride.start(false, true, false, null)
            assertTrue(ride.isStarted())
            // The ride runs 4 s on its starting value and 6 s on the raised one, so the app reads
            // both.
            inRealTime(driver, 4)
            odometer += 3150 * n
            second.measure(BikeType.Display, 269, HexUtils.intToBytes(odometer, 4, true))
            inRealTime(driver, 6)
            var filed: Boolean? = null
            // stop reports through the callback whether the ride was filed, and the test waits for
            // that answer.
            ride.stop(false) { filed = it }
            waitFor { filed != null }
            assertEquals(0.315 * n, user.routes[0].get("tripDistance").asDouble, 0.001)
        }
        // the process ends: the next test's app starts with no bike to reconnect and no bike list
        BleRepatConnect.instance.targetAddress = ""
        closeApp(driver, bike.address, second.address)
        EBikeManage.instance.bikeListLiveData.post(emptyList())
    }

    @Test
    fun qrConnectScreenListsTheScannedBikeAndBindsTheTappedOne() {
        val driver = signedInWithBike("qrlist")
        val screen = Accounts.open(driver, "/main/activity/connect/bike") as ConnectBikeActivity
        waitFor { screen.viewModel.scanResults.value!!.any { it.address == bike.address } }
        tapRow(screen.binding.recyclerView, bike.address)
        nameAndBind(driver, screen)
    }

    @Test
    fun bikeCodeScannedOnTheEbikeTabConnectsAndBindsIt() {
        val driver = signedInWithBike("qrcode")
        PelmenixScanUtils.scanResult.value = null // a code left by an earlier test in this process
        val screen = Accounts.open(driver, "/main/activity/connect/bike") as ConnectBikeActivity
        // The scan button starts MainScanActivity, and run brings it up and returns it as top; the
        // cast fails if another screen is on top.
        screen.binding.scanQrCodeFl!!.performClick()
        val scan = driver.run(Duration.ofSeconds(1)) as MainScanActivity
        scan.binding.ebikeRoot.performClick()
        // The code holds the bike's name. The scan screen closes once it reads it, and the connect
        // screen still open beneath goes on to the bind.
        see(scan, bike.name)
        assertTrue(scan.isFinishing)
        nameAndBind(driver, screen)
    }

    @Test
    fun qrConnectScreenOffersToSkipWhenNoBikeIsFoundInAMinute() {
        val driver = Accounts.start().also { driver = it }
        Accounts.signedIn(driver, "qrnone" + System.nanoTime() % 1_000_000)
        // Bluetooth on and allowed, no bike in range
        shadowOf(BleManager.get().bluetoothAdapter).setEnabled(true)
        // No bike is installed in this test, so the scan finds nothing while Bluetooth and its
        // permissions allow it to run.
        shadowOf(driver.app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION)
        val screen = Accounts.open(driver, "/main/activity/connect/bike") as ConnectBikeActivity
        assertEquals(View.GONE, screen.binding.noAction.visibility)
        // 61 s of looper time takes the search past one minute, after which the skip button shows.
        driver.run(Duration.ofSeconds(61))
        assertEquals(View.VISIBLE, screen.binding.noAction.visibility)
        screen.binding.noAction.performClick()
        // The skip leads to HomeActivity, which is on top a second later.
        assertTrue(driver.run(Duration.ofSeconds(1)) is HomeActivity)
    }

    private fun ratio(level: AssisLevel, type: AssistRatioType) = BleApi.ASSIST_RATIO(level, type).sign

    /** A finger drawn along [view] from its left end to [toX]. */
    private fun drag(view: View, toX: Float) {
        // All three events share downTime t, as one gesture requires, and are spaced 50 ms apart
        // at the view's vertical middle. Coordinates are in the view's own space because the
        // events are dispatched to it directly.
        val t = SystemClock.uptimeMillis()
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX / 2, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, y, 0))
    }

    @Test
    fun customRidingModeIsReadFromTheBikeAndWrittenBack() {
        // Every level gets support 40, torque 60 and power 80, so each mode the list builds has
        // complete data.
        for (level in listOf(AssisLevel.ECO, AssisLevel.ECO_PLUS, AssisLevel.TOUR, AssisLevel.TOUR_PLUS, AssisLevel.BOOST)) {
            bike.measure(BikeType.MC, ratio(level, AssistRatioType.SUPPORT), HexUtils.intToBytes(40, true))
            bike.measure(BikeType.MC, ratio(level, AssistRatioType.MAX_TORQUE), HexUtils.intToBytes(60, true))
            bike.measure(BikeType.MC, ratio(level, AssistRatioType.MAX_POWER), HexUtils.intToBytes(80, true))
        }
        val driver = signedInWithBike("mode")
        // The bike is connected directly and waited on, so the list screen reads from a live link.
        BleRepatConnect.instance.connect(bike.address)
        waitFor { BleManager.get().isConnected(bike.address) }

        val list = Accounts.open(driver, "/main/activity/custridingmode") as CustRidingModeActivity
        // Waits until every mode has full chart data and a max power, so all reads have finished.
        waitFor { list.viewModel.modes.value!!.all { it.checkChart() && it.maxPower != null } }
        assertEquals(listOf(40, 60, 80), list.viewModel.modes.value!![0].let { listOf(it.assisSize, it.maxTorque, it.maxPower) })

        // the rider opens the first mode, pulls its assist to the top and saves
        tapRow(list.binding.recyclerView, list.viewModel.modes.value!![0].title)
        val details = driver.run(Duration.ofSeconds(1)) as CustRidingModeDetailsActivity
        assertEquals(AssisLevel.ECO, details.viewModel.currentData.value!!.assisLevel)
        val seekBar = details.binding.assistSeekBar
        // Dragging across the full width sets the seek bar to its maximum; after the save, the
        // bike holds 100 for ECO's support, as the last assert checks.
        drag(seekBar, seekBar.width.toFloat())
        assertTrue(details.viewModel.isDataChanged())
        details.binding.toolbar.getAction(0).performClick()
        waitFor { details.isFinishing }
        assertArrayEquals(HexUtils.intToBytes(100, true), bike.valueOf(BikeType.MC, ratio(AssisLevel.ECO, AssistRatioType.SUPPORT)))
    }

    /**
     * The bike, bound with the bike model [modelId], gets [file] as firmware for [module] ([icon] the cloud's type
     * code) from the update screen, as the rider picks it and confirms past the warning; the screen as it ends.
     * [next], when given, is a further offer listed below it, which [then] goes on to before the screen closes.
     */
    private fun updateFirmware(modelId: String, module: String, icon: String, file: ByteArray,
                               next: JsonObject? = null, then: (OtaBleActivity) -> Unit = {}): OtaBleActivity {
        // The bike is bound straight through the cloud's API with the given model, so the screen's
        // version check uses that model.
        val driver = signedInWithBike("ota")
        assertTrue(CloudServer.shared().call("POST", "/bike/bind", UserData.getUserData()!!.token,
            mapOf("bleMacAddress" to bike.address, "bikeName" to "Updated", "modelId" to modelId)).ok())
        BleRepatConnect.instance.connect(bike.address)
        waitFor { BleManager.get().isConnected(bike.address) }
        val id = "fw-$module-2"
        CloudServer.shared().state.firmwareFiles[id] = file
        val offer = JsonObject().apply {
            addProperty("module", module)
            addProperty("softwareVersion", "V2.0")
            addProperty("latestVersion", "V2.0")
            addProperty("packageVersionId", id)
            addProperty("icon", icon)
            addProperty("packageUrl", "http://127.0.0.1:9/$module.hex")
        }
        // listOfNotNull drops next when it is null; the same offers are removed at the end, so
        // later tests find the cloud's list as before.
        CloudServer.shared().state.firmware += listOfNotNull(offer, next)

        // the screen reads the versions from the bike and asks the cloud what is newer
        val screen = Accounts.open(driver, "/main/activity/ota/ble") as OtaBleActivity
        // The list is checked only once status is 0.
        waitFor { screen.viewModel.resultLiveData.value?.status == 0 }
        assertEquals(listOfNotNull(id, next?.get("packageVersionId")?.asString), screen.viewModel.versionList.value!!.map { it.packageVersionId })
        tapRow(screen.binding.updateRecyclerView, "V2.0") // its note opens
        // The check box in the first row picks that offer for the update.
        screen.binding.updateRecyclerView.getChildAt(0).findViewById<View>(com.pelmenix.ebike.module.main.R.id.animCheckBox)!!.performClick()
        screen.binding.actionNext.performClick()
        screen.binding.warningStatusAction.performClick()
        // Either end status stops the wait; the assert then requires 2 and prints the whole result
        // when it fails.
        waitFor { screen.viewModel.resultLiveData.value?.status in listOf(2, 3) }
        assertEquals(screen.viewModel.resultLiveData.value.toString(), 2, screen.viewModel.resultLiveData.value?.status)
        then(screen)
        // closed as the rider leaves it: the screen paused the bike's polling, its end resumes it for later tests
        driver.started.single { it.get() === screen }.pause().stop().destroy()
        CloudServer.shared().state.firmware -= listOfNotNull(offer, next)
        return screen
    }

    @Test
    fun displayFirmwareOfferedByTheCloudIsSentToTheBike() {
        // the bike's model has a DC24 display, which takes its firmware over its own update service
        val file = ByteArray(1000) { (it * 7).toByte() }
        val motor = JsonObject().apply {
            addProperty("module", "motor")
            addProperty("softwareVersion", "V2.0")
            addProperty("latestVersion", "V2.0")
            addProperty("packageVersionId", "fw-motor-2")
            addProperty("icon", "1")
            addProperty("packageUrl", "http://127.0.0.1:9/motor.hex")
        }
        updateFirmware("M1", "display", "2", file, motor) { screen ->
            assertEquals(BikeType.Display, screen.viewModel.selectedVersion!!.type)
            assertArrayEquals(file, bike.displayFirmware)
            // Next on "Update complete" goes on to the motor: laying the list out binds it to the row that showed the display
            screen.binding.statusAction.performClick()
            tapRow(screen.binding.updateRecyclerView, "V2.0")
            // After the display update, only the motor's offer remains in the list.
            assertEquals(listOf(BikeType.MC), screen.viewModel.versionList.value!!.map { it.type })
            screen.binding.updateRecyclerView.getChildAt(0).findViewById<View>(com.pelmenix.ebike.module.main.R.id.animCheckBox)!!.performClick()
            screen.binding.actionNext.performClick()
            assertEquals(5, screen.viewModel.resultLiveData.value?.status)
        }
    }

    @Test
    fun motorFirmwareIsSentToTheMotorWhenItsDisplayAllowsIt() {
        // the bike's model has a DC35_AT display, which lets the motor (S20_TI) be updated; the display reports
        // its UART hardware (1A) and boot version 2.1.0.1
        bike.measure(BikeType.Display, 0x0005, byteArrayOf(0x1A))
        bike.measure(BikeType.Display, 0x0003, byteArrayOf(2, 1, 0, 1))
        // an image for the motor's flash from 0x3E8000 (in 16-bit words), ending with its CRC32, words swapped
        val image = ByteArray(412) { (it * 3).toByte() }
        val crc = CrcUtils.CRC32.calculate(image, 0, image.size).toInt()
        // The bytes are 1, 0, 3, 2 of the big-endian CRC: for CRC 0xAABBCCDD they are CC DD AA BB,
        // the low word first, each word high byte first.
        val data = image + byteArrayOf((crc ushr 8).toByte(), crc.toByte(), (crc ushr 24).toByte(), (crc ushr 16).toByte())
        // Intel HEX: the type-04 record sets the upper address to 0x003E. Each data record holds
        // 16 bytes at word address 0x80 + at/512 (high byte) and at/2 mod 256 (low byte); for
        // example, at = 512 gives 0x8100. Each record ends with the negated sum of its bytes, cut
        // to one byte, and ":00000001FF" ends the file.
        val lines = listOf(":02000004003EBC") + (data.indices step 16).map { at ->
            val record = byteArrayOf(16, (0x80 + at / 16 / 32).toByte(), (at / 2 % 256).toByte(), 0) + data.copyOfRange(at, at + 16)
            ":" + HexUtils.bytesToHex(record + (-record.sum()).toByte()).uppercase()
        } + ":00000001FF"
        // The HEX lines, joined by newlines, are the file the cloud serves.
        updateFirmware("M2", "motor", "1", lines.joinToString("\n").toByteArray())
        // the motor holds each word as it was sent, high byte first
        assertArrayEquals(ByteArray(data.size) { data[it xor 1] }, bike.motorFirmware)
    }

    /** The camera sees a QR code of [text]: the frame goes through the scan view's ZXing analyzer, as CameraX hands frames on. */
    private fun see(screen: MainScanActivity, text: String) {
        // One byte per pixel: the 180×180 code is drawn black (0) on white (0xFF) at offset 30 in
        // a 240×240 frame, leaving a 30-pixel margin on every side.
        val size = 240
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 180, 180)
        val frame = ByteArray(size * size) { 0xFF.toByte() }
        for (y in 0 until 180) for (x in 0 until 180) if (matrix[x, y]) frame[(30 + y) * size + 30 + x] = 0
        val view = screen.binding.mainScanView
        view.analyzer.analyzeImage(FrameImageProxy(frame, size, size), object : Analyzer.OnAnalyzeListener {
            @Suppress("UNCHECKED_CAST")
            override fun onSuccess(result: AnalyzeResult<*>) = view.onAnalyzeSuccess(result as AnalyzeResult<com.google.zxing.Result>)
            // If ZXing cannot read the frame, the test fails at once rather than waiting.
            override fun onFailure(e: Exception?) = throw AssertionError("ZXing found no code in the frame")
        })
    }

    @Test
    fun scannedFirmwareCodeAsksForTheBikeWhenNoneIsConnected() {
        val driver = signedInWithBike("scan")
        val screen = Accounts.open(driver, "/main/activity/mainscan") as MainScanActivity
        // With no bike connected, the screen keeps the scanned text, shows the toast asking to
        // connect Bluetooth and closes, as the asserts below check.
        see(screen, "pelmenix-life://ota?type=2")
        driver.run(Duration.ofSeconds(1))
        assertEquals("pelmenix-life://ota?type=2", PelmenixScanUtils.scanResult.value)
        assertEquals(driver.app.getString(com.pelmenix.ebike.module.main.R.string.ota_ble_tips_connect_ble), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
    }

    /** Picks [type] in the device list the screen shows. */
    private fun pick(type: BikeType) {
        val list = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        // The dialog lists the types in BikeType.values() order, so the index of a type is its
        // row.
        val at = BikeType.values().indexOf(type)
        list.performItemClick(null, at, at.toLong())
    }

    @Test
    fun commandTestScreenSendsATypedFrameAndShowsTheBikesAnswer() {
        val driver = signedInWithBike("cmd")
        BleRepatConnect.instance.connect(bike.address)
        waitFor { BleManager.get().isConnected(bike.address) }
        val screen = Accounts.open(driver, "/other/activity/test/cmd") as TestCmdActivity
        // the frame goes to the motor controller, from the app
        screen.binding.cmdStart.performClick()
        pick(BikeType.MC)
        screen.binding.cmdEnd.performClick()
        pick(BikeType.APP)
        screen.binding.cmdEt.setText("0124")
        screen.binding.cmdValueEt.setText("02")
        screen.binding.actionCmd.performClick()
        val result: TextView = screen.binding.cmdTipsResultTv
        // Waits for the result line's prefix, then requires the success form; the line's text is
        // the assert's message when it fails.
        waitFor { result.text.startsWith("结果") }
        assertTrue(result.text.toString(), result.text.startsWith("结果：成功"))
        // The command code "0124" is 0x0124, or 292; the bike now holds the typed value 02 under
        // that code on the motor controller.
        assertArrayEquals(byteArrayOf(2), bike.valueOf(BikeType.MC, HexUtils.bytesToInt(HexUtils.hexToBytes("0124"))))
    }

    @Test
    fun bikeModelPickedFromTheListIsSavedWithItsPicture() {
        val driver = signedInWithBike("model")
        val token = UserData.getUserData()!!.token
        // The bike is bound without a model, and the model is then picked on the screen.
        CloudServer.shared().call("POST", "/bike/bind", token, mapOf("bleMacAddress" to bike.address, "bikeName" to "Tourer"))
        val screen = Accounts.open(driver, "/main/activity/bike/model") as BikeModelActivity
        waitFor { screen.viewModel.models.value != null }
        val wanted = screen.viewModel.models.value!!.last()
        screen.binding.modelTv.performClick()
        val picker = ShadowDialog.getLatestDialog() as CommonSelectListDialog<*>
        tapRow(picker.getBinding().recycleView, wanted.modelName)
        // the pictures of the picked model come in; the first one shows
        waitFor { screen.viewModel.pictures.value?.firstOrNull()?.modelPictureId?.startsWith(wanted.modelId) == true }
        screen.binding.actionOk.performClick()
        waitFor { screen.isFinishing }
        val saved = CloudServer.shared().state.userByToken(token).bikes.single()
        assertEquals(wanted.modelId, saved.getAsJsonObject("bikeModel").get("modelId").asString)
        assertEquals(wanted.modelId + "-P1", saved.getAsJsonObject("bikeModelPicture").get("modelPictureId").asString)
    }
}
