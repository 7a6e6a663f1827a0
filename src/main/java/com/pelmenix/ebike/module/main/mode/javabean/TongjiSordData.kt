/*
 * Maps a riding-statistics entry, chosen by mode and type, to its display name, unit, icon and
 * icon color. Mode 1 selects the single-ride tables of eight entries, indexed 0 to 7. Any other
 * mode selects the four-entry trend tables, indexed 0 to 3. Every getter reads the same two
 * fields, so changing mode or type changes all results together. For a type outside the chosen
 * table, names and units fall back to an empty string and icons to null, with no exception thrown.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.utils.extend.getUnitHLabel
import com.pelmenix.ebike.ble.utils.extend.getUnitString
import com.pelmenix.ebike.module.main.R

/**
 * 骑行统计  数据model
 */
open class TongjiSordData(
    //1单次 2历史
    var mode: Int = 1,
    var type: Int = 0,
    var isUse: Boolean = true,
) {
    /**
     * 名称
     */
    fun getName(): String {
        // Type is used as an index into the string-resource array. getOrNull turns a type outside
        // 0..7, such as 8, into "" instead of throwing.
        if (mode == 1) {
            return arrayOf(
                R.string.ui_page_riding_stats_route_trip,
                R.string.ui_page_riding_stats_route_time,
                R.string.ui_page_riding_stats_trip,
                R.string.ui_page_riding_stats_odo,
                R.string.ui_page_riding_stats_cadence,
                R.string.ui_page_riding_stats_calorie,
                R.string.ui_page_riding_stats_altitude,
                R.string.ui_page_riding_stats_avg_speed,
            ).getOrNull(type)?.let { ResUtils.getString(it) } ?: ""
        } else {
            return arrayOf(
                R.string.ui_page_riding_trend_speed,
                R.string.ui_page_riding_trend_cadence,
                R.string.ui_page_riding_trend_power,
                R.string.ui_page_riding_trend_heart_rate,
            ).getOrNull(type)?.let { ResUtils.getString(it) } ?: ""
        }
    }

    /**
     * 单位
     */
    fun getDanwei(): String {
        // Units follow the same order as the single-ride names. Distance types 0, 2 and 3 use
        // getUnitString, and type 7, average speed, uses getUnitHLabel.
        if (mode == 1) {
            return when (type) {
                0 -> getUnitString
                1 -> "HH:MM:SS"
                2 -> getUnitString
                3 -> getUnitString
                4 -> "RPM"
                5 -> "KCal"
                6 -> "M"
                7 -> getUnitHLabel
                else -> ""
            }

        } else {
            // Trend units follow the trend name order: speed, cadence, power, heart rate.
            return when (type) {
                0 -> getUnitHLabel
                1 -> "RPM"
                2 -> "W"
                3 -> "BPM"
                else -> ""
            }
        }
    }

    /**
     * 获取图标
     */
    fun getIcon(): Int? {
        // Single-ride icons line up with the names by index, and type 7 reuses the trend speed
        // icon.
        if (mode == 1) {
            return arrayOf(
                R.drawable.main_ic_route,
                R.drawable.main_ic_route_time,
                R.drawable.main_ic_route_distance,
                R.drawable.main_ic_route_distance2,
                R.drawable.main_ic_route_candence,
                R.drawable.main_ic_route_calorie,
                R.drawable.main_ic_route_altitude,
                R.drawable.main_ic_trend_speed
            ).getOrNull(type)
        } else {
            return arrayOf(
                R.drawable.main_ic_trend_speed,
                R.drawable.main_ic_trend_cadence,
                R.drawable.main_ic_trend_power,
                R.drawable.main_ic_trend_heart_rate
            ).getOrNull(type)
        }

    }

    /**
     * 图标颜色
     */
    fun getIconColor(): Int? {
        // Single-ride entries share one color whatever the type. Trend types 0 to 2 each get their
        // own color, and any other trend type gives null, so callers have to handle a missing
        // tint.
        if (mode == 1) {
            return ResUtils.getColor(R.color.colorPrimary)
        } else {
            return when (type) {
                0 -> R.color.color_4CD964
                1 -> R.color.color_FF9500
                2 -> R.color.color_FFCC00
                else -> null
            }?.let { ResUtils.getColor(it) }
        }
    }

}
