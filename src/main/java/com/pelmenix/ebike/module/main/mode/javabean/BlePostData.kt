/*
 * Gathers a snapshot of bike state: battery percentages from BleMsgGet, the current position and
 * its city from LocationUtils, then display and motor info loaded in parallel. create() returns
 * only after every load has finished.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.coroutines.withContextDefault
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import kotlinx.coroutines.Deferred

data class BlePostData(
    //电池个数
    val batteryCount: Int,
    //电池电量
    val batterySoc1: Int?,//1号电池电量
    val batterySoc2: Int?,//2号电池电量
    val batterySoc3: Int?,//3号电池电量

    val latitude: Double?,
    val longitude: Double?,
    val city: String?,// 城市
    //监视器状态
    var displayInfo: BikeBindData.DisplayInfo = BikeBindData.DisplayInfo(),
    //电机状态
    var motorInfo: BikeBindData.MotorInfo = BikeBindData.MotorInfo()
) {
    companion object {
        suspend fun create(): BlePostData {
            val bs1 = BleMsgGet.mainBatteryPercent
            val bs2 = BleMsgGet.battery2Percent
            val bs3 = BleMsgGet.battery3Percent
            // The main battery always counts, and each non-null extra battery adds one, so bs2=80
            // with bs3=null gives 2.
            val bc = 1 + (if (bs2 == null) 0 else 1) + (if (bs3 == null) 0 else 1)

            // The city lookup runs only when a position is known; otherwise city stays null.
            val pData = LocationUtils.currentLatLng?.run {
                LocationUtils.getAddressCodingData(this)
            }

            val data = BlePostData(
                batteryCount = bc,
                batterySoc1 = bs1,
                batterySoc2 = bs2,
                batterySoc3 = bs3,

                latitude = LocationUtils.currentLatLng?.latitude,
                longitude = LocationUtils.currentLatLng?.longitude,
                city = pData?.city,
            )
            //更新监视器和电机数据
            withContextDefault {
                // Both loadData calls start work in this Default-context scope, and their Deferred
                // lists are joined so that all of them are awaited.
                data.displayInfo.loadData(this) + data.motorInfo.loadData(this)
            }.forEach {
                it.await()
            }
            return data

        }

    }
}
