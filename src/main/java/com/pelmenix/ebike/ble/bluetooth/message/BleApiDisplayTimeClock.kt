package com.pelmenix.ebike.ble.bluetooth.message

import com.welranor.utils.other.formatTwoDigits
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**
 * 表盘时间: 时钟:
 * 字节 5..0 依次为 year|month|day|hour|min|sec
 */
internal object BleApiDisplayTimeClock : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        // Bytes run newest-first: index 5 is the year, 0 the seconds. A missing byte appends
        // "null"; a space parts the date from the time.
        return StringBuilder().append(it.value.getOrNull(5)?.toUByte()?.toInt()?.formatTwoDigits()).append('-')
            .append(it.value.getOrNull(4)?.toUByte()?.toInt()?.formatTwoDigits()).append('-')
            .append(it.value.getOrNull(3)?.toUByte()?.toInt()?.formatTwoDigits()).append(' ')
            .append(it.value.getOrNull(2)?.toUByte()?.toInt()?.formatTwoDigits()).append(':')
            .append(it.value.getOrNull(1)?.toUByte()?.toInt()?.formatTwoDigits()).append(':')
            .append(it.value.getOrNull(0)?.toUByte()?.toInt()?.formatTwoDigits()).toString()
    }
}
