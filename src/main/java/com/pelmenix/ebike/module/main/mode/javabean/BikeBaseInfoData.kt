/*
 * Holds one bike's stored info and links it to Bluetooth: it builds a cached BIKE device from the
 * MAC address, matches scanned devices by name or address, and reports connection state via
 * BleManager.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType
import com.pelmenix.ebike.module.main.R

/**
 * 电驴基础信息
 *
 */
data class BikeBaseInfoData(
    var bleMacAddress: String = "",
    var bleMacAdv: String = "",
    var bleName: String = "",
    var bleType: Int = 1,

    //1: 通过 bleName 连接, 0: 通过 bleMacAddress 连接
    var bleByName: Int = 0,

    var bikeId: String = "",
    var bikeName: String = "",
    var bikeModel: BikeModelData? = null,
    var bikeModelPicture: BikeModelImgData? = null,
    var picture: String = "",
    val selected: Int = 0,
) {
    /**
     * Built once on first access, so later changes to bleMacAddress are not reflected; an empty
     * address gives null.
     */
    val devices: BleDevice? by lazy {
        if (bleMacAddress.isEmpty()) {
            null
        } else {
            BleDevice(type = DeviceType.BIKE, addr = bleMacAddress, manuData = bleMacAdv)
        }
    }

    fun isMe(device: BleDevice): Boolean {
        return if (isNeedBleName()) {
            bleName == device.name
        } else {
            bleMacAddress == device.address
        }
    }

    fun status(): String = ResUtils.getString(if(isConnection()) R.string.ui_page_ebike_connect else R.string.ui_page_ebike_not_connected)

    fun isConnection() = BleManager.get().isConnected(bleMacAddress)

    /**
     * Name matching applies only with no MAC address, bleByName 1 and a non-empty name; otherwise
     * isMe compares addresses.
     */
    fun isNeedBleName() = bleMacAddress.isEmpty() && bleByName == 1 && bleName.isNotEmpty()

    fun isSelect() = selected == 1
}
