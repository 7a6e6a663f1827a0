package com.pelmenix.ebike.module.main.mode.javabean

/**
 * 我的- 数据统计
 */
data class StatisticsItemData(
    //原始数据
    var value: String = "",
): TongjiSordData()
