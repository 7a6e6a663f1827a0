/*
 * Lists the device kinds, each with a changeable command spacing and a Gatt callback created on
 * first use. fromDevice classifies a scanned device by trying each kind's filter in declaration
 * order, so the first match wins.
 */
package com.pelmenix.ebike.ble.bluetooth.enumm

import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.service.call.BLeGattCallManage
import com.pelmenix.ebike.ble.bluetooth.service.call.BleBaseGattCallback

/**
 * 蓝牙设备的类型：每种类型有自己的 Gatt 回调（服务、特征、消息解析）和两条命令之间的最小间隔
 *
 * @param delay 两条命令之间的最小间隔（毫秒）
 */
enum class DeviceType(delay: Long) {
    /**
     * BIKE uses 50 ms, the same as BleConfig.DEFAULT_CMD_DELAY; every other kind uses 100 ms.
     */
    BIKE(50),
    HRM(100),
    TPMS(100),
    DIZO_WATCH(100),
    TCL_BAND(100),
    OTHER(100);

    /**
     * 两条命令之间的最小间隔（毫秒），测试页面可以改
     */
    var delay: Long = delay

    /**
     * 这个类型的 Gatt 回调，每种类型一个
     */
    val bleCall: BleBaseGattCallback by lazy { BLeGattCallManage.createGattCallback(this) }

    /**
     * 扫描到的设备是否是这个类型
     */
    fun bleFilter(device: BleDevice): Boolean = BLeGattCallManage.getFilter(this).matchesDevice(device)

    companion object {
        /**
         * 按过滤器判断设备的类型，都不匹配时返回 null
         */
        fun fromDevice(device: BleDevice): DeviceType? = values().firstOrNull { it.bleFilter(device) }
    }
}
