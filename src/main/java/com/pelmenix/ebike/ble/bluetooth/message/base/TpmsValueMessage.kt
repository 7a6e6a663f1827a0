/*
 * Tyre reading message: pressure comes from payload bytes 2–3 in thousandths, temperature from
 * bytes 4–5 in hundredths, with both floored at 0, and status comes from byte 6.
 */
package com.pelmenix.ebike.ble.bluetooth.message.base

class TpmsValueMessage(
    private var sing: Int,
    private var value: ByteArray,
) : TpmsMessage("Airmax Value", sing, value) {

    val pressure: Float get() {
        val bytes = getValue()
        // 第 2、3 字节，低字节在前；数据不足时为 0
        val raw = if (bytes.size < 4) 0 else (bytes[3].toInt() shl 8) + (bytes[2].toInt() and 0xFF)
        val pressure = raw / 1000f
        return pressure.coerceAtLeast(0f)
    }
    /**
     * Byte 6 is read as a signed byte, so 0xFF gives -1, and a payload shorter than 7 bytes gives
     * 0.
     */
    val status: Int get() = getValue().getOrNull(6)?.toInt() ?: 0

    /**
     * 获取温度
     */
    val temperature: Float get() {
        val bytes = getValue()
        // 第 4、5 字节，低字节在前；数据不足时为 0
        val raw = if (bytes.size < 6) 0 else (bytes[5].toInt() shl 8) + (bytes[4].toInt() and 0xFF)
        val temperature = raw / 100f
        return temperature.coerceAtLeast(0f)
    }

    override fun getCommand() = sing
    override fun getValue() = value
    override fun setValue(data: ByteArray) {
        value = data
    }

    override fun copy(): TpmsValueMessage {
        return TpmsValueMessage(getCommand(), getValue()).also {
            it.copyFrom(this)
        }
    }

    override fun copyBase(): TpmsMessage {
        return copy()
    }
}
