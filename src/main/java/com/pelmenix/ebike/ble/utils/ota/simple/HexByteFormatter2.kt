package com.pelmenix.ebike.ble.utils.ota.simple

/*
format a byte as two uppercase hex digits,
    followed by a space when hasSpace is set
 */
class HexByteFormatter2(private val hasSpace: Boolean) : (Byte) -> CharSequence {
    override fun invoke(b: Byte): CharSequence {
        // Masking with 0xff keeps negative bytes in 0..255; padding makes 0x0A print as "0A".
        val int = b.toInt() and 0xff
          return int.toString(16).padStart(2, '0').uppercase() + if (hasSpace) " " else ""
    }
}
