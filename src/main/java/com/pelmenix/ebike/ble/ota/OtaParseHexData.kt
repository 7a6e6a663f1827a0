/*
 * Holds one block of parsed firmware data to send, its start address, and a CRC taken from the
 * block's last four bytes. updateReadCrc must run after postData is set, because readCrc starts
 * empty and the CRC getters read from it. readCrcSwapped indexes four bytes, so it throws when
 * readCrc holds fewer. Equality and hashing compare array contents instead of identity.
 */
package com.pelmenix.ebike.ble.ota

import com.welranor.utils.other.hex.HexUtils

class OtaParseHexData(
    /**
     * 发送数据
     */
    var postData: ByteArray = byteArrayOf(),
    /**
     * 开始地址
     */
    var startAdd: Long = -1,
    /**
     * 读CRC
     */
    private var readCrc: ByteArray = byteArrayOf()
) {
    val postDataSize: Int
        get() {
            return postData.size
        }

    /**
     * 读CRC反转
     */
    val readCrcReversed: Int get() = HexUtils.bytesToInt(readCrc.reversedArray())

    /**
     * 读CRC交换字节顺序
     * example readCrc[3, 6, 4, 6]
     * result readCrc[4, 6, 3, 6]
     */
    val readCrcSwapped: Int
        get() = HexUtils.bytesToInt(
            byteArrayOf(
                readCrc[2], readCrc[3], readCrc[0], readCrc[1]
            )
        )

    /**
     * 取发送数据的最后4个字节作为读CRC
     */
    fun updateReadCrc() {
        // For size 10, startIndex is 6 and the copy covers bytes 6 to 9. When size is under 4,
        // startIndex is negative and the CRC is left empty.
        val lastIndex = postData.size - 1
        val startIndex = postData.size - 4
        // With at least four bytes, the end bound always equals postData.size, so the copy is
        // exactly the last four bytes.
        readCrc = if (startIndex in 0..lastIndex) {
            postData.copyOfRange(startIndex, if (startIndex + 4 > postData.size) postData.size else startIndex + 4)
        } else ByteArray(0)
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtaParseHexData) return false

        if (!postData.contentEquals(other.postData)) return false
        if (startAdd != other.startAdd) return false
        if (!readCrc.contentEquals(other.readCrc)) return false

        return true
    }

    /**
     * Combines the same three fields as equals, each array by content, so equal objects hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = postData.contentHashCode()
        result = 31 * result + startAdd.hashCode()
        result = 31 * result + readCrc.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "OtaParseHexData(postData=${postData.contentToString()}, startAdd=$startAdd, readCrc=${readCrc.contentToString()})"
    }
}
