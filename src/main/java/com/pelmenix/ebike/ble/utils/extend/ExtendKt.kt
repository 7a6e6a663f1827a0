/*
 * Unit helpers for the current vehicle. Each converter reads the cached unit type through
 * BleConfig.cacheKey() and scales only when that type is MILES; otherwise it returns the plain
 * float. toAsciiBytes removes spaces, unless hasSpace is true, before encoding as US-ASCII.
 */
package com.pelmenix.ebike.ble.utils.extend

import com.welranor.utils.other.formatNumber
import com.pelmenix.ebike.ble.BleConfig
import com.pelmenix.ebike.ble.bluetooth.enumm.BikeUnitType

/**
 * For example, "01 02" gives the bytes of "0102" by default.
 */
fun String.toAsciiBytes(hasSpace: Boolean = false): ByteArray {
    return (if (!hasSpace) (this.replace(" ", "")
        ) else this).toByteArray(charset("US-ASCII"))
}

/**
 * 单位支持自动，对胎压值的转换
 */
fun Number.convertPressure() = if (BikeUnitType.getUnitType(BleConfig.cacheKey().invoke()) == BikeUnitType.MILES) {
    // For example, 2.0 in MILES gives about 29.0076, and convertPressureBack divides by the same
    // factor to undo it.
    toFloat() * 14.503775f
} else {
    toFloat()
}

/**
 * 单位支持自动，对胎压值转换的反转换
 */
fun Number.convertPressureBack() = if (BikeUnitType.getUnitType(BleConfig.cacheKey().invoke()) == BikeUnitType.MILES) {
    toFloat() / 14.503775f
} else {
    toFloat()
}

/**
 * 单位支持自动，对距离的转换
 */
fun Number.convertDistance() = if (BikeUnitType.getUnitType(BleConfig.cacheKey().invoke()) == BikeUnitType.MILES) {
    toFloat() * 0.6213711f
} else {
    toFloat()
}

/**
 * 单位支持自动，对距离的格式化转换
 */
fun String.formatDistance() = if (BikeUnitType.getUnitType(BleConfig.cacheKey().invoke()) == BikeUnitType.MILES) {
    ((toDoubleOrNull() ?: 0.0) * 0.621371111608).formatNumber()
} else {
    this
}

/**
 * In MILES, 20 becomes 20 * 1.8 + 32 = 68.
 */
fun Number.convertTemperature() = if (BikeUnitType.getUnitType(BleConfig.cacheKey().invoke()) == BikeUnitType.MILES) {
    toFloat() * 1.8f + 32
} else {
    toFloat()
}

/**
 * These three call getUnitType() with no cache key, unlike unitType below.
 */
val getUnitType get() = BikeUnitType.getUnitType()
val getUnitString get() = BikeUnitType.getUnitType().unit
val getUnitHLabel get() = getUnitType.unitH

/**
 * 当前车辆的单位
 */
val unitType: BikeUnitType
    get() = BikeUnitType.getUnitType(BleConfig.cacheKey().invoke())

/**
 * 当前车辆的速度单位（KM/H 或 MPH）
 */
val unitHLabel: String
    get() = unitType.unitH
