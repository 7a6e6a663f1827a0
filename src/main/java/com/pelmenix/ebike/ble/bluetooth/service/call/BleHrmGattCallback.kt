/*
 * Turns notifications from the standard heart rate and battery services into messages.
 * createNotifyCommands dispatches on the characteristic UUID. Heart Rate Measurement values go
 * through parseRateMessage, and each rate is appended to rateValues, which the outgoing
 * HrmRateMessage receives. One-byte Battery Level values become an HrmBatteryMessage. rateValues
 * keeps growing across calls until removeClient clears it.
 */
package com.pelmenix.ebike.ble.bluetooth.service.call

import com.pelmenix.ebike.ble.bluetooth.message.base.IMessage
import android.annotation.SuppressLint
import android.bluetooth.BluetoothGattCharacteristic
import com.welranor.utils.other.LogUtils
import com.pelmenix.ebike.ble.bluetooth.message.base.HrmBatteryMessage
import com.pelmenix.ebike.ble.bluetooth.message.base.HrmRateMessage
import com.pelmenix.ebike.ble.bluetooth.service.BaseImplBleService
import java.util.UUID

/**
 * 这是一个自己实现的 Ble 命令  ，用于和Ble硬件通信
 */
@SuppressLint("MissingPermission")
class BleHrmGattCallback : AbsMainBatteryGattCallback() {

    private val rateValues = ArrayList<Int>()
    /**
     * Service 0x180D notifies on 0x2A37; secondaryService is Battery 0x180F with Battery Level
     * 0x2A19.
     */
    override val mainService: BleDeviceServices = BleDeviceServices(
        listOf(
            UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb")
        ),
        UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb"),
        UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb"),
    )
    override val secondaryService: BleDeviceServices = BleDeviceServices(
        listOf(
            UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb")
        ),
        UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb"),
        UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb"),
    )


    override fun createNotifyCommands(
        client: BaseImplBleService,
        isNotify: Boolean,
        characteristic: BluetoothGattCharacteristic?
    ): List<IMessage> {
        characteristic ?: return emptyList()
        val data: IMessage? = when (characteristic.uuid) {
            mainService.notifyUuid -> {
                // 标准心率测量

                parseRateMessage(characteristic)?.let {
                    rateValues.add(it.heartRate)
                    LogUtils.d("心率改变 ${it.heartRate}")
                    HrmRateMessage().apply {
                        this.heartRate = it.heartRate
                        heartRates = rateValues
                    }
                }
            }
            secondaryService.notifyUuid -> {
                // Only a one-byte value, read as uint8 and within 0..100, makes a message.
                when (characteristic.value.size) {
                    1 -> {
                        // 标准电池电量测量
                        characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0)
                            .takeIf { it in 0..100 }?.let {
                                HrmBatteryMessage().apply {
                                    batteryLevel = it
                                }
                            }
                    }

                    else -> {
                        // 非标准测量数据，不处理
                        null
                    }
                }
            }
            else -> {
                // Unknown service characteristic
                null
            }
        }
        // Each call returns at most one message.
        return data?.let { listOf(data) } ?: emptyList()
    }

    override fun removeClient(clientService: BaseImplBleService) {
        super.removeClient(clientService)
        rateValues.clear()
    }

    /**
     * Returns only heartRate. Values shorter than 2 bytes, or too short for the flagged fields,
     * give null.
     */
    fun parseRateMessage(characteristic: BluetoothGattCharacteristic): HrmRateMessage? {
        val result = HrmRateMessage()
        val value = characteristic.value
        if (value.size < 2) return null
        // 第一个字节包含标志，而第一个字节中的第一位
        // 包含格式。
        val flags = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0)
        // FORMAT_UINT8 is 0x11 and FORMAT_UINT16 is 0x12, so masking with 0x0F gives the rate
        // width, 1 or 2 bytes.
        val rateFormat =
            if (flags and 0x01 != 0) BluetoothGattCharacteristic.FORMAT_UINT16 else BluetoothGattCharacteristic.FORMAT_UINT8


        // 心率值占用的字节数
        val rateSize = rateFormat and 0x0F

        // 此版本不处理能量消耗数据。
        val isEnergyExpended = flags and 0x08 != 0

        // 是否包含RR间期数据
        val isRrPresent = flags and 0x10 != 0

        // Heart Rate Monitor Sensor Contact Status bits [1-2]
        val sensorContactStatus = (flags and 0x06) shr 1
        var offset = 1
        // Flag 0x08 needs 2 energy bytes, and flag 0x10 needs at least one 2-byte RR value.
        if (value.size < offset + rateSize + (if (isEnergyExpended) 2 else 0) + (if (isRrPresent) 2 else 0)) {
            return null
        }
        // getIntValue reads little-endian. For example, bytes 10 48 20 03 give flags 0x10, rate
        // 0x48 = 72 and RR 0x0320 = 800.
        val hearRateValue = characteristic.getIntValue(rateFormat, offset)
        result.heartRate = hearRateValue
        offset += rateSize
        if (isEnergyExpended) {
            val energyExpendedValue = characteristic.getIntValue(
                BluetoothGattCharacteristic.FORMAT_UINT16,
                offset
            )
            // Stepping past the energy field lines the RR reads up.
            offset += 2
        }
        val rrValues: MutableList<Int> = ArrayList()
        if (isRrPresent) {
            // A trailing odd byte is ignored.
            val rrCount = (value.size - offset) / 2 // Each value is 2 bytes
            for (i in 0 until rrCount) {
                val rrValue =
                    characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, offset)
                rrValues.add(rrValue)
                offset += 2
            }
        }
        return result
    }
}
