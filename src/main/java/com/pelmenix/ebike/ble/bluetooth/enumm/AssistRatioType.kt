/*
 * Names three assist ratio modes, each with a display label and an index.
 */
package com.pelmenix.ebike.ble.bluetooth.enumm

enum class AssistRatioType(val text: String, val index: Int) {
    SUPPORT("Support", 0),
    MAX_TORQUE("Max Torque", 1),
    MAX_POWER("Max Power", 2);
}
