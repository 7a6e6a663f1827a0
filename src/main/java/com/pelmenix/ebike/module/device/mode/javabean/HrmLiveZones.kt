package com.pelmenix.ebike.module.device.mode.javabean

/**
 * 心率区间回传数据
 */
data class HrmLiveZones(
    /**
     * 百分比
     */
    var percent: Int ,
    /**
     * 总秒数
     */
    var totalTime: Int
) {
    /**
     * 总时间格式化
     * 01’00”
     * @return String
     */
    fun getFomatTime() = "%02d’%02d”".format(totalTime / 60,  totalTime % 60)
}
