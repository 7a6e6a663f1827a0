/*
 * Maps motor type codes 1, 2 and 3 to constants through fromCode, which returns null for other
 * codes or null.
 */
package com.pelmenix.ebike.ble.ota.enumm

enum class BleOtaMotorType(code: Int) {
    TYPE_1(1),

    TYPE_2(2),

    TYPE_3(2);

    companion object {
        fun fromCode(code: Int?): BleOtaMotorType? {
            return when (code) {
                1 -> TYPE_1
                2 -> TYPE_2
                3 -> TYPE_3
                else -> null
            }
        }
    }
}
