package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.coroutines.runInScope
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import kotlinx.coroutines.Deferred

/**
 * Each of the three batteries gets its own BatteryInfo by default, tagged Battery, Battery2 and
 * Battery3, so the slots never share one instance.
 */
data class BikeBindData(
    /**
     * 电池信息
     */
    var batteryInfo: BatteryInfo = BatteryInfo(BikeType.Battery),
    var batteryInfo2: BatteryInfo = BatteryInfo(BikeType.Battery2),
    var batteryInfo3: BatteryInfo = BatteryInfo(BikeType.Battery3),
    /**
     * 车的名称
     */
    var bikeName: String = "",
    /**
     * 车型ID
     */
    var modelId: String = "",
    /**
     * 车ID
     */
    var bikeId: String = "",
    /**
     * 车辅助信息
     */
    var boxInfo: BoxInfo = BoxInfo(),

    /**
     * 车仪表信息
     */

    var displayInfo: DisplayInfo = DisplayInfo(),
    /**
     * 车控制器信息
     */
    var motorInfo: MotorInfo = MotorInfo(),
) {



    /**
     * Starts the box, display and motor loads together and returns their pending results, box
     * first, then display, then motor, without awaiting them. A caller that needs the fields
     * filled must await every returned Deferred.
     */
    suspend fun loadData(bleMac: String, bleMacAdv: String? = null): List<Deferred<*>> {
        return runInScope {
            // The three lists are joined with +, so an empty list from one part adds nothing and
            // the others still return.
            boxInfo.loadData(this) + displayInfo.loadData(
                this,
                bleMac,
                bleMacAdv
            ) + motorInfo.loadData(this, true)
        }
    }

    /**
     * Every reading defaults to null, so a field that was never filled stays null rather than
     * zero.
     */
    class BatteryInfo(
        var batteryType: BikeType = BikeType.Battery,
        /** 当前电池电量 */
        var batterySoc: Int? = null,
        /** 剩余里程 */
        var remainMileage: Float? = null,
        /** 电池容量 */
        var batteryCapacity: Int? = null,
        /** 生产时间 */
        var manufactureTime: String? = null,
        /** 产品型号 */
        var productModel: String? = null,
        /** 产品SN */
        var sn: String? = null,
        /** 供应商 */
        var vendor: String? = null,
        /** 软件版本号 */
        var softwareVersion: String? = null,
        /** BOOT版本号 */
        var bootVersion: String? = null,
        /** 硬件版本号  */
        var hardwareVersion: String? = null,
        var protocol: String? = null,
        var lastCharge: String? = null,
        var cycleCount: String? = null,
        var healthDegree: String? = null,
        var errorCode: String? = null
    )

}
