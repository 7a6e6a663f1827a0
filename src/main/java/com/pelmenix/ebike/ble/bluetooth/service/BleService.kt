/*
 * Holds the GATT service and the notify, write and read characteristics chosen for a BLE client.
 * selectServices tries each candidate description in list order against the client's gatt and
 * fills these fields from the first service the gatt holds, enabling notification and choosing a
 * write mode along the way. checkService names the first requested UUID that has no matching
 * field, or returns null.
 */
package com.pelmenix.ebike.ble.bluetooth.service

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import com.pelmenix.ebike.ble.bluetooth.service.call.BleDeviceServices
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils

/**
 * 服务封装类
 */
data class BleService(
    var service: BluetoothGattService? = null,
    var notify: BluetoothGattCharacteristic? = null,
    var write: BluetoothGattCharacteristic? = null,
    var read: BluetoothGattCharacteristic? = null,
) {

    /**
     * Checks run in the order service, notify, write, read; a characteristic is only required when
     * its UUID is non-null, and the result is returned, not thrown.
     */
    private fun checkService(bleDeviceServices: BleDeviceServices): Exception? {
        return when {
            service == null -> RuntimeException("There is no service UUID ${bleDeviceServices.serviceUuid}")
            bleDeviceServices.notifyUuid != null && notify == null -> RuntimeException(
                "There is no notify UUID ${bleDeviceServices.notifyUuid}"
            )

            bleDeviceServices.writeUuid != null && write == null -> RuntimeException(
                "There is no write UUID ${bleDeviceServices.writeUuid}"
            )

            bleDeviceServices.readUuid != null && read == null -> RuntimeException(
                "There is no read UUID ${bleDeviceServices.readUuid}"
            )

            else -> null
        }
    }

    /**
     * 选择一个服务，必须选择出来
     */
    fun selectServices(
        client: BaseImplBleService,
        bleDeviceServices: List<BleDeviceServices?>
    ): Boolean {
        // Without a gatt, returns false and leaves the fields untouched.
        val gatt = client.gatt ?: return false
        for (bleDeviceService in bleDeviceServices) {
            // A null list entry throws here; a miss leaves service null before moving to the next
            // entry.
            service = gatt.getService(bleDeviceService!!.serviceUuid)
            if (service == null) continue
            var sc: BluetoothGattCharacteristic?
            if (bleDeviceService.notifyUuid != null) {
                sc = service!!.getCharacteristic(bleDeviceService.notifyUuid)
                // notify is set only when enabling notification succeeds; otherwise this entry
                // leaves it unset.
                if (sc != null && BleUtils.setCharacteristicNotify(gatt, true, sc)) {
                    notify = sc
                }
            }
            if (bleDeviceService.writeUuid != null) {
                sc = service!!.getCharacteristic(bleDeviceService.writeUuid)
                if (sc != null) {
                    // Write-without-response wins when the characteristic supports both, e.g.
                    // properties with both write bits set get WRITE_TYPE_NO_RESPONSE.
                    if (sc.properties and BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE != 0) {
                        write = sc
                        write!!.setWriteType(
                            BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                        )
                        // Sends a write request for the characteristic's current value right after
                        // setting its write type.
                        gatt.writeCharacteristic(write)
                    } else if (sc.properties and BluetoothGattCharacteristic.PROPERTY_WRITE != 0) {
                        write = sc
                    }
                }
            }
            if (bleDeviceService.readUuid != null) {
                sc = service!!.getCharacteristic(bleDeviceService.readUuid)
                //读取的服务不是必须的，所以，有就有，没有也好，不做处理
                if (sc != null && sc.properties and BluetoothGattCharacteristic.PROPERTY_READ != 0) {
                    read = sc
                }
            }
            // 没异常就是选择正确，检查是否成功，不成功-》
            val ex = runCatching {
                checkService(bleDeviceService)
            }
            if (ex.isFailure) {
                service = null
                notify = null
                write = null
                read = null
                continue
            }
            // Returns at the first entry whose service the gatt holds; later entries are not
            // tried.
            return true
        }
        return false

    }
}
