/*
 * Robolectric tests of the bike's BLE frame. BikeMessage.toBytes builds frames, and
 * BleBikeGattCallback.parseValue reads notification bytes back into messages. parseValue returns
 * an empty list for a frame it refuses or has not yet completed. A callback instance keeps a
 * partial frame between calls, so a frame split across notifications is joined.
 */
package com.pelmenix.ebike.ble

import android.app.Application
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.formatValue
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.ble.bluetooth.service.call.BleBikeGattCallback
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The bike frame: 02, target, sender, id (2 bytes, low first), length (2), value, CRC16 (2), 03; a
 * reply comes from the target back to the app and is read from the app's side.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BleFrameTest {

    /**
     * Builds a reply frame with the app as target, the request's start as sender and the same id.
     */
    private fun reply(request: BikeMessage, value: ByteArray) =
        BikeMessage("", BikeType.APP, request.start, request.sign, value).toBytes()

    @Test
    fun requestFrameLayout() {
        val msg = BikeMessage("", BikeType.MC, BikeType.APP, 0x0124, byteArrayOf(0x11, 0x22, 0x33))
        val b = msg.toBytes()
        // Thirteen bytes: the start byte, target, sender, two id bytes, two length bytes, three
        // value bytes, two CRC bytes and the end byte.
        assertEquals(13, b.size)
        // The id 0x0124 is written low byte first as 24 01, and the length 3 as 03 00.
        assertArrayEquals(byteArrayOf(0x02, 0x01, 0x04, 0x24, 0x01, 0x03, 0x00, 0x11, 0x22, 0x33), b.copyOfRange(0, 10))
        val crc = msg.computeCrc()
        // The CRC is also stored low byte first.
        assertEquals(crc and 0xFF, b[10].toInt() and 0xFF)
        assertEquals(crc shr 8 and 0xFF, b[11].toInt() and 0xFF)
        assertEquals(0x03, b[12].toInt())
    }

    @Test
    fun replyIsReadBackUnderTheRequestKey() {
        val request = BleApi.ODO
        // !! fails the test if parseValue returns null instead of a list.
        val parsed = BleBikeGattCallback().parseValue(reply(request, byteArrayOf(0x39, 0x30, 0, 0)))!!
        assertEquals(1, parsed.size)
        val msg = parsed[0]
        assertEquals(BikeType.Display, msg.start)
        assertEquals(BikeType.APP, msg.end)
        // The reply carries the same key as the request, so it can be matched to it.
        assertEquals(request.key(), msg.key())
        assertArrayEquals(byteArrayOf(0x39, 0x30, 0, 0), msg.value)
    }

    @Test
    fun badChecksumIsDropped() {
        val frame = reply(BleApi.ODO, byteArrayOf(1, 2))
        // Bumps the CRC's high byte, the one just before the end byte; toByte wraps 0xFF to 0x00.
        frame[frame.size - 2] = (frame[frame.size - 2] + 1).toByte()
        assertTrue(BleBikeGattCallback().parseValue(frame)!!.isEmpty())
    }

    @Test
    fun frameSplitOverTwoNotificationsIsJoined() {
        val frame = reply(BleApi.DISPLAY_UNIT_TYPE, byteArrayOf(1, 0))
        val gatt = BleBikeGattCallback()
        // The first six bytes end inside the length field, so no frame is complete and the list is
        // empty rather than null.
        assertTrue(gatt.parseValue(frame.copyOfRange(0, 6))!!.isEmpty())
        // The same callback instance holds the first part; a new instance would not complete the
        // frame.
        val parsed = gatt.parseValue(frame.copyOfRange(6, frame.size))!!
        assertEquals(BleApi.DISPLAY_UNIT_TYPE.key(), parsed.single().key())
    }

    @Test
    fun splitFramesKeepBeingJoinedPastTwentyNotifications() {
        val frame = reply(BleApi.DISPLAY_UNIT_TYPE, byteArrayOf(1, 0))
        val gatt = BleBikeGattCallback()
        // After 25 split frames, each second half still yields exactly one message, so nothing
        // left over builds up between frames.
        repeat(25) {
            gatt.parseValue(frame.copyOfRange(0, 6))
            assertEquals("frame ${it + 1}", 1, gatt.parseValue(frame.copyOfRange(6, frame.size))!!.size)
        }
    }

    @Test
    fun frameNotAddressedToTheAppIsRefused() {
        // A frame from Display to MC, where neither end is the app.
        val frame = BikeMessage("", BikeType.Display, BikeType.MC, 269, byteArrayOf(1)).toBytes()
        assertTrue(BleBikeGattCallback().parseValue(frame)!!.isEmpty())
    }

    @Test
    fun displayClockReplyReadsAsDateAndTime() {
        // Seconds first, year last: 2024-05-17 13:45:10.
        val frame = reply(BleApi.DISPLAY_TIME_CLOCK, byteArrayOf(10, 45, 13, 17, 5, 24))
        // single() fails if the reply does not parse to exactly one message.
        val msg = BleBikeGattCallback().parseValue(frame)!!.single()
        // The six bytes, seconds first, print year first with two-digit fields, so month 5 shows
        // as 05.
        assertEquals("24-05-17 13:45:10", msg.formatValue<String>())
    }
}
