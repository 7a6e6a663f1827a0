package com.pelmenix.ebike.module.device.mode.javabean

/**
 * 心率计支持设备
 *
 * @property keywords String
 * @property name String
 * @property picture String
 * @constructor
 */
data class HrmDevicesData(
    val keywords: String = "",
    val name: String = "",
    val picture: String = ""
)
