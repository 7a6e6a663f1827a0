/*
 * Computes two checksums bit by bit, without lookup tables, over a slice of a byte array. The
 * 32-bit CRC shifts most significant bit first; the 16-bit CRC shifts least significant bit first.
 */
package com.welranor.utils.other.hex

/**
 * CRC 校验
 */
object CrcUtils {

    /**
     * CRC-32/MPEG-2（多项式 0x04C11DB7，初值 0xFFFFFFFF，不反转，不异或）
     */
    object CRC32 {
        fun calculate(data: ByteArray, offset: Int, length: Int): Long {
            var crc = 0xFFFFFFFFL
            for (k in offset until offset + length) {
                // Each byte is XORed into the top 8 bits of the register. Bytes from offset for
                // length are read, and a slice outside the array throws.
                crc = crc xor ((data[k].toLong() and 0xFF) shl 24)
                repeat(8) {
                    crc = if (crc and 0x80000000L != 0L) ((crc shl 1) xor 0x04C11DB7L) else (crc shl 1)
                    // Long keeps the register unsigned. Masking after each shift drops bit 32, so
                    // the value stays below 2^32.
                    crc = crc and 0xFFFFFFFFL
                }
            }
            return crc
        }
    }

    /**
     * CRC-16/MODBUS（多项式 0xA001 反转，初值 0xFFFF）
     */
    object CRC16 {
        fun calculate(data: ByteArray, offset: Int, length: Int): Int {
            var crc = 0xFFFF
            for (k in offset until offset + length) {
                crc = crc xor (data[k].toInt() and 0xFF)
                repeat(8) {
                    // Reflected form: shift right, and XOR 0xA001 when the bit shifted out was 1.
                    crc = if (crc and 1 != 0) (crc ushr 1) xor 0xA001 else crc ushr 1
                }
            }
            return crc and 0xFFFF
        }

        /** 与 [calculate] 相同，结果高低字节交换（低位在前的帧里读出的值） */
        fun calculateSwapped(data: ByteArray, offset: Int, length: Int): Int {
            val crc = calculate(data, offset, length)
            // Swaps the two bytes; for example, 0x1234 becomes 0x3412.
            return ((crc and 0xFF) shl 8) or (crc ushr 8)
        }
    }
}
