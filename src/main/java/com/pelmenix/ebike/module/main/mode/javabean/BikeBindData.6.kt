package com.pelmenix.ebike.module.main.mode.javabean

class BikeBindData(private var vehicleInfo: Vehicle) {

    data class DisplayInfo(
        var bleMac: String?,
        var bleMacAdv: String?,
        var bootVersion: String?,
        var hardwareVersion: String?,
        var manufactureTime: String?,
        var protocol: String?,
        var sn: String?,
        var softwareVersion: String?,
        var vendor: String?,
        var branch: String?,
        var model: String?,
        var errorCode: String?,
    )

    /**
     * Every field defaults to null, so an instance can be created empty and filled in piece by
     * piece. The three per-slot lists stay null until initAssistSupport is called.
     */
    class MotorInfo(
        var bootVersion: String? = null,
        var hardwareVersion: String? = null,
        var manufactureTime: Int? = null,
        var nextService: Int? = null,
        var odo: Float? = null,
        var productModel: String? = null,
        var protocol: String? = null,
        var sn: String? = null,
        var softwareVersion: String? = null,
        var vendor: String? = null,
        var orderNumber: String? = null,
        var speedLimit: Float? = null,
        var voltageType: Int? = null,
        var wheelPerimeter: Int? = null,
        var errorCode: String? = null,
        var sensorSpeedPulses: Int? = null,
        var cadenceSensorPulses: Int? = null,
        var brandName: String? = null,
        var branch: String? = null,
        var model: String? = null,
        var assistSupport: MutableList<Int?>? = null,
        var maxTorque: MutableList<Int?>? = null,
        var maxPower: MutableList<Int?>? = null,
    ) {

        // Resets each list to five empty (null) slots
        fun initAssistSupport() {
            // Each list gets exactly five null entries, one per index 0 to 4, so code that reads
            // or writes a slot by index stays in range. Any earlier values are dropped.
            assistSupport = (0 until 5).map { null }.toMutableList()
            // Built as its own list rather than sharing the assistSupport instance, so changing
            // one slot here leaves the other two lists untouched.
            maxTorque = (0 until 5).map { null }.toMutableList()
            maxPower = (0 until 5).map { null }.toMutableList()
        }


    }


}
