package com.pelmenix.ebike.module.main.mode.javabean

import java.io.Serializable

/**
 * 分享车code相关数据
 */
data class BikeShareCodeData(
    val assignCode: String = "",// 分享码
    val codeExpiredTime: String = "", // 有效期 时间戳
    val assignDays: Int = 0, // 车辆生效天数
): Serializable
