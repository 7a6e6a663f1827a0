/*
 * Turns GATT data from a tire pressure sensor into messages and republishes them.
 * createNotifyCommands filters by connection type and characteristic UUID, sending main-service
 * frames to parseTpmsData and battery bytes into TpmsBatteryMessage. parseTpmsData uses the first
 * byte to pick one of three TpmsMessage templates, posts a filled copy to that template's LiveData
 * and returns it; any other first byte causes a fixed write and clears that sensor's command-mode
 * state. The concurrent cmdModeAddresses set, keyed by device address, is the only state kept
 * between calls and decides when enterCmdMode is posted.
 */
package com.pelmenix.ebike.ble.bluetooth.service.call

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGattCharacteristic
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.MainHandle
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
    /**
     * Main service: frames arrive on notifyUuid and commands go out on writeUuid, and serviceUuid
     * also forms the one-item serviceUuids list.
     */
    private val mainServiceConfig = BleDeviceServices(
        serviceUuids = listOf(UUID.fromString("02b30001-9305-beed-c654-5327958c4cfe")),
        serviceUuid = UUID.fromString("02b30001-9305-beed-c654-5327958c4cfe"),
        writeUuid = UUID.fromString("02b30003-9305-beed-c654-5327958c4cfe"),
        notifyUuid = UUID.fromString("02b30002-9305-beed-c654-5327958c4cfe")
    )
    /**
     * Battery service config: readUuid is the only characteristic UUID set here.
     */
    private val secondaryServiceConfig = BleDeviceServices(
        serviceUuids = listOf(UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb")),
        serviceUuid = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb"),
        readUuid = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb")
    )

    /** Addresses of the sensors whose value frames have put them in command mode. */
    private val cmdModeAddresses: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    override val mainService: BleDeviceServices get() {
        return mainServiceConfig
    }

    override val secondaryService: BleDeviceServices get() {
        return secondaryServiceConfig
    }

    override fun createNotifyCommands(
        client: BaseImplBleService,
        isNotify: Boolean,
        characteristic: BluetoothGattCharacteristic?
    ): List<TpmsBaseMessage> {
        // A null characteristic gives an empty list rather than an error.
        characteristic ?: return emptyList()
        val messages = buildList<TpmsBaseMessage> {
            // Only BLE-type clients produce messages; any other type gets an empty list.
            if (client.bluetoothType == BluetoothType.BLE) {
                if (isNotify) {
                    // 主数据
                    if (characteristic.uuid == mainService.notifyUuid) {
                        // A null from parseTpmsData adds nothing.
                        parseTpmsData(client, characteristic)?.let { message ->
                            add(message)
                        }

                    } else if (characteristic.uuid == secondaryService.notifyUuid &&
                        characteristic.value.size == 1
                    ) {
                        // Reads byte 0 as unsigned, so 0xFF becomes 255, which the range check
                        // below then drops.
                        val batteryInt = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0)
                        LogUtils.d("胎压设备 电池  $batteryInt")
                        // Only 0 to 100 inclusive is kept; for example, 87 becomes batteryLevel 87
                        // and 120 is discarded.
                        if (batteryInt >= 0 && batteryInt < 101) {
                            add(TpmsBatteryMessage().apply {
                                this.batteryLevel = batteryInt
                            })
                        }
                    }
                } else {
                    // When isNotify is false the value is a read result, and the whole value goes
                    // through HexUtils.bytesToInt with no range check, unlike the notify path.
                    if (characteristic.uuid == secondaryService.readUuid) {
                        // 电量
                        val value = characteristic.value
                        val batteryLevel = HexUtils.bytesToInt(value)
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
        // The frame needs at least one byte; the command is that byte read as signed, so 0x80 and
        // above compare as negative.
        val command = value[0].toInt()
        LogUtils.d("胎压数据：${HexUtils.bytesToHex(value)}")
        if (command == TpmsMessage.valueMessage.getCommand() ||
            command == TpmsMessage.alertMinMessage.getCommand() ||
            command == TpmsMessage.alertMaxMessage.getCommand()
        ) {
            val realCmdMessage = when (command) {
                TpmsMessage.valueMessage.getCommand() -> {
                    TpmsMessage.valueMessage
                }

                TpmsMessage.alertMinMessage.getCommand() -> {
                    TpmsMessage.alertMinMessage
                }

                TpmsMessage.alertMaxMessage.getCommand() -> {
                    TpmsMessage.alertMaxMessage
                }

                else -> return null
            }
            if (command == TpmsMessage.valueMessage.getCommand()) {
                // Each sensor enters command mode once, on its first value frame, so repeated
                // frames don't re-post and a second sensor's first frame still does. Set on the
                // main thread: a value posted from here would be lost to the other sensor's one.
                if (cmdModeAddresses.add(client.device.address)) {
                    val device = client.device
                    MainHandle.post { TpmsMessage.enterCmdMode.post(true to device) }
                }
            }
            // A copy of the template is filled with the raw frame, and that same copy is both
            // posted to the template's LiveData and returned.
            tpmsMessage = realCmdMessage.copyBase().apply {
                setValue(value)
            }
            realCmdMessage.toLiveData().post(tpmsMessage)
        } else {
            // Any other first byte means a fixed command is written back and the sensor leaves
            // command mode.
            val mAepCode = "0100020000"
            write(client, HexUtils.hexToBytes(mAepCode))
            // Removing the address lets this sensor's next value frame post enterCmdMode true
            // again.
            cmdModeAddresses.remove(client.device.address)
            // Posts false unless the current value already holds false; a null value still posts.
            // The current pair may belong to another device.
            if (TpmsMessage.enterCmdMode.value?.first != false) {
                TpmsMessage.enterCmdMode.post(false to client.device)
            }
        }
        return tpmsMessage
    }
}
