/*
 * Builds the home screen's remaining-range text and battery percentages. Live values come from
 * BleMsgGet while BleManager reports a connection, and BikeInfoData from the server fills anything
 * missing. A null server object is replaced by a default BikeInfoData, so every path returns a
 * value.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.formatNumber
import com.welranor.utils.ui.text.SpannableUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel
import com.pelmenix.ebike.ble.utils.extend.convertDistance
import com.pelmenix.ebike.ble.utils.extend.getUnitString

object BikeBleHighRefresh {
    /**
     * 蓝牙断开了，加载系统自带的 里程， 没有值，也加载系统自 的里程
     */
    fun loadBleDataMil(httpData: BikeInfoData?): CharSequence {
        // Assist level OFF returns the infinity sign right away; it is non-empty, so the server
        // fallback below never runs for it.
        return if (BleMsgGet.readAssistLevel() == AssisLevel.OFF) {
            "∞"
        } else {
            if (BleManager.get().isConnected()) {
                //剩余里程(km)
                val mil = BleMsgGet.getRemainingRange()?.formatNumber(0) ?: ""
                if (mil.isNotEmpty()) {
                    //actual_mileage
                    val actualMil = (mil.toFloatOrNull() ?: 0f).convertDistance()
                    SpannableUtils.getBuilder(actualMil.formatNumber(0))
                        .append(" ${getUnitString}")
                        .setProportion(0.38f)
                        .create()
                } else {
                    ""
                }
            } else {
                ""
            }
        }.let {
            // The let applies to the whole if-expression, so an empty result from the disconnected
            // branch or the no-range branch is replaced by the server's remaining-mileage text.
            if (it.isNullOrEmpty()) (httpData ?: BikeInfoData()).remainMileageUi() else it
        }
    }

    /**
     * 电池soc 电量，
     * 蓝牙有就加载， 蓝牙不行就加载系统的
     */
    fun loadSoc(httpData: BikeInfoData?): BatteryData {
        return BatteryData().loadBleDataSoc(httpData)
    }
    /**
     * A fresh instance has every field empty or null, so all values here come from server data.
     */
    fun loadSocHttp(httpData: BikeInfoData?): BatteryData {
        return BatteryData().loadBleDataSocHttp(httpData)
    }

    data class BatteryData(
        var batterySoc: String = "",
        var batterySoc2: String? = null,
        var batterySoc3: String? = null,
    ) {
        companion object {
            var count = 0
        }

        internal fun loadBleDataSoc(httpData: BikeInfoData?): BatteryData {
            // Resetting first keeps a reused instance from carrying old readings past the empty
            // checks in loadBleDataSocHttp.
            batterySoc = ""
            batterySoc2 = null
            batterySoc3 = null
            if (BleManager.get().isConnected()) {
                val soc = BleMsgGet.mainBatteryPercent?.toString() ?: ""
                val soc2 = BleMsgGet.battery2Percent?.toString()
                val soc3 = BleMsgGet.battery3Percent?.toString()
                if (soc.isNotEmpty()) {
                    batterySoc = soc
                }
                if (!soc2.isNullOrEmpty()) {
                    batterySoc2 = soc2
                }
                if (!soc3.isNullOrEmpty()) {
                    batterySoc3 = soc3
                }
            }
            // 蓝牙没有的值由HTTP数据补上
            loadBleDataSocHttp(httpData)
            return this
        }

        /**
         * Fills only fields that are still empty, so BLE values always win; batteries 2 and 3 stay
         * null unless hasSoc2 or hasSoc3 reports them.
         */
        internal fun loadBleDataSocHttp(httpData: BikeInfoData?): BatteryData {
            val data = httpData ?: BikeInfoData()
            if (batterySoc.isEmpty()) {
                batterySoc = data.socProgressUi()
            }
            if (batterySoc2.isNullOrEmpty()) {
                batterySoc2 = if (data.hasSoc2()) data.soc2ProgressUi() else null
            }
            if (batterySoc3.isNullOrEmpty()) {
                batterySoc3 = if (data.hasSoc3()) data.soc3ProgressUi() else null
            }
            return this
        }
    }
}
