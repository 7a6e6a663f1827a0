/*
 * Holds one mutable snapshot of riding status for display. loadData refills it on the IO
 * dispatcher from the latest messages that BleMsgGet returns, one group of fields per selector
 * value. Callers read the fields afterwards, and batteryLevel is computed from batterySoc on each
 * read.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.coroutines.ioDispatcher
import com.welranor.utils.other.formatNumber
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.DerRcmd
import com.pelmenix.ebike.ble.utils.extend.convertDistance
import kotlinx.coroutines.withContext
import kotlin.math.max
import kotlin.math.min

data class RidingStatusData(
    var assisLevel: AssisLevel = AssisLevel.OFF,
    var assisLevelNoAuto: AssisLevel = AssisLevel.OFF,
    var lightOn: Boolean = false,
    var speed: String = "0.0",
    var cadenceRPM: String = "0",
    var motorPower: Int = 0,
    var humanPower: Int = 0,
    var rdPos: Int? = null,
    var fdPos: Int? = null,
    var rdRcmd: DerRcmd = DerRcmd.DEFAULT,
    var fdRcmd: DerRcmd = DerRcmd.DEFAULT,
    var batterySoc: Int? = null,
    var batterySoc2: Int? = null,
    var batterySoc3: Int? = null,
) {
    // 电量等级 0..4，每 20% 一级
    val batteryLevel: Int
        get() {
            // The percentage is divided by 20 and formatted to zero decimals, then one is
            // subtracted and the result is clamped to 0..4. For example, a null SoC gives 0 - 1 =
            // -1, which is clamped to 0, and 100 gives 5 - 1 = 4.
            return min(
                4,
                max(0, ((batterySoc ?: 0) / 20f).formatNumber(0).toInt() - 1)
            )
        }

    /**
     * 异步加载骑行状态数据
     * @param type 数据类型：1-只加载状态信息，2-只加载速度和踏频相关信息，3-只加载电机功率，4-只加载人力功率，null-加载所有数据
     * 主要加载蓝牙设备发送的状态数据
     */
    suspend fun loadData(type: Int?) = withContext(ioDispatcher()) {
        // A null type refreshes every group, while any value other than 1 to 4 changes nothing.
        // When a message is missing, the fields fall back to OFF, false, 0 or DEFAULT.
        if (type == 1 || type == null) {
            val msg103 = BleMsgGet.getMsgF103()
            assisLevel =
                msg103?.assisLevel ?: AssisLevel.OFF // 助力等级
            assisLevelNoAuto = msg103?.assisLevelNoAuto ?: AssisLevel.OFF
            lightOn = msg103?.isLightOn ?: false // 灯状态
        }
        if (type == 2 || type == null) {
            val msg104 = BleMsgGet.getMsgF104()
            // A NaN speed is replaced by 0 before it is converted and formatted.
            speed = (msg104?.speed?.takeIf { !it.isNaN() } ?: 0f).convertDistance().formatNumber()  // 速度
            cadenceRPM = (msg104?.cadenceRPM ?: 0).toString() // 踏频
            // The derailleur positions and battery percentages stay null when message F104 is
            // absent, unlike the recommendations, which reset to DEFAULT.
            rdPos = msg104?.rdPos
            fdPos = msg104?.fdPos
            rdRcmd = msg104?.rdRcmd ?: DerRcmd.DEFAULT
            fdRcmd = msg104?.fdRcmd ?: DerRcmd.DEFAULT
            batterySoc = msg104?.battaryPercent
            batterySoc2 = msg104?.battary2Percent
            batterySoc3 = msg104?.battary3Percent
        }
        if (type == 3 || type == null) {
            // The raw power is divided by 3 and capped at 100. For example, 450 becomes 150, which
            // is capped to 100, and null becomes 0.
            motorPower = min(100, (BleMsgGet.getMotorPower() ?: 0) / 3)
        }
        if (type == 4 || type == null) {
            humanPower = min(100, (BleMsgGet.getHumanPower() ?: 0) / 3)
        }
    }

    suspend fun loadDataSus() {

    }
}
