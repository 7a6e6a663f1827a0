/*
 * Converts between integers and byte arrays in either byte order, and between bytes and hex text.
 * Conversions back to numbers keep only the lowest-order 4 or 8 bytes. Hex formatting masks each
 * byte to 0-255, so negative bytes still print as two digits.
 */
package com.welranor.utils.other.hex

/**
 * 十六进制和字节
 */
object HexUtils {

    /**
     * 整数转为 4 个字节；littleEndian 为 true 时低位在前
     */
    fun intToBytes(value: Int, littleEndian: Boolean): ByteArray = intToBytes(value, 4, littleEndian)

    /**
     * 整数转为 size 个字节（超出的高位舍去）；size 为负数时用放得下的最少字节数；littleEndian 为 true 时低位在前
     */
    fun intToBytes(value: Int, size: Int, littleEndian: Boolean): ByteArray {
        // The minimum size is the bits in use rounded up to whole bytes, at least 1. For example,
        // 0x1234 uses 13 bits and gets 2 bytes, 0 gets 1 byte, and a negative value uses all 32
        // bits and gets 4.
        val size = if (size >= 0) size else maxOf(1, (32 - Integer.numberOfLeadingZeros(value) + 7) / 8)
        val bytes = ByteArray(size)
        for (k in 0 until size) {
            // Byte k holds bits 8k to 8k+7. toLong sign-extends, so a negative value with size 5
            // to 8 gets 0xFF in the bytes beyond the fourth.
            val b = (value.toLong() ushr (8 * k) and 0xFF).toByte()
            // Big-endian fills from the end. For example, 0x1234 with size 2 gives 12 34, or 34 12
            // for little-endian.
            if (littleEndian) bytes[k] = b else bytes[size - 1 - k] = b
        }
        return bytes
    }

    /**
     * 字节（高位在前）转为整数，最多取 4 个字节
     */
    fun bytesToInt(bytes: ByteArray): Int {
        var v = 0
        // Only the last four bytes count, so leading bytes are dropped. With littleEndian the
        // array is reversed first, so the low-order bytes are the ones kept. Four bytes with the
        // top bit set give a negative Int; for example, FF FF FF FF gives -1.
        for (b in bytes.takeLast(4)) {
            v = (v shl 8) or (b.toInt() and 0xFF)
        }
        return v
    }

    /**
     * 字节转为无符号整数（最多 4 个字节）；littleEndian 为 true 时低位在前
     */
    fun bytesToInt(bytes: ByteArray, littleEndian: Boolean): Int = bytesToInt(if (littleEndian) bytes.reversedArray() else bytes)

    /**
     * 字节转为无符号长整数（最多 8 个字节）；littleEndian 为 true 时低位在前
     */
    fun bytesToLong(bytes: ByteArray, littleEndian: Boolean): Long {
        val ordered = if (littleEndian) bytes.reversedArray() else bytes
        var v = 0L
        // Same accumulation over the last eight bytes. Eight bytes with the top bit set give a
        // negative Long.
        for (b in ordered.takeLast(8)) {
            v = (v shl 8) or (b.toLong() and 0xFF)
        }
        return v
    }

    /**
     * 字节转为十六进制文字（大写，无分隔）
     */
    fun bytesToHex(bytes: ByteArray?): String = bytesToHex(bytes, "")

    /**
     * 字节转为十六进制文字（大写），以 separator 分隔
     */
    fun bytesToHex(bytes: ByteArray?, separator: String): String =
        bytes?.joinToString(separator) { String.format("%02X", it.toInt() and 0xFF) } ?: ""

    /**
     * 字节转为十六进制文字
     *
     * @param reverse 是否倒序（低位在前的数据按高位在前显示）
     * @param upperCase 是否大写
     */
    fun bytesToHexString(bytes: ByteArray?, reverse: Boolean, upperCase: Boolean): String {
        // Null gives an empty string, just as bytesToHex does.
        bytes ?: return ""
        val text = bytesToHex(if (reverse) bytes.reversedArray() else bytes)
        return if (upperCase) text else text.lowercase()
    }

    /**
     * 十六进制文字（可带空格）转为字节，奇数长度时前面补 0
     */
    fun hexToBytes(hex: String): ByteArray {
        // Spaces and any 0x, in either case, are removed anywhere in the text. For example, "0x1
        // 2A" becomes 12A, is padded to 012A, and yields the bytes 01 2A.
        var clean = hex.replace(" ", "").replace("0x", "", true)
        if (clean.length % 2 == 1) clean = "0$clean"
        // toInt(16) throws NumberFormatException on any non-hex character left, such as a tab or a
        // comma.
        return ByteArray(clean.length / 2) { k -> clean.substring(2 * k, 2 * k + 2).toInt(16).toByte() }
    }
}
