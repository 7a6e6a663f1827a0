/*
 * Finds characteristics for devices that have a main service and a secondary one, keeping one
 * BleService selection per client address for each. validateServices fills both maps after
 * discovery and fails only when the main service is missing. findCharacteristic then reads those
 * maps and prefers main over secondary, and removeClient clears both entries. Scanning and device
 * matching use only the main service's scan UUIDs.
 */
package com.pelmenix.ebike.ble.bluetooth.service.call

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.le.ScanFilter
import android.os.ParcelUuid
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.enumm.BluetoothType
import com.pelmenix.ebike.ble.bluetooth.service.BaseImplBleService
import com.pelmenix.ebike.ble.bluetooth.service.BleService
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID

/**
 * 主从电池的bluetooth Gatt 实现
 */
@SuppressLint("MissingPermission")
 abstract class AbsMainBatteryGattCallback : AbsBleBaseGattCallback() {
    //主的Ble服务
    private val mainServices: HashMap<String, BleService> = HashMap()

    //从的Ble服务
    private val secondaryServices: HashMap<String, BleService> = HashMap()


    /**
     * 主的服务
     */
    abstract val mainService: BleDeviceServices

    /**
     * 从的服务
     */
    abstract val secondaryService: BleDeviceServices

    /**
     * 查找可用的特征
     *
     * @param isRead          是否是读取特征
     * @param seviceUUID      指定的服务UUID
     * @param uuid 指定的特征UUID
     * @return 可用的特征
     */
     override fun findCharacteristic(client: BaseImplBleService, isRead: Boolean, seviceUUID: UUID?, uuid: UUID?): BluetoothGattCharacteristic? {
        // With no gatt nothing can be found, even when both UUIDs are given.
        val gatt = client.gatt ?: return null
        val serviceMain = mainServices[client.address]
        val serviceSecondary = secondaryServices[client.address]
        // When both UUIDs are given, the lookup goes straight to the gatt and skips the
        // per-address selections. A service UUID given alone is ignored, and the code falls
        // through to the default read/write choice below.
        if (seviceUUID != null && uuid != null) {
            return BleUtils.findCharacteristic(gatt, seviceUUID, uuid)
        }
        // With only a characteristic UUID, the main service is searched first. The secondary
        // service is searched only when main lacks that characteristic or was never selected.
        if (uuid != null) {
            if (serviceMain != null) {
                serviceMain.service?.getCharacteristic(uuid)?.apply {
                    return this
                }
            }
            return serviceSecondary?.service?.getCharacteristic(uuid)
        }
       
        // Each direction falls back on its own. If main has a read characteristic but no write
        // one, a write request gets the secondary's write while a read still gets main's read. The
        // result is null when neither has one.
        return if (isRead) {
            //主的 优先
            if(serviceMain==null||serviceMain.read==null){
                //没有主的
                return serviceSecondary?.read
            }
            serviceMain.read
        } else {
            if(serviceMain==null||serviceMain.write==null){
                //没有主的
                return  serviceSecondary?.write
            }
           serviceMain.write
        }
    }

    /**
     * bluetooth实现 扫描设备  使用的Filter
     *
     * @return 扫描设备  使用的Filter
     */
    override fun getScanFilters(): List<ScanFilter> {
        // Builds one filter per scan UUID of the main service; the secondary service's UUIDs take
        // no part in scanning.
        val serviceUuids = mainService.getScanUuids()
        val list: MutableList<ScanFilter> = ArrayList(serviceUuids.size)
        for (uuid in serviceUuids) {
            list.add(ScanFilter.Builder()
                .setServiceUuid(ParcelUuid.fromString(uuid.toString()))
                .build())
        }
        return list
    }

    /**
     * bluetooth实现 这个设备，是否支持设备
     *
     * @param bleDevice 设备
     * @return true 支持这个设备
     */
    override fun matchesDevice(bleDevice: BleDevice): Boolean {
        return bleDevice.hasService(mainService.getScanUuids())
    }


    override fun removeClient(clientService: BaseImplBleService) {
        mainServices.remove(clientService.address)
        secondaryServices.remove(clientService.address)
    }

    /**
     * 简单实现，只验证 服务和特征都存在的服务
     *
     * @param client Gatt 客户端
     * @return 验证失败的原因
     */
    override fun validateServices(client: BaseImplBleService): Throwable? {
        // Non-BLE clients skip every check and pass.
        if (client.bluetoothType == BluetoothType.BLE) {
            //主
            BleService().let {
                // Main and secondary are selected separately, each into a fresh BleService, and
                // each is stored only when its selection succeeds. A missing secondary service
                // does not fail validation.
                if (it.selectServices(client, listOf(mainService))) {
                    mainServices[client.address] = it
                }
            }
            //从
            BleService().let {
                if (it.selectServices(client, listOf(secondaryService))) {
                    secondaryServices[client.address] = it
                }
            }
          //验证主服务是否存在
            val mainS=mainServices[client.address]
            if (mainS == null) {
                return RuntimeException("There is no main service $mainService")
            }
        }
        return null
    }
    /**
     * True only once validateServices has stored a main selection for this address and
     * removeClient has not yet dropped it.
     */
    override fun hasMainService(bleClientService: BaseImplBleService): Boolean {
        return mainServices[bleClientService.address] != null
    }

}
