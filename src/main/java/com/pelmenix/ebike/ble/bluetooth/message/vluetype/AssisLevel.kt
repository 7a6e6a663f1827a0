/*
 * Assist levels as the wire codes 0 to 6, each with a display label, a colour resource and a
 * powerMAH figure. fromCmd turns a received code back into a level, or null for null or unknown
 * codes. add and sub step through the constants by ordinal to move one level up or down.
 */
package com.pelmenix.ebike.ble.bluetooth.message.vluetype

import com.pelmenix.ebike.ble.R

/**
 * 助力档位
 */
enum class AssisLevel(
    val cmd: Int,
    val text: String,
    val colorId:Int,
    val powerMAH: Int,
) {
    OFF(0, "OFF", R.color.ble_black,110),
    ECO(1, "ECO", R.color.ble_color_eco,110),
    ECO_PLUS(2, "ECO+", R.color.ble_color_eco_plus,138),
    TOUR(3, "TOUR",R.color.ble_color_tour, 160),
    TOUR_PLUS(4, "TOUR+", R.color.ble_color_tour_plus,270),
    BOOST(5, "BOOST", R.color.ble_color_boost,306),
    AUTO(6, "AUTO", R.color.ble_black,160);

    companion object {
        fun fromCmd(cmd: Int?): AssisLevel? {
            return when (cmd) {
                OFF.cmd -> OFF
                ECO.cmd -> ECO
                ECO_PLUS.cmd -> ECO_PLUS
                TOUR.cmd -> TOUR
                TOUR_PLUS.cmd -> TOUR_PLUS
                BOOST.cmd -> BOOST
                AUTO.cmd -> AUTO
                else -> null
            }
        }
    }

    // 档位调节方式：1 逐档调节，2 部分档位跨两档调节
    val assisType: Int
        get() = 1

    /**
     * With assisType at 1, the next ordinal is used only while it stays at or below 5; otherwise
     * index 100 makes getOrNull return null. So TOUR (3) gives TOUR_PLUS (4), while BOOST (5) and
     * AUTO (6) give null, and AUTO is never reached by stepping up.
     */
    fun add(): AssisLevel? {
        if (assisType == 1) {
            return values().getOrNull(if (ordinal + 1 <= 5) ordinal + 1 else 100)
        } else if (assisType == 2) {
            if (this == ECO || this == TOUR) {
                return values().getOrNull(ordinal + 2)
            }
            return values().getOrNull(if (ordinal + 1 <= 5) ordinal + 1 else 100)
        }
        return null
    }

    /**
     * getOrNull yields null below OFF. AUTO (6) steps down to BOOST (5). The assisType 2 branch
     * jumps TOUR to ECO and BOOST to TOUR.
     */
    fun sub(): AssisLevel? {
        if (assisType == 1) {
            return values().getOrNull(ordinal - 1)
        } else if (assisType == 2) {
            if (this == TOUR || this == BOOST) {
                return values().getOrNull(ordinal - 2)
            }
            return values().getOrNull(ordinal - 1)
        }
        return null
    }
}
