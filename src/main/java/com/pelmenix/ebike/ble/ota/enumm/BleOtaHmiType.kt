/*
 * Maps HMI type codes 1 and 2 to constants; fromCode returns null for any other code, including
 * null.
 */
package com.pelmenix.ebike.ble.ota.enumm

enum class BleOtaHmiType(code: Int) {
    TYPE_1(1),

    TYPE_2(2);

    companion object {
        fun fromCode(code: Int?): BleOtaHmiType? {
            return when (code) {
                1 -> TYPE_1
                2 -> TYPE_2
                else -> null
            }
        }
    }
}
