/*
 * Drives the BLE layer end to end against a StandInBike on Robolectric. Each test scans for the
 * bike by its address and connects through the BleManager singleton. It then exercises settings,
 * error codes, ride data, default polling, reconnect and firmware updates. Work runs partly on the
 * message loop's own thread and partly on the main looper, so every wait goes through idleUntil or
 * idle, which take turns sleeping in real time and advancing the main looper in test time. setUp
 * clears the OTA status and installs the bike; tearDown drops the link, so the shared BleManager
 * holds no connection when the next test starts.
 */
package com.pelmenix.ebike.ble

import android.app.Application
import android.bluetooth.le.ScanResult
import android.os.Looper
import com.pelmenix.ebike.ble.bluetooth.BikeMsgHelp
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.toBikeLiveData
import com.pelmenix.ebike.ble.bluetooth.message.formatValue
import com.pelmenix.ebike.ble.bluetooth.message.parse.BikeMsgF104
import com.pelmenix.ebike.ble.bluetooth.BleRepatConnect
import com.pelmenix.ebike.ble.nordic.PelmenixDfuService
import com.pelmenix.ebike.ble.bluetooth.enumm.BikeErrorCode
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeState
import com.pelmenix.ebike.ble.utils.ota.DeviceInfoData
import com.pelmenix.ebike.ble.utils.ota.OtaManage
import com.pelmenix.ebike.ble.utils.ota.OtaStatus
import com.welranor.utils.AppUtils
import com.welranor.utils.other.hex.CrcUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgSet
import com.pelmenix.ebike.ble.bluetooth.message.BleResponse
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.ble.bluetooth.scan.BleScanner
import com.pelmenix.ebike.ble.bluetooth.scan.toBleDevice
import com.pelmenix.ebike.ble.bluetooth.service.BaseImplBleService
import com.pelmenix.ebike.stubs.bike.StandInBike
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The engine against the stand-in bike: scan, connect, settings, error codes, firmware update. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BleConnectTest {
    /**
     * count lives in the companion object and JUnit makes a new instance for each test, so each
     * test gets the next value as the last address byte, written as two hex digits: the third
     * instance ends in 03.
     */
    private val bike = StandInBike(address = "60:6E:41:00:00:%02X".format(++count))

    companion object {
        private var count = 0
    }

    /** Runs the main looper until [done] holds, up to ten seconds of real time. */
    private fun idleUntil(done: () -> Boolean) {
        // The deadline is wall-clock, not looper time. Each round sleeps 20 ms and then advances
        // the looper 100 ms, so ten seconds cover at most about 500 rounds. Timing out does not
        // fail the test; the caller's asserts or !! do.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /**
     * ms is counted in looper time. 4000 gives 40 rounds, 4 s of looper time and about 800 ms of
     * real sleep; anything under 100 runs no round at all.
     */
    private fun idle(ms: Long) {
        // The message loop runs on its own thread in real time, the main looper in test time.
        repeat((ms / 100).toInt()) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @After
    fun tearDown() {
        // BleManager.get() is one instance for all tests, so the link this test made is dropped
        // here and given 4 s of looper time before another test connects.
        BleManager.get().disconnect(bike.address)
        idle(4000)
    }

    @Before
    fun setUp() {
        AppUtils.init(RuntimeEnvironment.getApplication(), "test", false)
        // Logging from the BLE layer is on only when the JVM has a ble.log system property,
        // whatever its value.
        BleConfig.setDebug(System.getProperty("ble.log") != null)
        // OtaManage keeps its live data across tests, and a status left as OTA_SUCCESS or OTA_FAIL
        // would end the next firmware test's wait at once.
        OtaManage.getInstanceLazy().otaLiveData.value = null
        bike.install()
    }

    private fun scanAndConnect(): BaseImplBleService {
        var found: List<ScanResult> = emptyList()
        // success hands over the whole current result list, so found is replaced each time, not
        // added to.
        val scanner = BleScanner(deviceType = DeviceType.BIKE, success = { found = it })
        scanner.startScan()
        idleUntil { found.any { it.device.address == bike.address } }
        scanner.stopScan()
        // single throws if the scan timed out without the bike or listed its address twice.
        val hit = found.single { it.device.address == bike.address }
        var connected: BaseImplBleService? = null
        // A connect error is only printed; connected then stays null and the !! below throws once
        // idleUntil gives up.
        BleManager.get().connect(hit.toBleDevice()) { service, error -> error?.printStackTrace(); connected = service }
        idleUntil { connected != null }
        return connected!!
    }

    @Test
    fun scanFindsTheBikeAndConnects() {
        val service = scanAndConnect()
        assertEquals(bike.address, service.address)
        assertTrue(service.isServiceReady())
        assertTrue(BleManager.get().isConnected())
    }

    @Test
    fun settingWrittenIsReadBack() {
        scanAndConnect()
        var set: BleResponse? = null
        // Writes 1 through the set helper, then reads the same setting back with a separate
        // request, so the check covers the bike storing the value, not just acknowledging it.
        BleMsgSet.setUnitType(1) { set = it }
        idleUntil { set != null }
        assertTrue(set!!.isSuccess)
        var read: BleResponse? = null
        BleApi.DISPLAY_UNIT_TYPE.toRequest().send { read = it }
        idleUntil { read != null }
        assertNotNull(read!!.bikeMessage)
        // The raw bytes must equal what the bike holds for MC under 292, and the integer in the
        // write reply must match the one read back.
        assertArrayEquals(bike.valueOf(BikeType.MC, 292), read!!.bikeMessage!!.value)
        assertEquals(set!!.bikeMessage!!.valueInt, read!!.bikeMessage!!.valueInt)
    }

    @Test
    fun errorCodeFromTheBikeIsDiagnosed() {
        // The value is set on the bike before connecting, so it is already there when the app asks
        // for it.
        bike.measure(BikeType.MC, 0x1002, byteArrayOf(0x90.toByte()))
        scanAndConnect()
        var code: BikeErrorCode? = null
        // getErrorCodeType suspends; launching it on Dispatchers.Main puts it on the main looper,
        // which idleUntil keeps advancing.
        CoroutineScope(Dispatchers.Main).launch { code = BleMsgGet.getErrorCodeType(BikeType.MC) }
        idleUntil { code != null }
        // The byte 0x90 maps to Error90, whose status is BikeState.Error.
        assertEquals(BikeErrorCode.Error90, code)
        assertEquals(BikeState.Error, code!!.status)
    }

    /** An Intel HEX image for the DC35 display: 0x08004000 on, ending in its CRC32, low byte first. */
    private fun hexFile(image: ByteArray): File {
        // Builds one Intel HEX record: count, 16-bit address with the high byte first, type, data,
        // and a checksum that makes all the bytes sum to zero modulo 256. For type 4 with data 08
        // 00 the bytes are 02 00 00 04 08 00, which sum to 0x0E, so the checksum is 0xF2 and the
        // line reads :020000040800F2. The outer % 0x100 gives checksum 0, not 0x100, when the sum
        // is already zero.
        fun record(type: Int, address: Int, data: ByteArray): String {
            val bytes = byteArrayOf(data.size.toByte(), (address shr 8).toByte(), address.toByte(), type.toByte()) + data
            val sum = (0x100 - bytes.sumOf { it.toInt() and 0xFF } % 0x100) % 0x100
            return ":" + (bytes + sum.toByte()).joinToString("") { String.format("%02X", it) }
        }
        // The type 4 record sets the upper address half to 0x0800, and data rows of 16 bytes then
        // start at offset 0x4000. A 64-byte image gives rows at 0x4000, 0x4010, 0x4020 and 0x4030,
        // and the type 1 record ends the file. An empty image leaves only these two records.
        val lines = mutableListOf(record(4, 0, byteArrayOf(0x08, 0x00)))
        image.toList().chunked(16).forEachIndexed { i, c -> lines += record(0, 0x4000 + i * 16, c.toByteArray()) }
        lines += record(1, 0, ByteArray(0))
        return File.createTempFile("display", ".hex").apply { writeText(lines.joinToString("\n")) }
    }

    private fun image(): ByteArray {
        // Holds bytes 1 to 60 followed by their CRC32 in four bytes, low byte first, 64 bytes in
        // all; the firmware tests compare against exactly these bytes.
        val data = ByteArray(60) { (it + 1).toByte() }
        val crc = CrcUtils.CRC32.calculate(data, 0, data.size).toInt()
        return data + ByteArray(4) { (crc shr (8 * it)).toByte() }
    }

    /**
     * Carries only the display model name the display update tests need; the VBOX_BLE test passes
     * an empty DeviceInfoData instead.
     */
    private val displayInfo = DeviceInfoData().apply { displayInfo.model = "DC35_AT" }

    @Test
    fun firmwareIsSentInDataFrames() {
        scanAndConnect()
        val image = image()
        val manage = OtaManage.getInstanceLazy().startOta(BikeType.Display, hexFile(image), displayInfo)
        assertNotNull(manage)
        idleUntil { OtaManage.getInstanceLazy().otaLiveData.value?.status == OtaStatus.OTA_SUCCESS }
        assertEquals(OtaStatus.OTA_SUCCESS, OtaManage.getInstanceLazy().otaLiveData.value?.status)
        // Frames with command byte 0x08 carry the data. Their payload starts at byte 7, after the
        // command, a four-byte address and a two-byte length.
        val data = bike.otaFrames.filter { it[0] == 0x08.toByte() }
        val sent = data.fold(ByteArray(0)) { all, f -> all + f.copyOfRange(7, f.size) }
        // The CRC trailer travels as part of the data, so all 64 bytes of the image must arrive in
        // order.
        assertArrayEquals(image, sent)
        val first = data.first()
        // The first data frame's address is 0x08004000, low byte first.
        assertArrayEquals(byteArrayOf(0x00, 0x40, 0x00, 0x08), first.copyOfRange(1, 5))
        // The two length bytes, read low byte first, must equal the payload size. In the order
        // check below, distinct() keeps the first occurrence of each command byte, so the many
        // data frames collapse into a single 0x08.
        assertEquals(first.size - 7, (first[5].toInt() and 0xFF) or ((first[6].toInt() and 0xFF) shl 8))
        // boot query, erase, the data, the CRC check and the jump, in that order
        assertEquals(listOf(0x20, 0x01, 0x08, 0x10, 0x40), bike.otaFrames.map { it[0].toInt() }.distinct())
    }

    @Test
    fun firmwareWithWrongChecksumIsRefused() {
        scanAndConnect()
        // Adding one to the last byte changes the CRC's highest byte, so the image no longer
        // matches its own checksum.
        val image = image().also { it[it.size - 1] = (it[it.size - 1] + 1).toByte() }
        OtaManage.getInstanceLazy().startOta(BikeType.Display, hexFile(image), displayInfo)
        idleUntil { OtaManage.getInstanceLazy().otaLiveData.value?.status == OtaStatus.OTA_FAIL }
        val result = OtaManage.getInstanceLazy().otaLiveData.value!!
        assertEquals(OtaStatus.OTA_FAIL, result.status)
        // The update ends as OTA_FAIL with error code 60, and not a single data frame reaches the
        // bike.
        assertEquals(60, result.errorCode)
        assertTrue(bike.otaFrames.none { it[0] == 0x08.toByte() })
    }

    @Test
    fun firmwareWithoutDataIsRefused() {
        scanAndConnect()
        // An empty image yields a file with only the address and end records, and the update fails
        // with error code 30.
        OtaManage.getInstanceLazy().startOta(BikeType.Display, hexFile(ByteArray(0)), displayInfo)
        idleUntil { OtaManage.getInstanceLazy().otaLiveData.value?.status == OtaStatus.OTA_FAIL }
        assertEquals(30, OtaManage.getInstanceLazy().otaLiveData.value?.errorCode)
    }

    @Test
    fun vboxFirmwareGoesToTheDfuService() {
        scanAndConnect()
        // The .zip holds just four bytes; the test checks where the update is routed, not that it
        // completes.
        val zip = File.createTempFile("vbox", ".zip").apply { writeBytes(byteArrayOf(0x50, 0x4B, 3, 4)) }
        assertNotNull(OtaManage.getInstanceLazy().startOta(BikeType.VBOX_BLE, zip, DeviceInfoData()))
        // Robolectric records services started on the application, and the next one must be
        // PelmenixDfuService.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(PelmenixDfuService::class.java.name, started.component!!.className)
    }

    @Test
    fun reconnectServiceFindsTheBikeByAddress() {
        // No scan comes first here: connect returns true at once, and the link is made from the
        // address alone.
        assertTrue(BleRepatConnect.instance.connect(bike.address))
        idleUntil { BleManager.get().isConnected(bike.address) }
        assertTrue(BleManager.get().isConnected(bike.address))
    }

    @Test
    fun rideDataFromTheBikeReachesItsLiveData() {
        var status: BikeMsgF104? = null
        // The observer is attached before connecting, so the first F104 message after the link
        // comes up is caught; formatValue turns it into a BikeMsgF104.
        BleApi.CMD_F104.toBikeLiveData().observeForever { status = it.formatValue() }
        scanAndConnect()
        idleUntil { status != null }
        assertEquals(25.0f, status!!.speed, 0.01f)
        assertEquals(80, status!!.battaryPercent)
    }

    @Test
    fun bikeConnectedAfterTheConnectScreenClosedIsPolled() {
        // the QR connect screen pauses the default polls while it is open and resumes them as it closes
        BikeMsgHelp.pauseDefaultMsg()
        // Pausing and then resuming at once must leave default polling running, so once connected
        // getMsgF104 fills in without any request from the test.
        BikeMsgHelp.resumeDefaultMsg()
        scanAndConnect()
        idleUntil { BleMsgGet.getMsgF104() != null }
        assertNotNull(BleMsgGet.getMsgF104())
    }
}
