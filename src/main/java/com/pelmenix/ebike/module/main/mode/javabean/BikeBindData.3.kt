package com.pelmenix.ebike.module.main.mode.javabean

import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import kotlinx.coroutines.Deferred

/**
 * Only a namespace for nested types; it holds no state of its own.
 */
class BikeBindData {

    // Data holder for a bike's battery: its fields, accessors and the list of deferred loads.
    data class BatteryInfo(
        val batteryType: BikeType = BikeType.Battery,
        var batterySoc: Int? = null,
        var remainMileage: Float? = null,
        var batteryCapacity: Int? = null,
        var manufactureTime: String? = null,
        var productModel: String? = null,
        var sn: String? = null,
        var vendor: String? = null,
        var softwareVersion: String? = null,
        var bootVersion: String? = null,
        var hardwareVersion: String? = null,
        var protocol: String? = null,
        var lastCharge: String? = null,
        var cycleCount: String? = null,
        var healthDegree: String? = null,
        var errorCode: String? = null,
    ) {

        /**
         * Always returns an empty list, so a caller that awaits every element finishes at once and
         * starts no load; the battery fields keep whatever values were last assigned, null by
         * default.
         */
        fun loadDataMini(): List<Deferred<*>> {
            return emptyList()
        }

    }


}
