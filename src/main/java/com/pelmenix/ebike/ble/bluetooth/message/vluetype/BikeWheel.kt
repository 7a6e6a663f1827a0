/*
 * Wheel sizes, each with a perimeter range in millimetres and a default perimeter. fromPerimeter
 * picks the size whose range holds a measured perimeter, falling back to OTHER, and records that
 * perimeter on the chosen constant.
 */
package com.pelmenix.ebike.ble.bluetooth.message.vluetype

import com.welranor.utils.other.formatNumber
import com.pelmenix.ebike.ble.IBleSelectShowText
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**
 * 轮胎尺寸
 */
enum class BikeWheel(
    val inch: Float,
    val min: Int,
    val max: Int,
    val default: Int
) : IBleSelectShowText {

    W_16(16f, 1135, 1294, 1214),
    W_18(18F, 1294, 1454, 1374),
    W_20(20F, 1454, 1613, 1533),
    W_22(22F, 1613, 1773, 1693),
    W_24(24f, 1773, 1932, 1852),
    W_26(26f, 1932, 2074, 2012),
    W_27_5(27.5f, 2074, 2154, 2136),
    W_28(28f, 2154, 2251,2171),
    W_29(29f, 2251, 2349,2331),
    OTHER(0f, 0, 0, 0);

    /**
     * The constants are singletons, so this holds the last perimeter decoded into that size and is
     * shared by every reader.
     */
    var wheelPerimeter: Int = 0
        private set

    /**
     * Shows the nominal default, not the recorded perimeter, e.g. "27.5inch/2136mm".
     */
    override fun showText(): String {
        return inchStr + "inch/" + default + "mm"
    }

    val inchStr: String
        get() = inch.formatNumber()

    val isDefault: Boolean
        get() = wheelPerimeter == default

    companion object {

        fun fromMessage(msg: BikeMessage): BikeWheel = fromPerimeter(msg.valueInt)

        /**
         * 按周长(mm)取轮胎尺寸，规则同 [fromMessage]
         */
        fun fromPerimeter(wheelPerimeter: Int): BikeWheel {
            // Ranges are half-open [min, max). For example, 2100 falls in W_27_5, 2154 falls in
            // W_28, and 2349 or more gives OTHER.
            return (values().firstOrNull { it != OTHER && wheelPerimeter < it.max && it.min <= wheelPerimeter }
                ?: OTHER).also { it.wheelPerimeter = wheelPerimeter }
        }
    }
}
