/*
 * Command-plus-payload TPMS message: toBytes puts the command byte before the subclass's payload,
 * and toHex shows only the command. The companion lazily builds shared value, alert-min and
 * alert-max templates (commands 0x02, 0x10, 0x11) and a live-data channel that carries a flag with
 * a device.
 */
package com.pelmenix.ebike.ble.bluetooth.message.base

import com.welranor.livedatabus.XLiveData
import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType

abstract class TpmsMessage(
    override var name: String,
    private var sing: Int,
    private var value: ByteArray,
) : TpmsBaseMessage() {

    /**
     * Nothing in this class changes this value, so type stays TPMS unless a subclass overrides it.
     */
    private var deviceType: DeviceType = DeviceType.TPMS
    override val type get() = deviceType

    override fun toBytes(): ByteArray {
        // The command is cut to its low byte, so command 0x02 with payload [0] encodes as [0x02,
        // 0x00].
        return byteArrayOf(getCommand().toByte()) + getValue()
    }

    override fun toHex(): String {
        return HexUtils.bytesToHex(HexUtils.intToBytes(getCommand(), false))
    }

    abstract fun getCommand(): Int
    abstract fun getValue(): ByteArray
    abstract fun setValue(data: ByteArray)
    abstract fun copyBase(): TpmsMessage

    companion object {
        val valueMessage: TpmsValueMessage by lazy {
            TpmsValueMessage(0x02, byteArrayOf(0))
        }
        val alertMinMessage: TpmsAlertMinMessage by lazy {
            TpmsAlertMinMessage(0x10, byteArrayOf(0))
        }
        val alertMaxMessage: TpmsAlertMaxMessage by lazy {
            TpmsAlertMaxMessage(0x11, byteArrayOf(0))
        }
        val enterCmdMode: XLiveData<Pair<Boolean, BleDevice>> by lazy {
            XLiveData()
        }
    }
}
