package com.pelmenix.ebike.ble.utils.ota.simple

/*
format a byte as two uppercase hex digits,
    followed by a space when hasSpace is set
 */
class HexByteFormatter1(private val hasSpace: Boolean) : (Byte) -> CharSequence {
    override fun invoke(b: Byte): CharSequence {
        // Masking with 0xff turns a negative byte into 0..255, e.g. -1 becomes 255 and prints
        // "FF".
        val hex = (b.toInt() and 0xff).toString(16).padStart(2, '0').uppercase()
        return hex + if (hasSpace) " " else ""
    }
}
