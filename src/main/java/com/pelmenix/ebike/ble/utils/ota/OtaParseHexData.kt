package com.pelmenix.ebike.ble.utils.ota

import com.welranor.utils.other.hex.HexUtils
import java.util.Arrays

class OtaParseHexData(
        var data: ByteArray = byteArrayOf(),
        var startAddress: Long = -1L,
        private var readCrc: ByteArray = byteArrayOf()
) {
    val size
        get() = data.size
    /**
     * The stored CRC bytes are reversed before conversion, for example 01 02 03 04 is read as 04
     * 03 02 01.
     */
    val crcLittleEndian
        get() = HexUtils.bytesToInt(readCrc.reversedArray())
    /**
     * Bytes b0 b1 b2 b3 are read as b2 b3 b0 b1, for example 01 02 03 04 becomes 03 04 01 02. This
     * needs readCrc to hold at least four bytes.
     */
    val crcWordSwapped
        get() = HexUtils.bytesToInt(byteArrayOf(
                readCrc[2], readCrc[3],
                readCrc[0], readCrc[1],
        ))

    fun extractCrc() {
        val startIndex = data.size - 4
        // With fewer than four bytes startIndex goes negative and the CRC is left empty; with
        // four or more bytes the last four are taken.
        readCrc = if (startIndex < 0) {
            byteArrayOf()
        } else {
            data.copyOfRange(startIndex, if (startIndex + 4 > data.size) data.size else startIndex + 4)
        }
    }

    /**
     * Arrays are compared by content, so two instances with equal bytes and the same startAddress are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OtaParseHexData) {
            return false
        }
        if (!Arrays.equals(data, other.data)) {
            return false
        }
        if (startAddress != other.startAddress) {
            return false
        }
        if (!Arrays.equals(readCrc, other.readCrc)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return (Arrays.hashCode(data) * 31 + startAddress.hashCode()) * 31 + Arrays.hashCode(readCrc)
    }

    override fun toString(): String {
        return "OtaParseHexData(data=" + Arrays.toString(data) + ", startAddress=" + startAddress + ", readCrc=" +
                Arrays.toString(readCrc) + ")"
    }
}
