/*
 * Holds a cloud check result, with defaults for every field.
 */
package com.pelmenix.ebike.module.main.mode.javabean

data class BikeCheckData(
    val existFlag: Boolean = false,
     val iotServerAddress: String = "",
    /** 云端为车辆给出的新蓝牙名称，空时不改名 */
    val bleName: String = ""
)
