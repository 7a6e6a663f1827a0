package com.pelmenix.ebike.module.main.mode.javabean

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor, letting
 * reflection-based JSON mappers build it; shellType falls back to 1 when absent. Not a data class,
 * so equality is by reference.
 */
class BikeBindData(
    var nickName: String? = null,       // 自定义车辆名称
    var image: String? = null,          // 车辆图片
    var userId: String? = null,         // 绑定用户
    var bikeName: String? = null,       // 型号名称
    var sampleModel: String? = null,    // 样品型号
    var customId: String? = null,       // 用户自定义系统 ID
    var deviceId: String? = null,       // 设备ID
    var id: String? = null,             //bikeId 车辆ID
    var motor: MotorInfo? = null,       //电机信息
    var shellType: Int = 1,    //车壳类型
) {

    /**
     * All fields are nullable, so a payload missing any key still maps; callers must null-check
     * each value, including the assistSupport, maxTorque and maxPower lists.
     */
    data class MotorInfo(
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
        var assistSupport: List<Int>? = null,
        var maxTorque: List<Int>? = null,
        var maxPower: List<Int>? = null,
    )


}
