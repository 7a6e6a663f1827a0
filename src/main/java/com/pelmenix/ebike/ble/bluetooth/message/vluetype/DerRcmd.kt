/*
 * Adjustment commands 0 DEFAULT, 1 UP and 2 DOWN with their labels. fromCmd returns null for null
 * or unlisted codes.
 */
package com.pelmenix.ebike.ble.bluetooth.message.vluetype

/**
 * 调节指令
 */
enum class DerRcmd(val cmd: Int, val text: String) {
    DEFAULT(0, "DEFAULT"),
    UP(1, "UP"),
    DOWN(2, "DOWN");

    companion object {
        fun fromCmd(cmd: Int?): DerRcmd? {
            return when (cmd) {
                DEFAULT.cmd -> DEFAULT
                UP.cmd -> UP
                DOWN.cmd -> DOWN
                else -> null
            }
        }
    }
}
