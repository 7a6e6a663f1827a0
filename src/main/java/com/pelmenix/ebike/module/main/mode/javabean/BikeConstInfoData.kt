package com.pelmenix.ebike.module.main.mode.javabean

import java.io.Serializable

/**
 * Counts and flags arrive as strings or ints; the two OTA flags stay null when the field is
 * absent.
 */
data class BikeConstInfoData(
    var totalRoutes: String = "",//累计骑行距离 km
    var days: String = "", //骑行天数
    var hasVBox: Int = 0,  //是否有VBox  0: 不支持; 1: 支持
    var motorSn: String = "", //电机sn
    var imei: String = "",//车辆IMEI
    var otaShowFlag: Int? = null, // 是否显示ota按钮 1: 显示; 0: 不显示
    var bleOtaFlag: Int? = null,  //是否支持ble Ota 0: 不支持; 1: 支持
):Serializable{
}
