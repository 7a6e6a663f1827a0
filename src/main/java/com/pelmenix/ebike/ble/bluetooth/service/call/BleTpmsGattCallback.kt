package com.pelmenix.ebike.ble.bluetooth.service.call

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGattCharacteristic
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.bluetooth.enumm.BluetoothType
import com.pelmenix.ebike.ble.bluetooth.message.base.TpmsBaseMessage
import com.pelmenix.ebike.ble.bluetooth.message.base.TpmsBatteryMessage
import com.pelmenix.ebike.ble.bluetooth.message.base.TpmsMessage
import com.pelmenix.ebike.ble.bluetooth.service.BaseImplBleService
import com.pelmenix.ebike.ble.bluetooth.toLiveData
import java.util.UUID

/**
胎压的回调
 */
@SuppressLint("MissingPermission")
class BleTpmsGattCallback : AbsMainBatteryGattCallback() {
    private val mainServiceConfig = BleDeviceServices(
        servicesUuid = listOf(UUID.fromString("02b30001-9305-beed-c654-5327958c4cfe")),
        mainService = UUID.fromString("02b30001-9305-beed-c654-5327958c4cfe"),
        readWriteUuid = UUID.fromString("02b30003-9305-beed-c654-5327958c4cfe"),
        notifyUuid = UUID.fromString("02b30002-9305-beed-c654-5327958c4cfe")
    )
    private val secondaryServiceConfig = BleDeviceServices(
        servicesUuid = listOf(UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb")),
        mainService = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb"),
        readUuid = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb")
    )

    override fun getMainService(): BleDeviceServices {
        return mainServiceConfig
    }

    override fun getSecondaryService(): BleDeviceServices {
        return secondaryServiceConfig
    }

    override fun createNotifyCommands(
        client: BaseImplBleService,
        isNotify: Boolean,
        characteristic: BluetoothGattCharacteristic
    ): List<TpmsBaseMessage> {
        // Only BLE connections produce messages; other types always return an empty list.
        val messages = buildList<TpmsBaseMessage> {
            if (client.bluetoothType == BluetoothType.BLE) {
                if (isNotify) {
                    // 主数据
                    if (characteristic.uuid == getMainService().notifyUuid) {
                        parseTpmsData(client, characteristic)?.let { message ->
                            add(message)
                        }

                    } else if (characteristic.uuid == getSecondaryService().notifyUuid &&
                        characteristic.value.size == 1
                    ) {
                        // The secondary config sets no notifyUuid, so this branch only runs if the
                        // base class supplies one; the size check keeps the single-byte level read
                        // at offset 0.
                        val batteryInt = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0)
                        LogUtils.d("胎压设备 电池  $batteryInt")
                        // Only 0..100 is accepted as a percentage; other values are logged and
                        // dropped.
                        if (batteryInt >= 0 && batteryInt < 101) {
                            add(TpmsBatteryMessage().apply {
                                this.batteryLevel = batteryInt
                            })
                        }
                    }
                } else {
                    // Read results carry no range check, unlike the notify path.
                    if (characteristic.uuid == getSecondaryService().readUuid) {
                        // 电量
                        val value = characteristic.value
                        val batteryLevel = HexUtils.d(value)
                        LogUtils.d("电池：$batteryLevel")
                        add(TpmsBatteryMessage().apply {
                            this.batteryLevel = batteryLevel
                        })
                    }
                }
            }
        }
        return messages
    }

    /**
     * 解析胎压数据
     */
    fun parseTpmsData(client: BaseImplBleService, characteristic: BluetoothGattCharacteristic): TpmsMessage? {
        var tpmsMessage: TpmsMessage? = null
        val value = characteristic.value
        // Assumes a non-empty payload; an empty notification throws here.
        val command = value[0]
        LogUtils.d("胎压数据：${HexUtils.g(value)}")
        if (command == TpmsMessage.valueMessage.command ||
            command == TpmsMessage.alertMinMessage.command ||
            command == TpmsMessage.alertMaxMessage.command
        ) {
            val realCmdMessage = when (command) {
                TpmsMessage.valueMessage.command -> {
                    TpmsMessage.valueMessage
                }

                TpmsMessage.alertMinMessage.command -> {
                    TpmsMessage.alertMinMessage
                }

                TpmsMessage.alertMaxMessage.command -> {
                    TpmsMessage.alertMaxMessage
                }

                else -> return null
            }
            if (command == TpmsMessage.valueMessage.command) {
                // Enter command mode only once: post true only when the current state is absent or
                // false, so repeated value frames don't re-post.
                if (TpmsMessage.enterCmdMode.value?.first ?: false == false) {
                    TpmsMessage.enterCmdMode.post(true to client.device)
                }
            }
            // Copy the shared template so the posted message is a separate instance from the
            // static one.
            tpmsMessage = realCmdMessage.copyBase().apply {
                setValue3(value)
            }
            realCmdMessage.toLiveData().post(tpmsMessage)
        } else {
            // Any unknown first byte triggers this command write and marks command mode off for
            // this device.
            val mAepCode = "0100020000"
            write(client, HexUtils.h(mAepCode))
            // Posts false when the state is absent or true, so it is not re-posted while already
            // false.
            if (TpmsMessage.enterCmdMode.value?.first != false) {
                TpmsMessage.enterCmdMode.post(false to client.device)
            }
        }
        return tpmsMessage
    }
}
