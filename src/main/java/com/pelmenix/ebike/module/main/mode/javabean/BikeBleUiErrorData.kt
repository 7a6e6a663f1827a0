/*
 * Picks warning or error flag icons for the motor, display and battery. When BLE is connected, the
 * status comes from BLE error codes, and any slot still at 0 is then filled from the server's
 * health-status fields. A value of 0 means no icon and also marks a slot for the HTTP fallback, so
 * any unknown or out-of-range status ends as 0.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.module.main.R

data class BikeBleUiErrorData(
    var motorErrorIcon: Int = 0,
    var displayErrorIcon: Int = 0,
    var batteryErrorIcon: Int = 0,
) {
    companion object {
        // 0是 空的  1是正常  2是其他的 黄色  3是最高错误的 红色
        val statusIcon = listOf(
            null,
            R.drawable.ic_flag_warning,
            R.drawable.ic_flag_error,
        )

        suspend fun loadBleData(httpData: BikeInfoData?): BikeBleUiErrorData {
            return BikeBleUiErrorData().loadBleDataErr(httpData)
        }

        fun loadHttpData(httpData: BikeInfoData?): BikeBleUiErrorData {
            return BikeBleUiErrorData().loadHttpData(httpData)
        }
    }

    /**
     * 蓝牙断开了，加载HTTP的
     */
    private suspend fun loadBleDataErr(httpData: BikeInfoData?): BikeBleUiErrorData {
        // When disconnected, the icons are reset to 0 so the server data alone decides them.
        if (!isBleCennect()) {
            motorErrorIcon = 0
            displayErrorIcon = 0
            batteryErrorIcon = 0
            loadHttpData(httpData)
            return this
        }
        // Adding 1 here and subtracting 1 below makes the BLE status value index statusIcon
        // directly: 1 gives the warning flag and 2 the error flag. A missing code becomes -1, then
        // index -2, then 0.
        val mot = BleMsgGet.getErrorCodeType(BikeType.MC)?.status?.value
            ?.plus(1) ?: -1
        val bat = BleMsgGet.getErrorCodeType(BikeType.Battery)?.status?.value
            ?.plus(1) ?: -1
        val dis = BleMsgGet.getErrorCodeType(BikeType.Display)?.status?.value
            ?.plus(1) ?: -1
        motorErrorIcon = statusIcon.getOrNull(mot - 1) ?: 0
        displayErrorIcon = statusIcon.getOrNull(dis - 1) ?: 0
        batteryErrorIcon = statusIcon.getOrNull(bat - 1) ?: 0
        return loadHttpData(httpData)
    }

    /**
     * Here the server status is shifted down by one: 2 gives the warning flag, 3 the error flag,
     * and 0 or 1 give no icon, because index 0 is null and index -1 is out of range.
     */
    private fun loadHttpData(httpData: BikeInfoData?): BikeBleUiErrorData {
        //电机错误状态
        if (motorErrorIcon == 0) {
            val motorErrorStatus = httpData?.realTimeInfo?.motorHealthStatus ?: 0
            motorErrorIcon = statusIcon.getOrNull(motorErrorStatus - 1) ?: 0
        }
        //仪表错误状态
        if (displayErrorIcon == 0) {
            val displayErrorStatus = httpData?.realTimeInfo?.displayHealthStatus ?: 0
            displayErrorIcon = statusIcon.getOrNull(displayErrorStatus - 1) ?: 0
        }
        //电池组错误状态
        if (batteryErrorIcon == 0) {
            val batteryErrorStatus = httpData?.realTimeInfo?.batteryHealthStatus ?: 0
            batteryErrorIcon = statusIcon.getOrNull(batteryErrorStatus - 1) ?: 0
        }
        return this
    }

    fun isBleCennect() = BleManager.get().isConnected()
}
