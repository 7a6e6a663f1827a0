/*
 * Holds a list of bikes and derives UI state for each one: a localized connection label from a
 * live BleManager check on bleMacAddress, a selection flag from selected, and a lazily built
 * BIKE-type BleDevice.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils
import com.pelmenix.ebike.module.main.R

data class BikeListData(
    var bikes: List<Bike>? = null
) {
    data class Bike(
        var bleMacAddress: String = "",
        var bleMacAdv: String = "",
        var bikeId:String = "",
        var bikeName:String = "",
        var bikeModel: BikeModelData? = null,
        var bikeModelPicture: BikeModelImgData? = null,
        var picture:String = "",
        val selected: Int =0,
        /** 车辆的蓝牙名称（扫码连接时二维码的内容） */
        var bleName: String = "",
    ) {
        fun status(): String {
            return ResUtils.getString(if (isConnection()) R.string.ui_page_ebike_connect else R.string.ui_page_ebike_not_connected)
        }
        /**
         * Built once on first access and then cached, so later changes to bleMacAddress or
         * bleMacAdv are not reflected; it is null when getRemoteDevice returns null.
         */
        val devices:BleDevice? by lazy {
            BleUtils.getRemoteDevice(bleMacAddress)?.let {
                BleDevice(
                    dev = it,
                    type = DeviceType.BIKE,
                    addr = bleMacAdv
                )
            }
        }

        fun isConnection(): Boolean {
            return BleManager.get().isConnected(bleMacAddress)
        }

        fun isSelect():Boolean{
            // Any value other than 1, including the default 0, counts as not selected.
            return selected == 1
        }

    }
}
