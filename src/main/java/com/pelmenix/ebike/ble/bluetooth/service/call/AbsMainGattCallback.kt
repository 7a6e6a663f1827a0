/*
 * Finds characteristics for devices that offer one of several candidate main services, keeping one
 * BleService selection per client address. validateServices passes the whole list to
 * selectServices, stores the result, and fails when nothing matches. findCharacteristic and
 * hasMainService read that stored entry, and removeClient drops it. Scanning and device matching
 * use the scan UUIDs of every listed service together.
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
 * bluetooth Gatt 实现
 */
@SuppressLint("MissingPermission")
 abstract class AbsMainGattCallback : AbsBleBaseGattCallback() {
    //主的Ble服务
    private val services: HashMap<String, BleService> = HashMap()


    /**
     * 主的服务
     */
    abstract val mainServices: List<BleDeviceServices>


    /**
     * 查找可用的特征
     *
     * @param isRead          是否是读取特征
     * @param seviceUUID      指定的服务UUID
     * @param uuid 指定的特征UUID
     * @return 可用的特征
     */
    override fun findCharacteristic(client: BaseImplBleService, isRead: Boolean, seviceUUID: UUID?, uuid: UUID?): BluetoothGattCharacteristic? {
        val gatt = client.gatt ?: return null
        val serviceMain = services[client.address]
        // When both UUIDs are given, the lookup goes straight to the gatt, apart from any stored
        // selection. A service UUID given alone is ignored.
        if (seviceUUID != null && uuid != null) {
            return BleUtils.findCharacteristic(gatt, seviceUUID, uuid)
        }
        // With only a characteristic UUID, the search covers the selected service alone with no
        // fallback. The result is null if this address has no stored selection.
        if (uuid != null) {
            return serviceMain?.service?.getCharacteristic(uuid)
        }
        return if (isRead) {
            serviceMain?.read
        } else {
           serviceMain?.write
        }
    }

    /**
     * bluetooth实现 扫描设备  使用的Filter
     *
     * @return 扫描设备  使用的Filter
     */
    override fun getScanFilters(): List<ScanFilter> {
        // Scan UUIDs of all listed services are merged in list order, so two services with two
        // UUIDs each give four filters. Duplicates are kept.
        val scanUuids: MutableList<UUID> = ArrayList()
        for (deviceServices in mainServices) {
            scanUuids.addAll(deviceServices.getScanUuids())
        }
        val list: MutableList<ScanFilter> = ArrayList(scanUuids.size)
        for (uuid in scanUuids) {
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
    override fun getServiceUuids(): List<UUID> = mainServices.flatMap { it.getScanUuids() }

    /**
     * Builds the same merged UUID list as getServiceUuids, recomputed on every call.
     */
    override fun matchesDevice(bleDevice: BleDevice): Boolean {
        val scanUuids: MutableList<UUID> = ArrayList()
        for (deviceServices in mainServices) {
            scanUuids.addAll(deviceServices.getScanUuids())
        }
        return bleDevice.hasService(scanUuids)
    }


    override fun removeClient(clientService: BaseImplBleService) {
        services.remove(clientService.address)
    }

    /**
     * 简单实现，只验证 服务和特征都存在的服务
     *
     * @param client Gatt 客户端
     * @return 验证失败的原因
     */
    override fun validateServices(client: BaseImplBleService): Throwable? {
        // Non-BLE clients pass without any service check.
        if (client.bluetoothType == BluetoothType.BLE) {
            //主
            BleService().let {
                if (it.selectServices(client, mainServices)) {
                    services[client.address] = it
                } else {
                    // When selection fails, nothing new is stored for this address and the error
                    // goes back to the caller.
                    return RuntimeException("There is no main service $mainServices")
                }
            }
        }
        return null
    }

    override fun hasMainService(bleClientService: BaseImplBleService): Boolean {
        return services[bleClientService.address] != null
    }
    
}
