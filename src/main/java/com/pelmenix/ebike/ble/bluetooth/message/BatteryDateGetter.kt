package com.pelmenix.ebike.ble.bluetooth.message

import com.welranor.utils.other.formatTwoDigits
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/** Joins value bytes 3, 2 and 1 with '-'; a missing byte is written as "null". */
internal object BatteryDateGetter : (BikeMessage) -> Any? {
    override fun invoke(message: BikeMessage): Any {
        // toUByte keeps bytes above 127 positive, so 0xFF gives 255, not -1. Only bytes 2 and 1 go
        // through formatTwoDigits.
        return "${
            message.value.getOrNull(3)?.toUByte()?.toInt()
        }-${
            message.value.getOrNull(2)?.toUByte()?.toInt()?.formatTwoDigits()
        }-${
            message.value.getOrNull(1)?.toUByte()?.toInt()?.formatTwoDigits()
        }"
    }
}
