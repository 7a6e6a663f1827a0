/*
 * Alert-max TPMS message that keeps its command and payload in its own fields, decodes a voltage
 * from the payload, and copies itself by passing the same array into a new instance.
 */
package com.pelmenix.ebike.ble.bluetooth.message.base

class TpmsAlertMaxMessage(
    private var sing: Int,
    private var value: ByteArray,
) : TpmsMessage("Airmax Alert Max", sing, value) {

    val voltage: Float get() {
        val bytes = getValue()
        // 第 2、3 字节，低字节在前；数据不足时为 0
        val raw = if (bytes.size < 4) 0 else (bytes[3].toInt() shl 8) + (bytes[2].toInt() and 0xFF)
        return raw / 1000f
    }

    override fun getCommand() = sing
    override fun getValue() = value
    override fun setValue(data: ByteArray) {
        value = data
    }

    override fun copy(): TpmsAlertMaxMessage {
        return TpmsAlertMaxMessage(getCommand(), getValue()).also {
            it.copyFrom(this)
        }
    }

    override fun copyBase(): TpmsMessage {
        return copy()
    }
}
