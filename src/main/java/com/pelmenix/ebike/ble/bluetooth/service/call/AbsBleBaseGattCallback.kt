/*
 * Sends writes and turns on notifications for a connected client, leaving the choice of
 * characteristic to each subclass's findCharacteristic. Both write and enableNotify act only when
 * the client's bluetoothType is BLE and it has a gatt, and they return false otherwise.
 */
package com.pelmenix.ebike.ble.bluetooth.service.call

import android.bluetooth.BluetoothGattCharacteristic
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.BluetoothType
import com.pelmenix.ebike.ble.bluetooth.service.BaseImplBleService
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils
import java.util.UUID

/**
 * bluetooth Gatt 实现
 */
open abstract class AbsBleBaseGattCallback : BleBaseGattCallback {
   
    override fun onClientAttached(client: BaseImplBleService) {
    }

    /**
     * Returns false for a non-BLE client, a missing gatt or no write characteristic; otherwise it
     * returns the result of writeCharacteristic.
     */
    override fun write(client: BaseImplBleService, data: ByteArray, seviceUUID: UUID?, uuid: UUID?): Boolean {
        var isSuccess= false
        if (client.bluetoothType == BluetoothType.BLE) {
            client.gatt?.apply {
                val c = findCharacteristic(client,false,seviceUUID, uuid)
                if(c!=null){
                    if (c.writeType != BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE) {
                        // Writes made here go out as write-without-response. The type is changed
                        // on the characteristic object itself, so it stays set after this call.
                        c.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                    }
                    // The value has to be stored on the characteristic before writeCharacteristic,
                    // because that call sends whatever value the characteristic holds.
                    c.value = data
                    isSuccess=writeCharacteristic(c)
                    if (BleManager.isDebug){
                        LogUtils.w("蓝牙消息： 发送的数据是："+HexUtils.bytesToHex(data)+" "+c.uuid+"   "+isSuccess)
                    }
                }
            }
        }
        return isSuccess
    }

    override fun enableNotify(client: BaseImplBleService, seviceUUID: UUID?, uuid: UUID?): Boolean {
        if (client.bluetoothType == BluetoothType.BLE) {
            client.gatt?.apply {
                // Uses the read characteristic (isRead true), so notifications are turned on for
                // the read side.
                val c = findCharacteristic(client, true, seviceUUID, uuid)
                if (c != null) {
                    return BleUtils.setCharacteristicNotify(this, true, c)
                }
            }
        }
        return false
    }
    

}
