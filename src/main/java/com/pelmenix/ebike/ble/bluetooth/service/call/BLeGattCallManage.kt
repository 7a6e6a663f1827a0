/*
 * Maps each DeviceType to a filter that recognises devices of that kind, and builds a GATT
 * callback for a given type. The filters are held once for the object's lifetime, while
 * createGattCallback builds a new callback on every call. The map must cover every DeviceType,
 * which the init block enforces when the object is first used.
 */
package com.pelmenix.ebike.ble.bluetooth.service.call

import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType

/**
 * 用于生成不同的蓝牙回调
 */
object BLeGattCallManage {

    /**
     * 建立本地设备和回调的映射关系
     */
    private val filterMap: Map<DeviceType, BLeBaseFilter> = mapOf(
        DeviceType.BIKE to BleBikeGattCallback(),
        DeviceType.HRM to BleHrmGattCallback(),
        DeviceType.TPMS to BleTpmsGattCallback(),
        DeviceType.DIZO_WATCH to BleDizoWatchGattCallback,
        DeviceType.TCL_BAND to BleTclBandCallback,
        DeviceType.OTHER to BleOtherGattCallback
    )

    /**
     * Map keys are distinct, so equal counts mean every DeviceType has an entry; adding an enum
     * value without a map entry makes the first access to this object throw.
     */
    init {
        // 通过统计key的数量
        // 判断DeviceType和BLeGattCallManage.map映射关系是否完整
        if (DeviceType.values().size != filterMap.size) {
            throw RuntimeException("DeviceType 和 BLeGattCallManage.map 不一致")
        }
    }

    /**
     * Each call constructs a new callback, so two connections never receive the same callback
     * object.
     */
    fun createGattCallback(deviceType: DeviceType): BleBaseGattCallback {
        return when (deviceType) {
            DeviceType.BIKE -> {
                BleBikeGattCallback()
            }

            DeviceType.HRM -> {
                BleHrmGattCallback()
            }

            DeviceType.TPMS -> {
                BleTpmsGattCallback()
            }

            DeviceType.DIZO_WATCH -> {
                BleDizoWatchGattCallback()
            }

            DeviceType.TCL_BAND -> {
                BleTclBandCallback()
            }

            DeviceType.OTHER -> {
                BleOtherGattCallback()
            }

            else -> {
                throw RuntimeException("未找到对应的GattCallback")
            }
        }
    }

    /**
     * 根据设备类型获取对应的BLeBaseFilter
     *
     * @param deviceType 设备类型
     * @return 对应的BLeBaseFilter实例
     */
    fun getFilter(deviceType: DeviceType): BLeBaseFilter {
        // Cannot fail while the init check holds; the throw covers a lookup that finds nothing.
        return filterMap[deviceType] ?: throw RuntimeException("未找到对应的BLeBaseFilter")
    }
}
